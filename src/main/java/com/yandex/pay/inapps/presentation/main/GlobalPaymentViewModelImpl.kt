/*
 * Gives GlobalPaymentViewModel its dependencies through Dagger assisted injection and passes every
 * one to the base class unchanged, in the same order.
 */
package com.yandex.pay.inapps.presentation.main

import com.yandex.pay.inapps.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.inapps.core.mvi.components.StoreConfig
import com.yandex.pay.inapps.core.navigation.FeaturesGraph
import com.yandex.pay.inapps.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.inapps.core.network.metrica.Metrica
import com.yandex.pay.inapps.domain.repositories.paymentresult.IPaymentResultRepository
import com.yandex.pay.inapps.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.inapps.presentation.features.paymentflow.payment.RestartPaymentHandler
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class GlobalPaymentViewModelImpl @AssistedInject constructor(
    router: FullscreenRouter,
    storeConfig: StoreConfig,
    paymentInteractor: PaymentInteractor,
    restartPaymentHandler: RestartPaymentHandler,
    metrica: Metrica,
    destinations: Map<Class<out FeaturesGraph>, @JvmSuppressWildcards FeaturesGraph>,
    paymentResultRepository: IPaymentResultRepository,
) : GlobalPaymentViewModel(
    router,
    storeConfig,
    paymentInteractor,
    restartPaymentHandler,
    metrica,
    destinations,
    paymentResultRepository,
) {
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<GlobalPaymentViewModelImpl>
}
