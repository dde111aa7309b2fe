package com.yandex.pay.inapps.core.network.models.frontback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Ответ на запрос о данных для токенизации
 */
@Serializable
data class InitPaymentTokenizationResponseDto(
    @SerialName("tokenization_context")
    val tokenizationContext: TokenizationContextDto,
)
