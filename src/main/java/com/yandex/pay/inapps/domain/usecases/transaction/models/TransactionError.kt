/*
 * Lists the ways a payment can fail; being an Exception, each can be carried inside
 * TransactionState.Error.
 */
package com.yandex.pay.inapps.domain.usecases.transaction.models

internal sealed class TransactionError : Exception() {

    object Other : TransactionError()

    object ErrorNetworkConnection : TransactionError()

    data class ErrorReasonCode(
        val reasonCode: ReasonCode,
        val canRepeatPayment: Boolean,
    ) : TransactionError()
}
