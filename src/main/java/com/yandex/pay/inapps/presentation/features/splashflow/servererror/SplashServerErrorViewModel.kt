/*
 * Handles the retry and close actions of the backend error screen shown in the splash flow, with
 * the shared error handling coming from BaseBackendErrorViewModel. A retry first calls the
 * middleware update trigger, then restarts the fullscreen router on the splash screen route taken
 * from the PaymentFeature destination. Close ends the flow with a Cancelled result. Instances come
 * from the assisted factory, which takes no arguments.
 */
package com.yandex.pay.inapps.presentation.features.splashflow.servererror

import androidx.navigation.NavOptions

import com.yandex.pay.inapps.YPayResult
import com.yandex.pay.inapps.base.data.channels.snackbar.SnackbarDataEmitter
import com.yandex.pay.inapps.base.data.middleware.update.MiddlewaresUpdateTrigger
import com.yandex.pay.inapps.base.presentation.features.error.BaseBackendErrorViewModel
import com.yandex.pay.inapps.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.inapps.core.mvi.components.StoreConfig
import com.yandex.pay.inapps.core.navigation.FeaturesGraph
import com.yandex.pay.inapps.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.inapps.core.network.models.session.SessionId
import com.yandex.pay.inapps.presentation.navigation.api.PaymentFeature

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class SplashServerErrorViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    sessionId: SessionId,
    snackbarDataEmitter: SnackbarDataEmitter,
    override val router: FullscreenRouter,
    private val middlewaresUpdateTrigger: MiddlewaresUpdateTrigger,
    private val destinations: Map<Class<out FeaturesGraph>, @JvmSuppressWildcards FeaturesGraph>,
) : BaseBackendErrorViewModel(
    storeConfig, router, sessionId, snackbarDataEmitter
) {
    /**
     * The order matters: the middleware update is triggered before the router restarts, so the new
     * splash flow is built after it.
     */
    override fun restartFlow() {
        middlewaresUpdateTrigger.triggerUpdate()
        // The map must hold a PaymentFeature under this key, or the cast throws.
        val splashFeature = destinations[PaymentFeature::class.java] as PaymentFeature
        // The splash route gets fade animations, and setPopUpTo with inclusive true pops the
        // payment graph itself off the back stack as well, so the restarted splash screen does not
        // sit above the old payment screens.
        router.restartFlow(
            route = splashFeature.createSplashScreenRoute().copy(
                navOptions = NavOptions.Builder()
                    .setEnterAnim(com.yandex.pay.inapps.core.design.R.anim.ypay_fade_in)
                    .setExitAnim(com.yandex.pay.inapps.core.design.R.anim.ypay_fade_out)
                    .setPopUpTo(com.yandex.pay.inapps.R.id.payment_graph, true)
                    .build()
            )
        )
    }

    override fun close() {
        // Closing reports the outcome to the host as Cancelled rather than as a failure.
        router.finish(YPayResult.Cancelled)
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<SplashServerErrorViewModel>
}
