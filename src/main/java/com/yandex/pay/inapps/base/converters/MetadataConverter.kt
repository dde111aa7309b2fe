package com.yandex.pay.inapps.base.converters

import kotlinx.serialization.json.JsonObject

/**
 * The order metadata that the server sends as a JSON object, as the string that
 * YPayResult.Success carries.
 */
internal fun JsonObject.toBoltMetadata(): String = toString()
