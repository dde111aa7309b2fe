/*
 * Checks the 3DS confirmation view model against the payment interactor it shares through the
 * component. It starts with the confirm-payment label and the Initial state. When a payment
 * answers with ThreeDSChallenge, it shows the challenge page. Back must reset its state, return
 * the interactor to NotStarted and leave the payment screen on top of the router's back stack. It
 * must also provide a web view facade that holds a web view.
 */
package com.yandex.pay.inapps.presentation.features.paymentflow.confirm3ds

import com.yandex.pay.inapps.R
import com.yandex.pay.inapps.awaitMain
import com.yandex.pay.inapps.base.presentation.confirm3ds.Confirm3DsUiState
import com.yandex.pay.inapps.base.presentation.confirm3ds.Description
import com.yandex.pay.inapps.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.inapps.domain.usecases.transaction.models.TransactionState
import com.yandex.pay.inapps.newComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentConfirm3DSViewModelTest {

    private val component = newComponent()
    private val viewModel = component.paymentConfirm3DSViewModelFactory().create()

    @Test
    fun `a 3DS challenge shows its page, and back drops it and restarts the payment`() {
        assertEquals(Description(com.yandex.pay.inapps.core.strings.R.string.ypay_confirm_payment_label, null, null), viewModel.store.stateFlow.value.description)
        assertEquals(Confirm3DsUiState.Initial, viewModel.store.stateFlow.value.uiState)

        component.paymentServer().paymentAnswer = { TransactionState.ThreeDSChallenge("https://bank.example/3ds") }
        // The payment goes through the shared interactor, not through this view model, so the view
        // model learns of the challenge only by observing the interactor.
        component.paymentInteractor().processPayment(PaymentInteractor.Method("card-1"), null, "https://shop.example/pay")
        // The answer reaches the view model later on the main looper, so the test waits until the
        // state leaves Initial.
        awaitMain { viewModel.store.stateFlow.value.uiState != Confirm3DsUiState.Initial }
        assertEquals(Confirm3DsUiState.Challenge("https://bank.example/3ds"), viewModel.store.stateFlow.value.uiState)

        // Back must undo the challenge in three places: the view model's state, the interactor's
        // state and the navigation.
        viewModel.onBackPressed()

        assertEquals(Confirm3DsUiState.Initial, viewModel.store.stateFlow.value.uiState)
        assertEquals(TransactionState.NotStarted, runBlocking { component.paymentInteractor().transactionState().first() })
        assertEquals(R.id.ypay_payment_screen, component.router().backStack.value.last().destinationId)
    }

    @Test
    fun `the web view facade holds a web view`() {
        // The facade is obtained inside runBlocking and must come back with a non-null webView.
        assertNotNull(runBlocking { viewModel.provideWebViewFacade() }.webView)
    }
}
