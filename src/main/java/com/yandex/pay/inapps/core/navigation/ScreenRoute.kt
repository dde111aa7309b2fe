/*
 * A navigation target: a destination id with optional arguments and navigation options.
 */
package com.yandex.pay.inapps.core.navigation

import android.os.Bundle
import androidx.navigation.NavOptions

internal data class ScreenRoute(
    val destinationId: Int,
    val args: Bundle? = null,
    val navOptions: NavOptions? = null,
)
