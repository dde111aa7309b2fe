/*
 * Groups the supply-payment-data request body with the OAuth token, service token and uid sent
 * alongside it.
 */
package com.yandex.pay.inapps.core.network.models.frontback

import com.yandex.pay.inapps.core.auth.model.OAuthToken
import com.yandex.pay.inapps.core.network.models.trust.ServiceToken

/**
 * oAuthToken may be null, but serviceToken and uid must always be given.
 */
internal data class SupplyPaymentDataRequestParams(
    val dto: SupplyPaymentDataRequestDto,
    val oAuthToken: OAuthToken?,
    val serviceToken: ServiceToken,
    val uid: String,
)
