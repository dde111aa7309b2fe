package com.yandex.pay.inapps.core.mvi

import androidx.lifecycle.ViewModel
import com.yandex.pay.inapps.core.mvi.components.Store
import com.yandex.pay.inapps.core.mvi.components.StoreConfig
import com.yandex.pay.inapps.core.navigation.Router

/**
 * A screen's logic: its state and side effects live in [store], and intents change them in the
 * context given by [storeConfig].
 */
internal abstract class BaseViewModel<STATE : Any, SIDE_EFFECT : Any>(
    initialState: STATE,
    internal val storeConfig: StoreConfig,
    open val router: Router,
) : ViewModel() {

    val store: Store<STATE, SIDE_EFFECT> = Store(initialState)

    open fun onBackPressed() {
        router.goBack()
    }
}
