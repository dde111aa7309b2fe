/*
 * Names the two contact fields an order can require: email and phone.
 */
package com.yandex.pay.inapps.base.core.models.contacts

internal enum class Field {
    EMAIL,
    PHONE,
}
