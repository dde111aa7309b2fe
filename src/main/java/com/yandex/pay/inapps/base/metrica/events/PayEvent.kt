/*
 * Analytics event for a payment error, marking whether it counts as a user error.
 */
package com.yandex.pay.inapps.base.metrica.events

internal sealed interface PayEvent {

    data class PayError(val isUserError: Boolean) : PayEvent
}
