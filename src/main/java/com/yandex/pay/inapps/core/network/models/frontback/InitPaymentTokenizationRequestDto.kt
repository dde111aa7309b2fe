/*
 * Serializable request body that carries only the purchase token, written under the key
 * purchase_token instead of the property name.
 */
package com.yandex.pay.inapps.core.network.models.frontback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class InitPaymentTokenizationRequestDto(
    @SerialName("purchase_token")
    val purchaseToken: String,
)
