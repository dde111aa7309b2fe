package com.yandex.pay.inapps.presentation.features.paymentflow.payment

import com.yandex.pay.inapps.YPayResult
import com.yandex.pay.inapps.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.inapps.domain.repositories.paymentresult.IPaymentResultRepository
import javax.inject.Inject

/**
 * Ends the payment flow with the saved result, or as cancelled when nothing was saved.
 */
internal class FinishPaymentHandler @Inject constructor(
    private val router: FullscreenRouter,
    private val paymentResultRepository: IPaymentResultRepository,
) {
    fun finish() {
        router.finish(paymentResultRepository.lastResult ?: YPayResult.Cancelled)
    }
}
