package com.yandex.pay.inapps.core.navigation.fullscreen

import com.yandex.pay.inapps.YPayResult
import com.yandex.pay.inapps.core.di.scopes.ActivityScope
import com.yandex.pay.inapps.core.navigation.Router
import com.yandex.pay.inapps.core.navigation.ScreenRoute
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The router of the payment activity. It keeps the back stack of routes, last on top, and
 * publishes the result that closes the payment flow.
 */
@ActivityScope
internal class FullscreenRouter @Inject constructor() : Router {

    private val routes = MutableStateFlow<List<ScreenRoute>>(emptyList())
    private val flowResult = MutableStateFlow<YPayResult?>(null)

    val backStack: StateFlow<List<ScreenRoute>> = routes.asStateFlow()
    val result: StateFlow<YPayResult?> = flowResult.asStateFlow()

    override fun navToScreen(route: ScreenRoute) {
        routes.update { it + route }
    }

    override fun navToLocalScreen(route: ScreenRoute) {
        routes.update { it + route }
    }

    override fun goBack() {
        routes.update { it.dropLast(1) }
    }

    /**
     * Drops the whole back stack and starts again at [route].
     */
    fun restartFlow(route: ScreenRoute) {
        routes.value = listOf(route)
    }

    fun finish(result: YPayResult) {
        flowResult.value = result
    }
}
