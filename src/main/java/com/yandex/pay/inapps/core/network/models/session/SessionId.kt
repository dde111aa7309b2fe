package com.yandex.pay.inapps.core.network.models.session

/**
 * Identifies one payment session; each activity component makes a new random one.
 */
internal data class SessionId(val value: String)
