/*
 * Checks the wizard settings list, built from a new component and the application context: session
 * id, form id, host app and sdk version rows, each with its own copy text. Copying one row, or all
 * of them, fills the clipboard and emits a Copied snackbar.
 */
package com.yandex.pay.inapps.base.presentation.features.usersettings

import android.content.ClipboardManager
import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.inapps.base.data.channels.snackbar.SnackbarEvent
import com.yandex.pay.inapps.newComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WizardSettingsViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val component = newComponent()
    private val viewModel = component.wizardSettingsViewModelFactory().create(SavedStateHandle())

    private fun clipboard() = context.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()

    /**
     * Reads the next snackbar event, blocking the test thread until the emitter gives one.
     */
    private fun snackbar() = runBlocking { component.snackbarDataEmitter().snackbarData.first() }

    @Test
    fun `the settings list the session, form, host app and sdk, and copy them`() {
        viewModel.initSettings(context)

        val items = viewModel.store.stateFlow.value.wizardSettingsList.map { it as WizardSettingsItem.Item }
        val sessionId = items[0].subTitle
        // The session id differs between sessions, so only its length is fixed, and the expected
        // rows reuse the value that was read.
        assertEquals(36, sessionId.length)
        // With no form id the row shows Empty! and copies form_id=null.
        assertEquals(
            listOf(
                WizardSettingsItem.Item(WizardSettingsItem.Id.SESSION_ID, "Session ID", sessionId, "session_id=$sessionId"),
                WizardSettingsItem.Item(WizardSettingsItem.Id.FORM_ID, "Form ID", "Empty!", "form_id=null"),
                WizardSettingsItem.Item(
                    WizardSettingsItem.Id.HOST_APP, "Host owner:",
                    "com.quarelio.risenhero (0.9.3.1047)", "host_app=com.quarelio.risenhero(0.9.3.1047)",
                ),
                WizardSettingsItem.Item(WizardSettingsItem.Id.SDK_VERSION, "Sdk version:", "1.1.0 (api level 3)", "sdk_version=1.1.0(api_level=3)"),
            ),
            items,
        )

        viewModel.onWizardSettingsClicked(WizardSettingsItem.Id.FORM_ID, context)
        assertEquals("form_id=null", clipboard())
        assertEquals(SnackbarEvent.Show(com.yandex.pay.inapps.core.strings.R.string.ypay_copied), snackbar())

        viewModel.onCopyAllClicked(context)
        // Copy all joins every row's copy text with a comma and a space, in list order.
        assertEquals(items.joinToString(", ") { it.copyText }, clipboard())
        assertEquals(SnackbarEvent.Show(com.yandex.pay.inapps.core.strings.R.string.ypay_copied), snackbar())
    }
}
