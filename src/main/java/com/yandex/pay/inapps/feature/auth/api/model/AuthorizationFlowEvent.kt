/*
 * How a sign-in ended: the payer cancelled it, or it succeeded.
 */
package com.yandex.pay.inapps.feature.auth.api.model

public sealed interface AuthorizationFlowEvent {

    public data object Cancelled : AuthorizationFlowEvent

    public data object Succeeded : AuthorizationFlowEvent
}
