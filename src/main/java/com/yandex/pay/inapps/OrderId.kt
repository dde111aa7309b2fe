/*
 * Wraps an order identifier string as a serializable value with data-class equality.
 */
package com.yandex.pay.inapps

import java.io.Serializable

public data class OrderId(val value: String) : Serializable
