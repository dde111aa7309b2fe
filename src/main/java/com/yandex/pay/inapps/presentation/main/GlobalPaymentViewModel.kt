/*
 * Base view model that turns the payment interactor's stream of transaction states into navigation
 * and saved payment results, with Unit as its store state. The init block starts collecting before
 * any caller can start a payment, and launchPayment only forwards to the interactor, so every
 * screen change comes through the collector. Each emitted state is matched by a chain of checks,
 * and only the first match acts. Errors go to transactionError, which either restarts the payment
 * or shows the fail screen, depending on the error type.
 */
package com.yandex.pay.inapps.presentation.main

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions

import com.yandex.pay.inapps.OrderId
import com.yandex.pay.inapps.YPayResult
import com.yandex.pay.inapps.base.converters.toBoltMetadata
import com.yandex.pay.inapps.base.metrica.events.PayEvent
import com.yandex.pay.inapps.base.presentation.navigation.bottomsheet.extensions.openBottomSheetWith
import com.yandex.pay.inapps.core.mvi.BaseViewModel
import com.yandex.pay.inapps.core.mvi.components.StoreConfig
import com.yandex.pay.inapps.core.navigation.FeaturesGraph
import com.yandex.pay.inapps.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.inapps.core.network.metrica.Metrica
import com.yandex.pay.inapps.domain.repositories.paymentresult.IPaymentResultRepository
import com.yandex.pay.inapps.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.inapps.domain.usecases.transaction.models.TransactionError
import com.yandex.pay.inapps.domain.usecases.transaction.models.TransactionState
import com.yandex.pay.inapps.presentation.features.paymentflow.newcard.models.NewCardChallengeArgs
import com.yandex.pay.inapps.presentation.features.paymentflow.payment.RestartPaymentHandler
import com.yandex.pay.inapps.presentation.features.paymentflow.result.fail.toPaymentResultFailData
import com.yandex.pay.inapps.presentation.navigation.api.PaymentFeature

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal abstract class GlobalPaymentViewModel(
    router: FullscreenRouter,
    storeConfig: StoreConfig,
    private val paymentInteractor: PaymentInteractor,
    private val restartPaymentHandler: RestartPaymentHandler,
    private val metrica: Metrica,
    internal val destinations: Map<Class<out FeaturesGraph>, @JvmSuppressWildcards FeaturesGraph>,
    internal val paymentResultRepository: IPaymentResultRepository
) : BaseViewModel<Unit, Nothing>(Unit, storeConfig, router) {

    /**
     * The collection job is launched in viewModelScope, so it stops when the view model is
     * cleared.
     */
    private var processingJob: Job? = null

    init {
        // Runs on construction, so no state emitted after a later launchPayment call is missed by
        // the collector.
        listenTransactionState()
    }

    internal fun launchPayment(
        method: PaymentInteractor.Method,
        plusTrialAccepted: PaymentInteractor.PlusTrial,
        paymentUrl: String,
    ) {
        // Only the Boolean isToggleAccepted is passed on, so paymentProcess rebuilds the PlusTrial
        // from it.
        paymentProcess(
            method = method,
            plusTrialAccepted = plusTrialAccepted.isToggleAccepted,
            paymentUrl = paymentUrl
        )
    }

    /**
     * A non-null flag is wrapped in a new PlusTrial, so true becomes PlusTrial(true). A null flag
     * means the interactor gets no PlusTrial at all.
     */
    private fun paymentProcess(
        method: PaymentInteractor.Method,
        plusTrialAccepted: Boolean?,
        paymentUrl: String
    ) {
        paymentInteractor.processPayment(
            method = method,
            plusTrial = plusTrialAccepted?.let { PaymentInteractor.PlusTrial(it) },
            paymentUrl = paymentUrl
        )
    }

    /**
     * Returns the launched Job, because reset runs inside a viewModelScope coroutine.
     */
    internal fun stopPayment() = viewModelScope.launch {
        paymentInteractor.reset()
    }

    private fun listenTransactionState() {
        processingJob = viewModelScope.launch {
            // Each return@collect ends the handling of one emission only. The collection keeps
            // running, and any state type that none of the checks names passes through with no
            // action.
            paymentInteractor.transactionState().collect { transactionState ->
                // States that need no navigation
                if (
                    transactionState is TransactionState.NotStarted ||
                    transactionState is TransactionState.Initial ||
                    transactionState is TransactionState.BillingEmailRequest ||
                    transactionState is TransactionState.Authorized ||
                    transactionState is TransactionState.NewSbpTokenRequest ||
                    transactionState is TransactionState.Fingerprinting
                ) return@collect

                if (transactionState is TransactionState.Loading) {
                    router.navToLocalScreen(
                        (destinations[PaymentFeature::class.java] as PaymentFeature)
                            .createLoadingScreenRoute()
                    )
                    return@collect
                }

                // The 3DS and TFA challenges each open their own local screen. Neither one saves a
                // result.
                if (transactionState is TransactionState.ThreeDSChallenge) {
                    router.navToLocalScreen(
                        (destinations[PaymentFeature::class.java] as PaymentFeature)
                            .createPayment3DSScreenRoute()
                    )
                    return@collect
                }

                if (transactionState is TransactionState.TfaCodeChallenge) {
                    router.navToLocalScreen(
                        (destinations[PaymentFeature::class.java] as PaymentFeature)
                            .createTfaCodeChallengeScreenRoute()
                    )
                    return@collect
                }

                // The failure result is saved before transactionError runs, so it is stored even
                // for network errors that only restart the payment. Direct callers of
                // transactionError save nothing.
                if (transactionState is TransactionState.Error) {
                    paymentResultRepository.save(
                        YPayResult.Failure(
                            reason = "transaction error",
                            paymentMethod = null
                        )
                    )

                    transactionError(transactionState)
                    return@collect
                }

                if (transactionState is TransactionState.AddNewCardChallenge) {
                    router.navToLocalScreen(
                        (destinations[PaymentFeature::class.java] as PaymentFeature)
                            .createNewCardChallengeScreenRoute(transactionState.toNewCardChallengeData())
                    )
                    return@collect
                }

                // The order id is rewrapped as OrderId, and a null metadata stays null. The result
                // is saved before the success screen opens.
                if (transactionState is TransactionState.Success) {
                    paymentResultRepository.save(
                        YPayResult.Success(
                            orderId = OrderId(transactionState.successData.orderId.value),
                            metadata = transactionState.successData.metadata?.toBoltMetadata()
                        )
                    )

                    // The success route gets fade animations but, unlike the splash restart, no
                    // popUpTo, so the back stack is kept.
                    router.navToLocalScreen(
                        (destinations[PaymentFeature::class.java] as PaymentFeature)
                            .createSuccessScreenRoute(transactionState.successData)
                            .copy(
                                navOptions = NavOptions.Builder()
                                    .setEnterAnim(com.yandex.pay.inapps.core.design.R.anim.ypay_fade_in)
                                    .setExitAnim(com.yandex.pay.inapps.core.design.R.anim.ypay_fade_out)
                                    .build()
                            )
                    )

                    return@collect
                }
            }
        }
    }

    /**
     * The payment route goes to the restart handler first, and the interactor is reset only after
     * that.
     */
    private fun restartPayment() {
        restartPaymentHandler.restart(
            route = (destinations[PaymentFeature::class.java] as PaymentFeature)
                .createPaymentRoute()
        )

        paymentInteractor.reset()
    }

    internal fun transactionError(transactionState: TransactionState.Error) {
        // A network connection error only restarts the payment, with no metric sent and no fail
        // screen. Every other error is reported, and its fail route is built from the state.
        when (transactionState.exception) {
            is TransactionError.ErrorNetworkConnection -> {
                restartPayment()
            }
            else -> {
                reportPaymentError(transactionState.exception)

                // Only an ErrorReasonCode can allow a repeat. Any other error gives null here, and
                // null == true is false, so TransactionError.Other goes to the full fail screen.
                val reasonCode =
                    transactionState.exception as? TransactionError.ErrorReasonCode

                val route = (destinations[PaymentFeature::class.java] as PaymentFeature)
                    .createFailScreenRoute(transactionState.toPaymentResultFailData())

                // A repeatable error restarts the payment first and then opens the fail screen as
                // a bottom sheet over it. Otherwise the fail screen replaces the flow via
                // navToScreen.
                if (reasonCode?.canRepeatPayment == true) {
                    restartPayment()
                    router.openBottomSheetWith(destinations, route)
                } else {
                    router.navToScreen(route)
                }
            }
        }
    }

    private fun reportPaymentError(exception: TransactionError) {
        // The when has no else, so each TransactionError subtype needs an explicit isUserError
        // mapping here.
        metrica.send(
            PayEvent.PayError(
                isUserError = when (exception) {
                    is TransactionError.Other -> false
                    is TransactionError.ErrorReasonCode -> exception.reasonCode.isUserError()
                    is TransactionError.ErrorNetworkConnection -> true
                }
            )
        )
    }

    /**
     * Copies the four challenge fields into the navigation arguments of the new-card screen.
     */
    internal fun TransactionState.AddNewCardChallenge.toNewCardChallengeData(): NewCardChallengeArgs {
        return NewCardChallengeArgs(
            isCardBindAvailable = isCardBindAvailable,
            purchaseToken = purchaseToken,
            orderAmount = orderAmount,
            currencyCode = currencyCode
        )
    }
}
