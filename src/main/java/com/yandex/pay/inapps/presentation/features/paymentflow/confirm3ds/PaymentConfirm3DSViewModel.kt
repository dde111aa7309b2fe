/*
 * Drives the 3DS payment confirmation screen. It starts from a state holding the confirm-payment
 * label and an Initial UI state. On creation it subscribes to the payment interactor's transaction
 * state and hands each emission to the shared transactionStateCollector for the current intent
 * scope. Back press enqueues the back-pressed intent, restarts the payment and routes to the
 * payment screen. It also serves as a WebViewFacadeProvider by delegating to the injected
 * provider.
 */
package com.yandex.pay.inapps.presentation.features.paymentflow.confirm3ds

import com.yandex.pay.inapps.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.inapps.base.presentation.confirm3ds.Confirm3DsUiState
import com.yandex.pay.inapps.base.presentation.confirm3ds.Description
import com.yandex.pay.inapps.base.presentation.confirm3ds.State
import com.yandex.pay.inapps.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.inapps.core.mvi.BaseViewModel
import com.yandex.pay.inapps.core.mvi.components.intent
import com.yandex.pay.inapps.core.mvi.components.StoreConfig
import com.yandex.pay.inapps.core.navigation.FeaturesGraph
import com.yandex.pay.inapps.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.inapps.core.strings.R
import com.yandex.pay.inapps.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.inapps.feature.webview.api.WebViewFacade
import com.yandex.pay.inapps.feature.webview.api.WebViewFacadeProvider
import com.yandex.pay.inapps.presentation.features.paymentflow.payment.RestartPaymentHandler
import com.yandex.pay.inapps.presentation.navigation.api.PaymentFeature

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class PaymentConfirm3DSViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    private val paymentInteractor: PaymentInteractor,
    private val webViewFacadeProvider: WebViewFacadeProvider,
    override val router: FullscreenRouter,
    private val restartPayment: RestartPaymentHandler,
    private val destinations: Map<Class<out FeaturesGraph>, @JvmSuppressWildcards FeaturesGraph>,
) : BaseViewModel<State, Confirm3DsSideEffect>(
    State(
        Description(R.string.ypay_confirm_payment_label, null, null),
        Confirm3DsUiState.Initial,
    ),
    storeConfig,
    router,
), WebViewFacadeProvider {

    init {
        // Collection starts at construction, so transaction updates reach the state from the first
        // moment the screen exists.
        observeConfirm3DSProcessor()
    }

    override fun onBackPressed() {
        intent {
            onBackPressedIntent()
        }
        restartPayment.restart()

        // Back from 3DS confirmation restarts the payment and returns to the payment screen
        val destination = destinations[PaymentFeature::class.java] as PaymentFeature
        // The cast above requires the destinations map to hold a PaymentFeature under its class
        // key; a missing or different entry makes it fail.
        router.navToScreen(destination.createPaymentRoute())
    }

    /**
     * Plain delegation, letting the 3DS UI obtain its web view through this ViewModel.
     */
    override suspend fun provideWebViewFacade(): WebViewFacade {
        return webViewFacadeProvider.provideWebViewFacade()
    }

    private fun observeConfirm3DSProcessor() {
        intent {
            // collect suspends while the flow keeps emitting, so this intent stays active and the
            // collector can update state through this scope.
            paymentInteractor.transactionState().collect(transactionStateCollector(this))
        }
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<PaymentConfirm3DSViewModel>
}
