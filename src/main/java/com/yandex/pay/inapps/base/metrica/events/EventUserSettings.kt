/*
 * Analytics events for the user settings screen being shown and being closed.
 */
package com.yandex.pay.inapps.base.metrica.events

internal sealed interface EventUserSettings {

    data object ShowScreen : EventUserSettings

    data object CloseScreen : EventUserSettings
}
