/*
 * An empty sealed marker type for the side effects of the 3DS confirmation screen.
 */
package com.yandex.pay.inapps.base.presentation.confirm3ds

internal sealed interface Confirm3DsSideEffect
