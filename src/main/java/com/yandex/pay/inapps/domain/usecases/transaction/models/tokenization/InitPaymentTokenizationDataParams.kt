/*
 * Holds the inputs for initialising payment tokenization: a purchase token as a plain string, an
 * OAuth token that may be null, a service token and a uid.
 */
package com.yandex.pay.inapps.domain.usecases.transaction.models.tokenization

import com.yandex.pay.inapps.core.auth.model.OAuthToken
import com.yandex.pay.inapps.core.network.models.trust.ServiceToken

internal data class InitPaymentTokenizationDataParams(
    val purchaseToken: String,
    val oAuthToken: OAuthToken?,
    val serviceToken: ServiceToken,
    val uid: String
)
