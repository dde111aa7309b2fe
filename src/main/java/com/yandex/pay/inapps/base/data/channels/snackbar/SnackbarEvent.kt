package com.yandex.pay.inapps.base.data.channels.snackbar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

internal sealed interface SnackbarEvent {

    /**
     * A snackbar with a title formatted with [titleArgs], an optional subtitle and icon.
     */
    data class Show(
        @StringRes val titleRes: Int,
        val titleArgs: List<Any> = emptyList(),
        @StringRes val subtitleRes: Int? = null,
        @DrawableRes val iconRes: Int? = null,
        val duration: Int = Snackbar.LENGTH_SHORT,
    ) : SnackbarEvent
}
