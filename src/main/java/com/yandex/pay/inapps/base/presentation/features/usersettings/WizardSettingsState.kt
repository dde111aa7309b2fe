package com.yandex.pay.inapps.base.presentation.features.usersettings

internal data class WizardSettingsState(
    val wizardSettingsList: List<WizardSettingsItem>,
)

internal sealed interface WizardSettingsItem {

    val id: Id

    /**
     * A row that shows [title] and [subTitle] and copies [copyText] when clicked.
     */
    data class Item(
        override val id: Id,
        val title: String,
        val subTitle: String,
        val copyText: String,
    ) : WizardSettingsItem

    enum class Id {
        SESSION_ID,
        FORM_ID,
        HOST_APP,
        SDK_VERSION,
    }
}

internal sealed interface WizardSettingsSideEffect
