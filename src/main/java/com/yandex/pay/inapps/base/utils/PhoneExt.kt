package com.yandex.pay.inapps.base.utils

/**
 * A Russian number of 11 digits, starting with 7 or 8 and with or without a leading "+", as
 * "+7 XXX XXX-XX-XX"; null for anything else.
 */
internal fun String.phoneToUiStyle(): String? {
    val digits = removePrefix("+")
    if (digits.length != 11 || !digits.all(Char::isDigit) || digits[0] !in "78") return null
    return "+7 ${digits.substring(1, 4)} ${digits.substring(4, 7)}-${digits.substring(7, 9)}-${digits.substring(9)}"
}
