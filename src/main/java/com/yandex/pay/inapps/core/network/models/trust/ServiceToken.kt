/*
 * Wraps a token string in a serializable type, kept apart from plain strings.
 */
package com.yandex.pay.inapps.core.network.models.trust

import kotlinx.serialization.Serializable

@Serializable
data class ServiceToken(val value: String)
