/*
 * Describes the JSON request that sends a purchase token together with one new card's tokenized
 * data and bind flag, serialized through kotlinx.serialization.
 */
package com.yandex.pay.inapps.core.network.models.frontback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SupplyPaymentDataRequestDto(
    @SerialName("purchase_token") val purchaseToken: String,
    @SerialName("payment_method_data") val paymentMethodData: NewCard,
) {

    /**
     * Serialized as the nested payment_method_data object, where bind_card maps to isBindCard, so
     * the wire keys differ from the property names.
     */
    @Serializable
    data class NewCard(
        @SerialName("method") val method: String,
        @SerialName("data_token") val dataToken: String,
        @SerialName("cvn_token") val cvnToken: String,
        @SerialName("bind_card") val isBindCard: Boolean,
    ) {
        companion object {
            internal const val METHOD_NEW_CARD = "new_card"
        }
    }
}
