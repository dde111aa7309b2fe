/*
 * Stand-in for the payment server, which cannot be reached from here. It keeps what the server
 * answers: the order's required billing fields (from its render details), the billing contact that
 * the payer selected, and the answer to a payment. A payment is declined unless a test sets
 * another answer; an answer may also throw, as a failed connection does.
 */
package com.yandex.pay.inapps.core.network

import com.yandex.pay.inapps.base.core.models.contacts.BillingContact
import com.yandex.pay.inapps.base.core.models.contacts.Field
import com.yandex.pay.inapps.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.inapps.core.di.scopes.ActivityScope
import com.yandex.pay.inapps.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.inapps.domain.usecases.transaction.models.ReasonCode
import com.yandex.pay.inapps.domain.usecases.transaction.models.TransactionError
import com.yandex.pay.inapps.domain.usecases.transaction.models.TransactionState
import javax.inject.Inject

@ActivityScope
internal class PaymentServer @Inject constructor() {

    var renderDetailsAnswer: () -> RequiredFields = { RequiredFields(listOf(Field.EMAIL, Field.PHONE)) }

    var billingContact: BillingContact? = null

    var paymentAnswer: () -> TransactionState = {
        TransactionState.Error(TransactionError.ErrorReasonCode(ReasonCode.NOT_ENOUGH_FUNDS, canRepeatPayment = false))
    }

    fun requiredFields(): RequiredFields = renderDetailsAnswer()

    fun selectedBillingContact(): BillingContact? = billingContact

    @Suppress("UNUSED_PARAMETER")
    fun pay(method: PaymentInteractor.Method, plusTrial: PaymentInteractor.PlusTrial?, paymentUrl: String): TransactionState =
        paymentAnswer()
}
