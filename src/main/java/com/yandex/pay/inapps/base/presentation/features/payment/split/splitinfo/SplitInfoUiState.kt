/*
 * State of the split info screen and its empty side-effect marker type.
 */
package com.yandex.pay.inapps.base.presentation.features.payment.split.splitinfo

internal data class SplitInfoUiState(val isUpgraded: Boolean)

internal sealed interface SplitInfoSideEffect
