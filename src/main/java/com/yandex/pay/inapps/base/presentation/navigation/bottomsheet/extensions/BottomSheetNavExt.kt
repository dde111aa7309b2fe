/*
 * Opens a screen inside a bottom sheet by asking the registered BottomSheetNavFeature to wrap the
 * given route, then navigating to the result.
 */
package com.yandex.pay.inapps.base.presentation.navigation.bottomsheet.extensions

import com.yandex.pay.inapps.base.presentation.navigation.api.BottomSheetNavFeature
import com.yandex.pay.inapps.core.navigation.FeaturesGraph
import com.yandex.pay.inapps.core.navigation.Router
import com.yandex.pay.inapps.core.navigation.ScreenRoute

internal fun Router.openBottomSheetWith(
    destinations: @JvmSuppressWildcards Map<Class<out FeaturesGraph>, FeaturesGraph>,
    screenRoute: ScreenRoute,
) {

    // The destinations map must hold a BottomSheetNavFeature under its class key; otherwise the
    // cast throws.
    navToScreen(
        (destinations[BottomSheetNavFeature::class.java] as BottomSheetNavFeature)
            .createOpenBottomSheetWith(screenRoute)
    )
}
