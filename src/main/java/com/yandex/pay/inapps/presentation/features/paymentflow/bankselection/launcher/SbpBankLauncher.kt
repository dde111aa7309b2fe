/*
 * Opens a bank app or bank web page for an SBP payment from a QR link. launchBank first tries the
 * native path, which needs the bank's package name. That path tries the bank's web client link,
 * then the QR link rewritten to the bank's deep link scheme, and targets the package when package
 * setup is enabled. If neither attempt starts an activity, launchBank opens the web client link
 * with no package set. Every attempt starts an activity from the application context with
 * FLAG_ACTIVITY_NEW_TASK and treats ActivityNotFoundException as failure.
 */
package com.yandex.pay.inapps.presentation.features.paymentflow.bankselection.launcher

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import androidx.core.net.toUri
import com.yandex.pay.inapps.base.core.models.banks.AvailablePaymentsBank
import com.yandex.pay.inapps.core.di.context.ApplicationContext
import javax.inject.Inject

internal class SbpBankLauncher @Inject constructor(
    @ApplicationContext
    private val context: Context
) {
    internal fun launchBank(
        bank: AvailablePaymentsBank,
        qrUrl: String,
        enableBankPackageSetup: Boolean = true
    ): LaunchedSchema? {
        // launchWebBank runs only when the native branch returned false. The result names the path
        // that succeeded, or is null when none did.
        return when {
            launchNativeBank(bank, qrUrl, enableBankPackageSetup) -> LaunchedSchema.NATIVE
            launchWebBank(bank, qrUrl) -> LaunchedSchema.WEB
            else -> null
        }
    }

    private fun launchNativeBank(
        bank: AvailablePaymentsBank,
        qrUrl: String,
        enablePackageSetup: Boolean
    ): Boolean {
        val webUrl = bank.data.launcherWebClientUrl
        // A missing web client flag counts as disabled.
        val webUrlEnabled = bank.data.isWebClientActive ?: false
        val deepLinkScheme = bank.data.launcherScheme

        // Without a package name there is no native app, so launchBank tries the bank's web client.
        val bankPackage = bank.data.bankPackageName ?: return false

        // One intent serves both native attempts, and only its data is swapped. Assigning flags
        // replaces any existing flags instead of adding to them.
        val intent = Intent().apply {
            if (enablePackageSetup) {
                setPackage(bankPackage.value)
            }
            action = ACTION_VIEW
            flags = FLAG_ACTIVITY_NEW_TASK
        }

        // Try the bank's web client link first, then fall back to the deep link scheme
        val launchedWebUrl = if (webUrl != null && webUrlEnabled) {
            intent.data = buildWebUrlIntentData(webUrl.id, qrUrl)
            tryToLaunch(intent)
        } else {
            false
        }
        if (launchedWebUrl) {
            return true
        }

        return if (deepLinkScheme != null) {
            intent.data = qrUrl.toUri().buildUpon().scheme(deepLinkScheme.scheme).build()
            tryToLaunch(intent)
        } else {
            false
        }
    }

    private fun launchWebBank(
        bank: AvailablePaymentsBank,
        qrUrl: String
    ): Boolean {
        val nspkUrl = bank.data.launcherWebClientUrl
        // Elvis binds tighter than &&, so this reads as (flag ?: false) && url present.
        return if (bank.data.isWebClientActive ?: false && nspkUrl != null) {
            // No package is set, so whichever installed app handles this link may open it.
            val intent = Intent(ACTION_VIEW, buildWebUrlIntentData(nspkUrl.id, qrUrl)).apply {
                addFlags(FLAG_ACTIVITY_NEW_TASK)
            }
            try {
                context.startActivity(intent)
                true
            } catch (ignore: ActivityNotFoundException) {
                false
            }
        } else {
            false
        }
    }

    private fun tryToLaunch(
        intent: Intent,
    ): Boolean {
        return try {
            context.startActivity(intent)
            true
        } catch (ignore: ActivityNotFoundException) {
            false
        }
    }

    private fun buildWebUrlIntentData(
        webUrl: String,
        qrUrl: String
    ): Uri {
        // The leading slash is dropped, so path /AB12 becomes AB12. The query of the QR link is
        // not carried over. With a web client URL whose path is /pay, the result has path
        // /pay/AB12, appended without re-encoding.
        val qrOrderId = qrUrl.toUri().path?.removePrefix("/")
        return webUrl.toUri().buildUpon()
            .appendEncodedPath(qrOrderId)
            .build()
    }

    /**
     * Each constant carries a lowercase name for the path that opened the bank.
     */
    internal enum class LaunchedSchema(val schemaName: String) {
        NATIVE("native"),
        WEB("web")
    }
}
