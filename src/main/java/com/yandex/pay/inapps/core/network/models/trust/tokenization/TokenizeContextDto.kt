/*
 * Serializable model of four required string identifiers; three of them read and write snake_case
 * JSON keys through SerialName, while uid keeps its own name.
 */
package com.yandex.pay.inapps.core.network.models.trust.tokenization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class TokenizeContextDto(
    val uid: String,
    @SerialName("login_id")
    val loginId: String,
    @SerialName("op")
    val operation: String,
    @SerialName("op_id")
    val operationId: String,
)
