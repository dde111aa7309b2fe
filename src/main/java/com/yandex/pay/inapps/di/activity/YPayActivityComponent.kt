/*
 * Defines the per-activity Dagger graph that YPayActivity builds in onCreate from the application
 * context. Everything marked ActivityScope is created once per component and shared, so the
 * router, snackbar emitter and required-fields repository returned here are the same instances the
 * screens' view models receive. The activity and its screens take their view model factories from
 * it. The activity reads the router's result to know when to finish.
 */
package com.yandex.pay.inapps.di.activity

import android.content.Context
import com.yandex.pay.inapps.base.core.repositories.order.RequiredFieldsRepository
import com.yandex.pay.inapps.base.data.channels.snackbar.SnackbarDataEmitter
import com.yandex.pay.inapps.base.presentation.features.payment.split.splitinfo.presentation.SplitInfoViewModel
import com.yandex.pay.inapps.base.presentation.features.usersettings.UserSettingsViewModel
import com.yandex.pay.inapps.base.presentation.features.usersettings.WizardSettingsViewModel
import com.yandex.pay.inapps.core.di.context.ApplicationContext
import com.yandex.pay.inapps.core.di.scopes.ActivityScope
import com.yandex.pay.inapps.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.inapps.core.network.PaymentServer
import com.yandex.pay.inapps.di.features.auth.AuthFeatureHostModule
import com.yandex.pay.inapps.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.inapps.feature.auth.api.AuthFeature
import com.yandex.pay.inapps.feature.auth.impl.api.dependencies.InitAuthDependencies
import com.yandex.pay.inapps.presentation.features.onboarding.LoginOnBoardingViewModel
import com.yandex.pay.inapps.presentation.features.paymentflow.bankselection.launcher.SbpBankLauncher
import com.yandex.pay.inapps.presentation.features.paymentflow.confirm3ds.PaymentConfirm3DSViewModel
import com.yandex.pay.inapps.presentation.features.paymentflow.payment.FinishPaymentHandler
import com.yandex.pay.inapps.presentation.features.splashflow.servererror.SplashServerErrorViewModel
import com.yandex.pay.inapps.presentation.main.GlobalPaymentViewModelImpl
import dagger.BindsInstance
import dagger.Component

/**
 * The graph of one payment activity: the view model factories of its screens and what the
 * screens use.
 */
@ActivityScope
@Component(modules = [YPayActivityModule::class, AuthFeatureHostModule::class])
public abstract class YPayActivityComponent : InitAuthDependencies {

    /**
     * The activity hands this factory to a ViewModelProvider, so the view model is created once
     * per view model store, not once per call.
     */
    internal abstract fun globalPaymentViewModelFactory(): GlobalPaymentViewModelImpl.Factory

    internal abstract fun paymentConfirm3DSViewModelFactory(): PaymentConfirm3DSViewModel.Factory

    internal abstract fun loginOnBoardingViewModelFactory(): LoginOnBoardingViewModel.Factory

    internal abstract fun splashServerErrorViewModelFactory(): SplashServerErrorViewModel.Factory

    internal abstract fun userSettingsViewModelFactory(): UserSettingsViewModel.Factory

    internal abstract fun wizardSettingsViewModelFactory(): WizardSettingsViewModel.Factory

    internal abstract fun splitInfoViewModelFactory(): SplitInfoViewModel.Factory

    /**
     * YPayActivity waits for the first non-null result of this router and finishes with it.
     */
    internal abstract fun router(): FullscreenRouter

    /**
     * This is the same instance the screens post to, and the activity collects it while STARTED.
     */
    internal abstract fun snackbarDataEmitter(): SnackbarDataEmitter

    internal abstract fun finishPaymentHandler(): FinishPaymentHandler

    internal abstract fun paymentInteractor(): PaymentInteractor

    internal abstract fun sbpBankLauncher(): SbpBankLauncher

    /**
     * This is the same instance that MiddlewaresUpdateTrigger clears when the flow restarts.
     */
    internal abstract fun requiredFieldsRepository(): RequiredFieldsRepository

    public abstract fun authFeature(): AuthFeature

    /** The stand-in payment server, whose answers a test may set. */
    internal abstract fun paymentServer(): PaymentServer

    @Component.Factory
    public interface Factory {
        /**
         * Binds the given context under the ApplicationContext qualifier. Each call builds a fresh
         * graph with new scoped instances, including a new session id.
         */
        public fun create(@BindsInstance @ApplicationContext context: Context): YPayActivityComponent
    }
}
