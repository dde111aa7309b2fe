package com.yandex.pay.inapps.presentation.features.paymentflow.payment

import com.yandex.pay.inapps.core.navigation.ScreenRoute
import com.yandex.pay.inapps.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.inapps.domain.usecases.transaction.PaymentInteractor
import javax.inject.Inject

/**
 * Puts the payment back to its start; with a route, the flow starts again there.
 */
internal class RestartPaymentHandler @Inject constructor(
    private val router: FullscreenRouter,
    private val paymentInteractor: PaymentInteractor,
) {
    fun restart(route: ScreenRoute? = null) {
        paymentInteractor.reset()
        route?.let { router.restartFlow(it) }
    }
}
