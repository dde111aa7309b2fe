/*
 * Pairs a tokenization request body with the tokens that go with it; the OAuth token may be null.
 */
package com.yandex.pay.inapps.core.network.models.trust.tokenization

import com.yandex.pay.inapps.core.auth.model.OAuthToken
import com.yandex.pay.inapps.core.network.models.trust.ServiceToken

internal data class TokenizationRequestParams(
    val oAuthToken: OAuthToken?,
    val serviceToken: ServiceToken,
    val dto: TokenizationRequestDto
)
