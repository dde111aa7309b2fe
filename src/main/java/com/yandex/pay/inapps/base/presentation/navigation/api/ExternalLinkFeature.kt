/*
 * Navigation feature that builds a screen route which opens the given URL.
 */
package com.yandex.pay.inapps.base.presentation.navigation.api

import com.yandex.pay.inapps.core.navigation.FeaturesGraph
import com.yandex.pay.inapps.core.navigation.ScreenRoute

internal interface ExternalLinkFeature : FeaturesGraph {

    fun createExternalLinkScreen(url: String): ScreenRoute
}
