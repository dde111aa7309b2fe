/*
 * The state and side-effect types of the login onboarding screen; the state has one value.
 */
package com.yandex.pay.inapps.presentation.features.onboarding

internal sealed interface LoginOnBoardingUiState {

    data object Initial : LoginOnBoardingUiState
}

internal sealed interface LoginOnBoardingSideEffect
