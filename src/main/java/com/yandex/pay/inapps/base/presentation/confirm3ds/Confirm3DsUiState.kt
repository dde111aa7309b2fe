package com.yandex.pay.inapps.base.presentation.confirm3ds

internal sealed interface Confirm3DsUiState {

    data object Initial : Confirm3DsUiState

    /** The bank's 3DS page at [url] is shown to the payer. */
    data class Challenge(val url: String) : Confirm3DsUiState
}
