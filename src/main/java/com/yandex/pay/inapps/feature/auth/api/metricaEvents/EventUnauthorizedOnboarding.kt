/*
 * The two onboarding events: the onboarding was shown, or it was cancelled.
 */
package com.yandex.pay.inapps.feature.auth.api.metricaEvents

internal sealed interface EventUnauthorizedOnboarding {

    data object Shown : EventUnauthorizedOnboarding

    data object Cancelled : EventUnauthorizedOnboarding
}
