/*
 * Deserializes the available banks response into the "sbp_members" list and the
 * "popular_member_ids" strings; with no defaults, both fields must be present.
 */
package com.yandex.pay.inapps.core.network.models.banks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class AvailableBankResponseDto(
    @SerialName("sbp_members")
    val banksList: List<AvailableBankDto>,
    @SerialName("popular_member_ids")
    val popularMemberIds: List<String>
)
