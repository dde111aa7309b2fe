/*
 * Serializable model with two required strings whose JSON keys match the property names.
 */
package com.yandex.pay.inapps.core.network.models.trust.tokenization

import kotlinx.serialization.Serializable

@Serializable
internal data class TokenizeResult(
    val pmd: String,
    val psd: String,
)
