/*
 * Navigation contract: push a screen, push a local screen, or go back.
 */
package com.yandex.pay.inapps.core.navigation

internal interface Router {

    fun navToScreen(route: ScreenRoute)

    fun navToLocalScreen(route: ScreenRoute)

    fun goBack()
}
