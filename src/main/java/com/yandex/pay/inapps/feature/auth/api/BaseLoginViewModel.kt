package com.yandex.pay.inapps.feature.auth.api

import com.yandex.pay.inapps.core.mvi.BaseViewModel
import com.yandex.pay.inapps.core.mvi.components.StoreConfig
import com.yandex.pay.inapps.core.mvi.components.intent
import com.yandex.pay.inapps.core.navigation.Router
import com.yandex.pay.inapps.core.network.metrica.Metrica
import kotlinx.coroutines.flow.first

/**
 * A screen from which the payer can sign in.
 */
internal abstract class BaseLoginViewModel<STATE : Any, SIDE_EFFECT : Any>(
    storeConfig: StoreConfig,
    router: Router,
    initialState: STATE,
    metrica: Metrica,
    private val authFeature: AuthFeature,
) : BaseViewModel<STATE, SIDE_EFFECT>(initialState, storeConfig, router) {

    /**
     * [source] names the screen the sign-in starts from.
     */
    open fun startLogin(source: String) {
        intent {
            authFeature.startAuth().first()
        }
    }
}
