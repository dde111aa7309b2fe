/*
 * Carries a user's profile data; the avatar and email may be absent.
 */
package com.yandex.pay.inapps.base.core.models.user

data class UserDetails(
    val name: String,
    val uid: String,
    val avatar: UserAvatar?,
    val hasPhone: Boolean,
    val email: String?,
)
