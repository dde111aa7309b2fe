package com.yandex.pay.inapps.core.utils.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

internal fun copyToClipboard(context: Context, content: String) {
    context.getSystemService(ClipboardManager::class.java)
        ?.setPrimaryClip(ClipData.newPlainText(null, content))
}

/**
 * The version name of the app that hosts the payment.
 */
internal fun Context.hostAppVersion(): String? = packageManager.getPackageInfo(packageName, 0).versionName
