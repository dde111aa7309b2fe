package com.yandex.pay.inapps.base.presentation.confirm3ds

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

internal data class State(
    val description: Description,
    val uiState: Confirm3DsUiState,
)

/**
 * The texts above the 3DS page; the subtitle and the icon may be left out.
 */
internal data class Description(
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int?,
    @DrawableRes val iconRes: Int?,
)
