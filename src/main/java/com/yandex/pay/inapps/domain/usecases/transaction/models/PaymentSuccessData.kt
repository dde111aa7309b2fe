package com.yandex.pay.inapps.domain.usecases.transaction.models

import com.yandex.pay.inapps.OrderId
import kotlinx.serialization.json.JsonObject

/**
 * What the server answers for a paid order; metadata is the merchant's data, if any.
 */
internal data class PaymentSuccessData(
    val orderId: OrderId,
    val metadata: JsonObject?,
)
