/*
 * Drives the login onboarding screen shown to a user who is not yet authorized. startLogin runs
 * the auth flow inside an MVI intent. On success it waits until the hosting fragment reports
 * itself resumed, then routes to the payment screen. The fragment must call onFragmentResumed and
 * onFragmentPaused from its lifecycle to keep the shared resumed flag accurate. Back press and
 * closing the bottom sheet both report a cancelled onboarding, and showing the screen reports a
 * shown event.
 */
package com.yandex.pay.inapps.presentation.features.onboarding

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.inapps.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.inapps.core.mvi.components.StoreConfig
import com.yandex.pay.inapps.core.mvi.components.intent
import com.yandex.pay.inapps.core.navigation.FeaturesGraph
import com.yandex.pay.inapps.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.inapps.core.network.metrica.Metrica
import com.yandex.pay.inapps.feature.auth.api.AuthFeature
import com.yandex.pay.inapps.feature.auth.api.BaseLoginViewModel
import com.yandex.pay.inapps.feature.auth.api.metricaEvents.EventUnauthorizedOnboarding
import com.yandex.pay.inapps.feature.auth.api.model.AuthorizationFlowEvent
import com.yandex.pay.inapps.presentation.features.paymentflow.payment.FinishPaymentHandler
import com.yandex.pay.inapps.presentation.navigation.api.PaymentFeature
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

internal class LoginOnBoardingViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    private val authFeature: AuthFeature,
    private val destinations: Map<Class<out FeaturesGraph>, @JvmSuppressWildcards FeaturesGraph>,
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val metrica: Metrica,
    private val finishPaymentHandler: FinishPaymentHandler,
) : BaseLoginViewModel<LoginOnBoardingUiState, LoginOnBoardingSideEffect>(
    storeConfig = storeConfig,
    router = router,
    initialState = LoginOnBoardingUiState.Initial,
    metrica = metrica,
    authFeature = authFeature
) {
    /**
     * Starts as false, so a successful login cannot navigate before the first resume callback.
     * tryEmit on a MutableStateFlow always succeeds because it just replaces the value.
     */
    private val isFragmentResumed: MutableStateFlow<Boolean> = MutableStateFlow(false)

    fun onFragmentResumed() {
        isFragmentResumed.tryEmit(true)
    }

    fun onFragmentPaused() {
        isFragmentResumed.tryEmit(false)
    }

    override fun startLogin(source: String) {
        intent {
            // Only the first event of the auth flow is used. Cancelled, or any event other than
            // Succeeded, ends the intent without navigating.
            val event = authFeature.startAuth().first()
            when (event) {
                AuthorizationFlowEvent.Cancelled -> return@intent
                is AuthorizationFlowEvent.Succeeded -> {
                    // Wait until the screen is resumed before navigating
                    isFragmentResumed.firstOrNull { it }
                    // The destination is looked up by the PaymentFeature class key and then cast,
                    // so the injected map must bind a PaymentFeature under that key.
                    router.navToScreen((destinations[PaymentFeature::class.java] as PaymentFeature).createPaymentRoute())
                }
                else -> return@intent
            }
        }
    }

    override fun onBackPressed() {
        // Finishes the whole payment rather than just leaving this screen, then records the
        // cancellation.
        finishPaymentHandler.finish()
        metrica.send(EventUnauthorizedOnboarding.Cancelled)
    }

    fun onScreenShow() {
        metrica.send(EventUnauthorizedOnboarding.Shown)
    }

    /**
     * Sends the same Cancelled event as a back press but leaves the payment running.
     */
    fun onCloseBottomSheet() {
        metrica.send(EventUnauthorizedOnboarding.Cancelled)
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<LoginOnBoardingViewModel>
}
