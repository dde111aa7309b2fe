package com.yandex.pay.inapps.domain.usecases.transaction

import com.yandex.pay.inapps.core.di.scopes.ActivityScope
import com.yandex.pay.inapps.core.network.PaymentServer
import com.yandex.pay.inapps.domain.usecases.transaction.models.TransactionError
import com.yandex.pay.inapps.domain.usecases.transaction.models.TransactionState
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs a payment on the payment server and publishes the state of the transaction.
 */
@ActivityScope
internal class PaymentInteractor @Inject constructor(
    private val paymentServer: PaymentServer,
    private val scope: CoroutineScope,
) {
    private val state = MutableStateFlow<TransactionState>(TransactionState.NotStarted)

    fun transactionState(): Flow<TransactionState> = state

    /**
     * Loading at once, then the server's answer; a failed connection is ErrorNetworkConnection.
     */
    fun processPayment(method: Method, plusTrial: PlusTrial?, paymentUrl: String) {
        state.value = TransactionState.Loading
        scope.launch {
            state.value = try {
                withContext(Dispatchers.IO) { paymentServer.pay(method, plusTrial, paymentUrl) }
            } catch (e: IOException) {
                TransactionState.Error(TransactionError.ErrorNetworkConnection)
            }
        }
    }

    fun reset() {
        state.value = TransactionState.NotStarted
    }

    /**
     * What the payer pays with, such as a saved card's id.
     */
    data class Method(val id: String)

    data class PlusTrial(val isToggleAccepted: Boolean?)
}
