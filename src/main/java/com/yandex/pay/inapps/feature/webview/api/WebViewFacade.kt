package com.yandex.pay.inapps.feature.webview.api

import android.webkit.WebView

/**
 * Holds the WebView that shows a web page inside the payment flow, such as the bank's 3DS page.
 */
internal class WebViewFacade(val webView: WebView)
