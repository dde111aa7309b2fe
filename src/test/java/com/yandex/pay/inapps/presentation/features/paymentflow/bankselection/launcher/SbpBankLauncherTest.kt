/*
 * Checks the order in which the SBP bank launcher tries to open a bank for a QR payment URL. It
 * runs against Robolectric's package manager, where only registered intents resolve. The launcher
 * must first try the bank's web client in the bank's package, with the URL built from the web base
 * plus the QR URL's path and without its query. Next comes the QR URL with its scheme replaced by
 * the bank's launcher scheme, in that package. Last is the web client in any app. It returns
 * NATIVE, WEB or null to tell which kind of launch happened.
 */
package com.yandex.pay.inapps.presentation.features.paymentflow.bankselection.launcher

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import com.yandex.pay.inapps.base.core.models.banks.AvailablePaymentsBank
import com.yandex.pay.inapps.newComponent
import com.yandex.pay.inapps.presentation.features.paymentflow.bankselection.launcher.SbpBankLauncher.LaunchedSchema
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SbpBankLauncherTest {

    /**
     * With checkActivities(true), Robolectric's startActivity throws when no registered activity
     * resolves the intent, so an unhandled target cannot pass as started.
     */
    private val application = RuntimeEnvironment.getApplication().also { shadowOf(it).checkActivities(true) }
    private val launcher = newComponent().sbpBankLauncher()
    private val qrUrl = "https://qr.example/AD10006M?type=02"
    /**
     * Each expected target pairs the URI that must be opened with the package it must be sent to.
     */
    private val web = "https://bank.example/client/AD10006M" to "ru.bank"
    private val deepLink = "bank1://qr.example/AD10006M?type=02" to "ru.bank"

    /**
     * By default the bank has a package and an active web client. Its scheme and web base produce
     * exactly the targets above.
     */
    private fun bank(packageName: String? = "ru.bank", webActive: Boolean = true) = AvailablePaymentsBank(
        AvailablePaymentsBank.BankData(
            AvailablePaymentsBank.MemberId("1"), false, "Bank", "Bank", "Bank",
            AvailablePaymentsBank.LauncherScheme("bank1"),
            packageName?.let { AvailablePaymentsBank.PackageName(it) },
            AvailablePaymentsBank.LauncherWebUrl("https://bank.example/client"),
            webActive,
        ),
        null,
    )

    /** Lets an app handle [target], a URI in a package (or in any app when null). */
    private fun handle(target: Pair<String, String?>) = shadowOf(application.packageManager).addResolveInfoForIntent(
        Intent(Intent.ACTION_VIEW, Uri.parse(target.first)).setPackage(target.second),
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = target.second ?: "browser"; name = "Main" } },
    )

    /**
     * Takes the next started intent off Robolectric's queue as a URI and package pair, or null
     * when nothing started, so each launch is seen once.
     */
    private fun started() = shadowOf(application).nextStartedActivity?.let { it.data.toString() to it.`package` }

    @Test
    fun `the bank's web client opens first, in its package, with the QR's path`() {
        handle(web)
        handle(deepLink)

        // With both targets handled, the web client wins in the bank's package, and the result is
        // NATIVE.
        assertEquals(LaunchedSchema.NATIVE, launcher.launchBank(bank(), qrUrl))
        assertEquals(web, started())
    }

    @Test
    fun `launch fallbacks`() {
        // The deep link in the bank's package, when its web client is not handled or is off.
        handle(deepLink)
        // With only the deep link handled, the deep link opens in the bank's package whether
        // webActive is true or false.
        for (webActive in listOf(true, false)) {
            assertEquals(LaunchedSchema.NATIVE, launcher.launchBank(bank(webActive = webActive), qrUrl))
            assertEquals(deepLink, started())
        }
        // Without a package, only the web client, in any app.
        handle(web.first to null)
        // Without a package, the web client URL is sent with no package and the result is WEB.
        assertEquals(LaunchedSchema.WEB, launcher.launchBank(bank(packageName = null), qrUrl))
        assertEquals(web.first to null, started())
        // The web client in any app when the package handles nothing; else nothing.
        assertEquals(LaunchedSchema.WEB, launcher.launchBank(bank(packageName = "ru.other"), qrUrl))
        // ru.other resolves nothing, so the call before this opened the web client in any app.
        // With the web client off as well, nothing can open and the result is null.
        assertNull(launcher.launchBank(bank(packageName = "ru.other", webActive = false), qrUrl))
    }
}
