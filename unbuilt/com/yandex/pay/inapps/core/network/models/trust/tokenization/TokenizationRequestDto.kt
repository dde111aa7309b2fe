/*
 * Tokenization request body; the card data is written under the JSON key "data" instead of its
 * property name.
 */
package com.yandex.pay.inapps.core.network.models.trust.tokenization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class TokenizationRequestDto(
    val method: String,
    @SerialName("data")
    val cardData: TokenizeCardDataDto,
    val context: TokenizeContextDto,
)
