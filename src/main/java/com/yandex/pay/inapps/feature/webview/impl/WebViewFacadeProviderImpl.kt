package com.yandex.pay.inapps.feature.webview.impl

import android.content.Context
import android.webkit.WebView
import com.yandex.pay.inapps.core.di.context.ApplicationContext
import com.yandex.pay.inapps.feature.webview.api.WebViewFacade
import com.yandex.pay.inapps.feature.webview.api.WebViewFacadeProvider
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Makes a new WebView from the application context, on the main thread as views require.
 */
internal class WebViewFacadeProviderImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : WebViewFacadeProvider {

    override suspend fun provideWebViewFacade(): WebViewFacade = withContext(Dispatchers.Main.immediate) {
        WebViewFacade(WebView(context))
    }
}
