/*
 * Deserializes a button cashback JSON object, mapping its "category" field onto the value
 * property.
 */
package com.yandex.pay.inapps.core.network.models.cashback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ButtonCashbackDto(
    @SerialName("category")
    val value: String
)
