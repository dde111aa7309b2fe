/*
 * Serializable batch cashback response: a list of per-item cashback entries plus one user section
 * and one offers section; none has a default, so decoding needs every key.
 */
package com.yandex.pay.inapps.core.network.models.cashback.v2

import com.yandex.pay.inapps.core.network.models.cashback.OffersDto
import com.yandex.pay.inapps.core.network.models.cashback.UserDto
import kotlinx.serialization.Serializable

@Serializable
internal data class CashbackBatchResponseDto(
    val cashback: List<CashbackBatchItemDto>,
    val user: UserDto,
    val offers: OffersDto,
)
