/*
 * State of the settings screen: its rows, the title click count and whether wizard settings are
 * shown.
 */
package com.yandex.pay.inapps.base.presentation.features.usersettings

internal data class UserSettingsState(
    val items: List<UserSettingsItem>,
    val titleClickCount: Int,
    val isWizardSettingsVisible: Boolean,
) {
    companion object {
        /**
         * Starts with no rows, zero clicks and wizard settings hidden.
         */
        fun default() = UserSettingsState(
            items = emptyList(),
            titleClickCount = 0,
            isWizardSettingsVisible = false,
        )
    }
}

internal sealed interface UserSettingsEffect
