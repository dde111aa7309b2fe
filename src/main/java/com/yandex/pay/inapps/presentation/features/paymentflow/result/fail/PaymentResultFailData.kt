package com.yandex.pay.inapps.presentation.features.paymentflow.result.fail

import com.yandex.pay.inapps.domain.usecases.transaction.models.ReasonCode
import com.yandex.pay.inapps.domain.usecases.transaction.models.TransactionError
import com.yandex.pay.inapps.domain.usecases.transaction.models.TransactionState
import java.io.Serializable

/**
 * What the fail screen shows: why the server declined, when it said so, and whether the payment
 * can be repeated.
 */
internal data class PaymentResultFailData(
    val reasonCode: ReasonCode?,
    val canRepeatPayment: Boolean,
) : Serializable

internal fun TransactionState.Error.toPaymentResultFailData(): PaymentResultFailData {
    val reason = exception as? TransactionError.ErrorReasonCode
    return PaymentResultFailData(reason?.reasonCode, reason?.canRepeatPayment == true)
}
