/*
 * Supplies the activity graph's bindings: implementations bound to their interfaces, one
 * FeatureRoutes binding registered under five navigation feature keys, and per-activity values.
 * The coroutine scope is activity-scoped, with a SupervisorJob on Dispatchers.Main.immediate, so
 * the failure of one child does not cancel the others.
 */
package com.yandex.pay.inapps.di.activity

import com.yandex.pay.inapps.base.presentation.navigation.api.BillingContactsFeature
import com.yandex.pay.inapps.base.presentation.navigation.api.BottomSheetNavFeature
import com.yandex.pay.inapps.base.presentation.navigation.api.ExternalLinkFeature
import com.yandex.pay.inapps.base.presentation.navigation.api.UserSettingsFeature
import com.yandex.pay.inapps.core.di.scopes.ActivityScope
import com.yandex.pay.inapps.core.mvi.components.StoreConfig
import com.yandex.pay.inapps.core.navigation.FeaturesGraph
import com.yandex.pay.inapps.core.navigation.FeaturesGraphKey
import com.yandex.pay.inapps.core.network.models.session.SessionId
import com.yandex.pay.inapps.domain.repositories.paymentresult.IPaymentResultRepository
import com.yandex.pay.inapps.domain.repositories.paymentresult.InMemoryPaymentResultRepository
import com.yandex.pay.inapps.feature.webview.api.WebViewFacadeProvider
import com.yandex.pay.inapps.feature.webview.impl.WebViewFacadeProviderImpl
import com.yandex.pay.inapps.presentation.navigation.FeatureRoutes
import com.yandex.pay.inapps.presentation.navigation.api.PaymentFeature
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
internal interface YPayActivityModule {

    /**
     * Binds the in-memory repository, which is ActivityScope, so every injection within one
     * component shares one last result.
     */
    @Binds
    fun bindPaymentResultRepository(repository: InMemoryPaymentResultRepository): IPaymentResultRepository

    @Binds
    fun bindWebViewFacadeProvider(provider: WebViewFacadeProviderImpl): WebViewFacadeProvider

    /**
     * Each map entry is keyed by the class of its feature interface, so a lookup by any of the
     * five keys yields a FeatureRoutes binding.
     */
    @Binds
    @IntoMap
    @FeaturesGraphKey(PaymentFeature::class)
    fun bindPaymentFeature(routes: FeatureRoutes): FeaturesGraph

    @Binds
    @IntoMap
    @FeaturesGraphKey(BottomSheetNavFeature::class)
    fun bindBottomSheetNavFeature(routes: FeatureRoutes): FeaturesGraph

    @Binds
    @IntoMap
    @FeaturesGraphKey(ExternalLinkFeature::class)
    fun bindExternalLinkFeature(routes: FeatureRoutes): FeaturesGraph

    @Binds
    @IntoMap
    @FeaturesGraphKey(BillingContactsFeature::class)
    fun bindBillingContactsFeature(routes: FeatureRoutes): FeaturesGraph

    @Binds
    @IntoMap
    @FeaturesGraphKey(UserSettingsFeature::class)
    fun bindUserSettingsFeature(routes: FeatureRoutes): FeaturesGraph

    companion object {
        /**
         * This is unscoped, so each injection gets a new config. Main.immediate lets an intent
         * launched on the main thread start without waiting for a dispatch.
         */
        @Provides
        fun provideStoreConfig(): StoreConfig = StoreConfig(Dispatchers.Main.immediate)

        /**
         * Scoped once per component, so every consumer in one activity graph sees the same random
         * UUID.
         */
        @ActivityScope
        @Provides
        fun provideSessionId(): SessionId = SessionId(UUID.randomUUID().toString())

        /**
         * The scope of work that outlives a screen, such as a payment or a server load.
         */
        @ActivityScope
        @Provides
        fun provideCoroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    }
}
