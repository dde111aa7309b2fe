/*
 * Shows a diagnostics list of four copyable entries: session ID, form ID, host package and
 * version, and SDK version with the API level read from manifest metadata. State starts as an
 * empty list, so initSettings must run before either click handler can find anything to copy.
 * initSettings builds the items and stores them with a single reducer. The click handlers read
 * that stored state directly and put one item's copyText, or all of them joined, on the clipboard.
 * Each copy then emits a "copied" snackbar through the shared SnackbarDataEmitter.
 */
package com.yandex.pay.inapps.base.presentation.features.usersettings

import android.content.Context
import android.content.pm.PackageManager

import androidx.lifecycle.SavedStateHandle

import com.yandex.pay.inapps.base.data.channels.snackbar.SnackbarDataEmitter
import com.yandex.pay.inapps.base.data.channels.snackbar.SnackbarEvent
import com.yandex.pay.inapps.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.inapps.core.mvi.BaseViewModel
import com.yandex.pay.inapps.core.mvi.components.StoreConfig
import com.yandex.pay.inapps.core.mvi.components.intent
import com.yandex.pay.inapps.core.mvi.components.reducer
import com.yandex.pay.inapps.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.inapps.core.network.models.session.SessionId
import com.yandex.pay.inapps.core.network.session.FormIdHolder
import com.yandex.pay.inapps.core.utils.ext.copyToClipboard
import com.yandex.pay.inapps.core.utils.ext.hostAppVersion

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The SavedStateHandle is the only argument passed in at creation through Factory; the rest are
 * injected.
 */
internal class WizardSettingsViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    router: FullscreenRouter,
    storeConfig: StoreConfig,
    private val sessionId: SessionId,
    private val formIdHolder: FormIdHolder,
    private val snackbarDataEmitter: SnackbarDataEmitter
) : BaseViewModel<WizardSettingsState, WizardSettingsSideEffect>(
    initialState = WizardSettingsState(wizardSettingsList = emptyList()),
    storeConfig = storeConfig,
    router = router
) {

    /**
     * Assisted factory through which the view-model factory passes in the SavedStateHandle.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<WizardSettingsViewModel>

    /**
     * Replaces the whole list in one reducer, so the screen never shows a partly built list. The
     * listOf order is both the display order and the copy-all order.
     */
    fun initSettings(context: Context) {
        intent {

            // Items are built before the reducer so that the reducer only swaps the state.
            val sessionIdItem = buildSessionIdItem()
            val formIdItem = buildFormIdItem()
            val hostAppItem = buildHostAppItem(
                context = context
            )
            val sdkVersionItem = buildSdkVersionItem(context)

            reducer {
                WizardSettingsState(
                    wizardSettingsList = listOf(
                        sessionIdItem,
                        formIdItem,
                        hostAppItem,
                        sdkVersionItem
                    )
                )
            }
        }
    }


    /**
     * Looks up the clicked id in the current list. If no entry matches, or the entry is not an
     * Item, it returns early with no clipboard write and no snackbar.
     */
    fun onWizardSettingsClicked(
        id: WizardSettingsItem.Id,
        context: Context
    ) {

        // Reads the state snapshot synchronously rather than through an intent, so it sees
        // whatever initSettings last stored.
        val settingsState = store.stateFlow.value

        val wizardSettingsText =
            (settingsState.wizardSettingsList.find {
                it.id == id
            } as? WizardSettingsItem.Item)?.copyText ?: return

        copyToClipboard(context = context, content = wizardSettingsText)

        snackbarDataEmitter.emitSnackbarData(
            SnackbarEvent.Show(
                titleRes = com.yandex.pay.inapps.core.strings.R.string.ypay_copied
            )
        )
    }


    /**
     * Copy all wizard settings info.
     */
    fun onCopyAllClicked(context: Context) {

        // Only Item entries contribute. For example, two items give "session_id=a, form_id=null"
        // on the clipboard.
        val wizardSettingsDataToCopy =
            store.stateFlow.value.wizardSettingsList
                .filterIsInstance<WizardSettingsItem.Item>()
                .joinToString(
                    separator = ", ",
                    transform = { it.copyText }
                )

        copyToClipboard(context = context, content = wizardSettingsDataToCopy)

        snackbarDataEmitter.emitSnackbarData(
            SnackbarEvent.Show(
                titleRes = com.yandex.pay.inapps.core.strings.R.string.ypay_copied
            )
        )
    }

    private fun buildSessionIdItem(): WizardSettingsItem {

        // The subtitle shows the bare value, while copyText adds a key= prefix so that pasted text
        // is self-labelled.
        return WizardSettingsItem.Item(
            id = WizardSettingsItem.Id.SESSION_ID,
            title = "Session ID",
            subTitle = sessionId.value,
            copyText = "session_id=${sessionId.value}"
        )
    }

    private fun buildFormIdItem(): WizardSettingsItem {
        // A missing form ID shows as "Empty!" on screen but as form_id=null in the copied text.
        return WizardSettingsItem.Item(
            id = WizardSettingsItem.Id.FORM_ID,
            title = "Form ID",
            subTitle = formIdHolder.formId ?: "Empty!",
            copyText = "form_id=${formIdHolder.formId ?: "null"}"
        )
    }

    /**
     * The subtitle has a space before the parenthesis and the copy text has none, for example "pkg
     * (v)" versus "host_app=pkg(v)".
     */
    private fun buildHostAppItem(context: Context): WizardSettingsItem {
        return WizardSettingsItem.Item(
            id = WizardSettingsItem.Id.HOST_APP,
            title = "Host owner:",
            subTitle = "${context.packageName} (${context.hostAppVersion()})",
            copyText = "host_app=${context.packageName}(${context.hostAppVersion()})"
        )
    }

    private fun buildSdkVersionItem(context: Context): WizardSettingsItem {
        // Reads the integer metadata of the running app's own package. Bundle.getInt gives 0 when
        // the key is absent.
        val paySdkApiLevel = context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        ).metaData.getInt(PAYMENT_SDK_META_VERSION)
        return WizardSettingsItem.Item(
            id = WizardSettingsItem.Id.SDK_VERSION,
            title = "Sdk version:",
            subTitle = "1.1.0 (api level $paySdkApiLevel)",
            copyText = "sdk_version=1.1.0(api_level=$paySdkApiLevel)",
        )
    }

    /**
     * Manifest metadata key that holds the SDK API level.
     */
    private companion object {
        @Deprecated("Move to constants")
        const val PAYMENT_SDK_META_VERSION = "com.yandex.pay.VERSION"
    }
}
