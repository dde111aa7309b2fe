/*
 * Supplies a WebViewFacade; the call suspends, so an implementation can switch threads before
 * building the view.
 */
package com.yandex.pay.inapps.feature.webview.api

internal interface WebViewFacadeProvider {

    suspend fun provideWebViewFacade(): WebViewFacade
}
