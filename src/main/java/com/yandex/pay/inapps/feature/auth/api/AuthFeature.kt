package com.yandex.pay.inapps.feature.auth.api

import com.yandex.pay.inapps.feature.auth.api.model.AuthorizationFlowEvent
import kotlinx.coroutines.flow.Flow

public interface AuthFeature {

    /**
     * Signs the payer in; the flow tells how the sign-in ended.
     */
    public fun startAuth(): Flow<AuthorizationFlowEvent>
}
