/*
 * Drives the global payment view model through the payment server's answer and traces what each
 * TransactionState leads to. For each state the tests check which screens go on the router's back
 * stack, with which arguments and animations. They also check which result lands in
 * paymentResultRepository, which events metricaEvents() records, and whether the interactor resets
 * to NotStarted. The server declines with NOT_ENOUGH_FUNDS unless paymentAnswer is replaced, and
 * an answer that throws acts as a failed connection. launchPayment shows the loading screen at
 * once but handles the answer later on the main looper. That is why the checks run after
 * awaitMain.
 */
package com.yandex.pay.inapps.presentation.main

import com.yandex.pay.inapps.OrderId
import com.yandex.pay.inapps.R
import com.yandex.pay.inapps.YPayResult
import com.yandex.pay.inapps.awaitMain
import com.yandex.pay.inapps.core.navigation.ScreenRoute
import com.yandex.pay.inapps.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.inapps.domain.usecases.transaction.models.PaymentSuccessData
import com.yandex.pay.inapps.domain.usecases.transaction.models.ReasonCode
import com.yandex.pay.inapps.domain.usecases.transaction.models.TransactionError
import com.yandex.pay.inapps.domain.usecases.transaction.models.TransactionState
import com.yandex.pay.inapps.metricaEvents
import com.yandex.pay.inapps.newComponent
import com.yandex.pay.inapps.presentation.features.paymentflow.newcard.models.NewCardChallengeArgs
import com.yandex.pay.inapps.presentation.features.paymentflow.result.fail.PaymentResultFailData
import com.yandex.pay.inapps.presentation.navigation.FeatureRoutes
import java.io.IOException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GlobalPaymentViewModelTest {

    private val component = newComponent()
    private val router = component.router()
    private val viewModel = component.globalPaymentViewModelFactory().create()

    /** Pays with the payment server set to [answer], until the answer has been handled. */
    private fun pay(answer: () -> TransactionState) {
        component.paymentServer().paymentAnswer = answer
        viewModel.launchPayment(PaymentInteractor.Method("card-1"), PaymentInteractor.PlusTrial(true), "https://shop.example/pay")
        // Waits until the interactor leaves Loading, and every check after pay relies on this.
        // States that never leave Loading could not be tested this way.
        awaitMain { state() != TransactionState.Loading }
    }

    /**
     * Reads the interactor's current state as the first value of its flow.
     */
    private fun state() = runBlocking { component.paymentInteractor().transactionState().first() }

    private fun ids() = router.backStack.value.map { it.destinationId }

    @Test
    fun `a launched payment shows loading, then the declined payment's fail screen`() {
        viewModel.launchPayment(PaymentInteractor.Method("card-1"), PaymentInteractor.PlusTrial(null), "https://shop.example/pay")
        // Right after launch, before the answer is handled, the state is Loading and the loading
        // screen is the only entry.
        assertEquals(TransactionState.Loading, state())
        assertEquals(listOf(R.id.ypay_loading_screen), ids())

        // The default decline arrives later and pushes the fail screen above the loading screen.
        awaitMain { router.backStack.value.size == 2 }
        val fail = router.backStack.value.last()
        assertEquals(R.id.ypay_fail_screen, fail.destinationId)
        // The reason code, with canRepeatPayment false, travels to the fail screen as
        // PaymentResultFailData in the route's serializable ARGS.
        assertEquals(PaymentResultFailData(ReasonCode.NOT_ENOUGH_FUNDS, false), fail.args!!.getSerializable(FeatureRoutes.ARGS))
        // A decline stores a generic failure with no details and is recorded as a user error.
        assertEquals(YPayResult.Failure("transaction error", null), viewModel.paymentResultRepository.lastResult)
        assertEquals(listOf("PayError(isUserError=true)"), metricaEvents())
    }

    @Test
    fun `an approved payment saves its success and shows the success screen with fades`() {
        val metadata = buildJsonObject { put("cart", JsonPrimitive("42")) }
        pay { TransactionState.Success(PaymentSuccessData(OrderId("order-7"), metadata)) }

        // The loading screen stays beneath the success screen.
        assertEquals(R.id.ypay_loading_screen, ids().first())
        val success = router.backStack.value.last()
        assertEquals(R.id.ypay_success_screen, success.destinationId)
        assertEquals(com.yandex.pay.inapps.core.design.R.anim.ypay_fade_in, success.navOptions!!.enterAnim)
        assertEquals(com.yandex.pay.inapps.core.design.R.anim.ypay_fade_out, success.navOptions!!.exitAnim)
        // The metadata object is stored beside the order id as its JSON text.
        assertEquals(YPayResult.Success(OrderId("order-7"), """{"cart":"42"}"""), viewModel.paymentResultRepository.lastResult)
    }

    @Test
    fun `challenges show their screens`() {
        pay { TransactionState.ThreeDSChallenge("https://bank.example/3ds") }
        pay { TransactionState.TfaCodeChallenge }
        pay { TransactionState.AddNewCardChallenge(true, "purchase-1", "100.00", "RUB") }

        // Each pay pushes another loading screen, so loading entries are filtered out. What
        // remains is one screen per challenge, in order.
        assertEquals(
            listOf(R.id.ypay_payment_3ds_screen, R.id.ypay_tfa_code_challenge_screen, R.id.ypay_new_card_challenge_screen),
            ids().filter { it != R.id.ypay_loading_screen },
        )
        val newCard = router.backStack.value.last()
        assertEquals(R.id.ypay_new_card_challenge_screen, newCard.destinationId)
        // The new-card challenge's four fields are copied in order into NewCardChallengeArgs.
        assertEquals(NewCardChallengeArgs(true, "purchase-1", "100.00", "RUB"), newCard.args!!.getSerializable(FeatureRoutes.ARGS))
    }

    @Test
    fun `stopping the payment resets the interactor`() {
        pay { TransactionState.Authorized }

        // Authorized navigates nowhere, so only stopPayment can bring the state back to
        // NotStarted.
        viewModel.stopPayment()

        assertEquals(TransactionState.NotStarted, state())
    }

    @Test
    fun `error branches`() {
        // A repeatable server-side decline: the payment restarts, the fail screen opens in the bottom sheet.
        pay { TransactionState.Error(TransactionError.ErrorReasonCode(ReasonCode.SERVER_ERROR, canRepeatPayment = true)) }
        // A repeatable decline restarts the flow at the payment screen and opens a bottom sheet
        // over it.
        assertEquals(listOf(R.id.ypay_payment_screen, R.id.ypay_bottom_sheet), ids())
        val sheet = router.backStack.value[1]
        // The sheet's args name the fail screen as the destination it shows.
        assertEquals(R.id.ypay_fail_screen, sheet.args!!.getInt(FeatureRoutes.DESTINATION_ID))
        // The interactor is reset so the payment can be made again, and the error is not counted
        // as the user's.
        assertEquals(TransactionState.NotStarted, state())
        assertEquals(listOf("PayError(isUserError=false)"), metricaEvents())

        // Other: the full fail screen, not a user error.
        pay { TransactionState.Error(TransactionError.Other) }
        assertEquals(R.id.ypay_fail_screen, ids().last())
        // TransactionError.Other carries no reason code, so the fail data holds null.
        assertEquals(PaymentResultFailData(null, false), router.backStack.value.last().args!!.getSerializable(FeatureRoutes.ARGS))
        assertEquals("PayError(isUserError=false)", metricaEvents().last())

        // A failed connection restarts the payment route and resets, with a failure saved and no event.
        pay { throw IOException("offline") }
        // A thrown answer cuts the stack back to the payment screen alone.
        assertEquals(listOf(R.id.ypay_payment_screen), ids())
        assertEquals(TransactionState.NotStarted, state())
        // No third event is added to the two recorded above, but the generic failure is still
        // stored.
        assertEquals(2, metricaEvents().size)
        assertEquals(YPayResult.Failure("transaction error", null), viewModel.paymentResultRepository.lastResult)
    }

    @Test
    fun `states that make no navigation`() {
        for (answer in listOf(TransactionState.Initial, TransactionState.BillingEmailRequest, TransactionState.Authorized,
            TransactionState.NewSbpTokenRequest, TransactionState.Fingerprinting)) {
            // Each case starts from a restarted flow that holds only the payment screen, so the
            // loading screen is the only addition.
            router.restartFlow(ScreenRoute(R.id.ypay_payment_screen))
            pay { answer }
            // These states are kept as the interactor's state and push nothing beyond the loading
            // screen.
            assertEquals(answer, state())
            assertEquals(listOf(R.id.ypay_payment_screen, R.id.ypay_loading_screen), ids())
        }
        // None of these states stores a result.
        assertNull(viewModel.paymentResultRepository.lastResult)
    }
}
