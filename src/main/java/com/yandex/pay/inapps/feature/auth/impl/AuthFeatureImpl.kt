/*
 * Implements AuthFeature by asking the host's SignInService to sign in and turning its Boolean
 * answer into one AuthorizationFlowEvent.
 */
package com.yandex.pay.inapps.feature.auth.impl

import com.yandex.pay.inapps.feature.auth.api.AuthFeature
import com.yandex.pay.inapps.feature.auth.api.model.AuthorizationFlowEvent
import com.yandex.pay.inapps.feature.auth.impl.api.dependencies.InitAuthDependencies
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class AuthFeatureImpl(
    private val dependencies: InitAuthDependencies,
) : AuthFeature {

    /**
     * The flow is cold, so signIn runs on each collection of the flow, not when startAuth is
     * called.
     */
    override fun startAuth(): Flow<AuthorizationFlowEvent> = flow {
        val signedIn = dependencies.signInService().signIn()
        emit(if (signedIn) AuthorizationFlowEvent.Succeeded else AuthorizationFlowEvent.Cancelled)
    }
}
