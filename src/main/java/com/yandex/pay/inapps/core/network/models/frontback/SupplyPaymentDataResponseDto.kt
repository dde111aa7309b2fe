package com.yandex.pay.inapps.core.network.models.frontback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Результат передачи данных плательщика на фронтбек
 */
@Serializable
data class SupplyPaymentDataResponseDto(
    val status: String,
    @SerialName("message_code")
    val messageCode: String,
)
