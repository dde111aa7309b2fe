/*
 * Wraps an OAuth token string as a typed value.
 */
package com.yandex.pay.inapps.core.auth.model

internal data class OAuthToken(val value: String)
