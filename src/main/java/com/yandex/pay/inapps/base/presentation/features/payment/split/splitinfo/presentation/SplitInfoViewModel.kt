/*
 * Backs the split-payment info screen. The initial UI state takes an upgraded flag from the saved
 * state. The two actions either push an external-link screen for a fixed address through the
 * router or go back.
 */
package com.yandex.pay.inapps.base.presentation.features.payment.split.splitinfo.presentation

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.inapps.base.presentation.features.payment.split.splitinfo.SplitInfoSideEffect
import com.yandex.pay.inapps.base.presentation.features.payment.split.splitinfo.SplitInfoUiState
import com.yandex.pay.inapps.base.presentation.navigation.api.ExternalLinkFeature
import com.yandex.pay.inapps.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.inapps.core.mvi.BaseViewModel
import com.yandex.pay.inapps.core.mvi.components.StoreConfig
import com.yandex.pay.inapps.core.navigation.FeaturesGraph
import com.yandex.pay.inapps.core.navigation.fullscreen.FullscreenRouter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * isUpgraded is read once, at construction, from savedStateHandle and falls back to false when the
 * key is absent; nothing in this class changes it afterwards.
 */
internal class SplitInfoViewModel @AssistedInject constructor(
    router: FullscreenRouter,
    storeConfig: StoreConfig,
    private val destinations: @JvmSuppressWildcards Map<Class<out FeaturesGraph>, FeaturesGraph>,
    @Assisted private val savedStateHandle: SavedStateHandle
) : BaseViewModel<SplitInfoUiState, SplitInfoSideEffect>(
    initialState = SplitInfoUiState(
        isUpgraded = savedStateHandle[IS_UPGRADED_KEY] ?: false
    ),
    storeConfig = storeConfig,
    router = router
) {

    /**
     * The external-link feature is found in the injected destinations map by its class key. That
     * map must hold an entry for the key, because casting a null lookup result to the non-null
     * type throws.
     */
    fun openSplitLink() {
        (destinations[ExternalLinkFeature::class.java] as ExternalLinkFeature)
            .createExternalLinkScreen(SPLIT_INFO_LINK)
            .also { router.navToScreen(it) }
    }

    fun close() {
        router.goBack()
    }

    /**
     * Assisted injection lets the caller supply the SavedStateHandle while every other constructor
     * argument comes from the dependency graph.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<SplitInfoViewModel>

    companion object {
        /**
         * Key the caller must put into the saved state with a true Boolean for the upgraded
         * variant to be shown.
         */
        private const val IS_UPGRADED_KEY = "isUpgraded"
        private const val SPLIT_INFO_LINK = "https://installments.example"
    }
}
