/*
 * Asks the payment server for the selected billing contact and emits that one value on the IO
 * dispatcher.
 */
package com.yandex.pay.inapps.base.core.usecases.contacts.billing

import com.yandex.pay.inapps.base.core.models.contacts.BillingContact
import com.yandex.pay.inapps.core.mvi.usecases.FlowUseCase
import com.yandex.pay.inapps.core.network.PaymentServer
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The billing contact that the payer selected, or null when there is none.
 */
internal class GetSelectedBillingContactFlowUseCase @Inject constructor(
    private val paymentServer: PaymentServer,
) : FlowUseCase<Unit, BillingContact?> {

    /**
     * The flow is cold, so each collection calls the server again. flowOn moves only the upstream
     * call to IO, and the collector keeps its own context.
     */
    override fun execute(params: Unit): Flow<BillingContact?> = flow {
        emit(paymentServer.selectedBillingContact())
    }.flowOn(Dispatchers.IO)
}
