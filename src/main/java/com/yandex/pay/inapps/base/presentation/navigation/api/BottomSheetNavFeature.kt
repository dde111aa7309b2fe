package com.yandex.pay.inapps.base.presentation.navigation.api

import com.yandex.pay.inapps.core.navigation.FeaturesGraph
import com.yandex.pay.inapps.core.navigation.ScreenRoute

internal interface BottomSheetNavFeature : FeaturesGraph {

    /**
     * A route to the bottom sheet host that shows [route] inside it.
     */
    fun createOpenBottomSheetWith(route: ScreenRoute): ScreenRoute
}
