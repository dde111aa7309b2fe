package com.yandex.pay.inapps.domain.usecases.transaction.models

/**
 * Why the payment server declined a payment: either something the payer can change, or a fault
 * on the server's side.
 */
internal enum class ReasonCode(private val userError: Boolean) {
    NOT_ENOUGH_FUNDS(true),
    SERVER_ERROR(false);

    fun isUserError(): Boolean = userError
}
