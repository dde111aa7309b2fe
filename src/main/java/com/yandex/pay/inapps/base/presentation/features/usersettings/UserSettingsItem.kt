package com.yandex.pay.inapps.base.presentation.features.usersettings

import androidx.annotation.StringRes

internal sealed interface UserSettingsItem {

    /**
     * A row with a title, and a subtitle and details that are hidden unless given.
     */
    data class ListItem(
        val key: String,
        val title: SettingsText,
        val subtitle: SettingsText = SettingsText.Hidden,
        val details: SettingsText = SettingsText.Hidden,
    ) : UserSettingsItem
}

internal sealed interface SettingsText {

    data class ResText(@StringRes val res: Int, val type: TextType = TextType.PRIMARY) : SettingsText

    data class Text(val text: String, val type: TextType) : SettingsText

    data object Hidden : SettingsText
}

internal enum class TextType {
    PRIMARY,
    SECONDARY,
    NEGATIVE,
}
