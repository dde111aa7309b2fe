package com.yandex.pay.inapps

import java.io.Serializable

/**
 * How the payment flow ended, handed back to the host app.
 */
public sealed class YPayResult : Serializable {

    public data class Success(val orderId: OrderId, val metadata: String?) : YPayResult()

    public data class Failure(val reason: String, val paymentMethod: String?) : YPayResult()

    public data object Cancelled : YPayResult()
}
