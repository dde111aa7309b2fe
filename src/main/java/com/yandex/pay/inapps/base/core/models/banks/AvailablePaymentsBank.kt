package com.yandex.pay.inapps.base.core.models.banks

import com.yandex.pay.inapps.base.core.models.cards.BankLogoItem

/**
 * In BankData, isWebClientActive is nullable but defaults to false, so an omitted argument reads
 * as false while null stays a separate state.
 */
public data class AvailablePaymentsBank(
    val data: BankData,
    val bankLogo: BankLogoItem?
) {
    /**
     * @param memberId id of the member
     * @param isTokenSubscribeSupported true if a bank supports subscription for the user
     * @param issuerBank is the name of the bank in plaintext
     * @param launcherScheme scheme for selecting the reference to open a bank application
     * @param bankPackageName bank package name
     * @param launcherWebClientUrl bank web client Url
     * @param isWebClientActive flag indicating the availability of a web client for usage
     */
    data class BankData(
        val memberId: MemberId,
        val isTokenSubscribeSupported: Boolean,
        val memberName: String,
        val memberNameRus: String,
        val issuerBank: String,
        val launcherScheme: LauncherScheme? = null,
        val bankPackageName: PackageName? = null,
        val launcherWebClientUrl: LauncherWebUrl? = null,
        val isWebClientActive: Boolean? = false
    )

    /**
     * These value classes keep member ids, schemes, package names and web URLs from being swapped
     * at call sites; most uses compile to the bare String.
     */
    @JvmInline
    value class MemberId(
        val id: String
    )

    @JvmInline
    value class LauncherScheme(
        val scheme: String
    )

    @JvmInline
    value class PackageName(
        val value: String
    )

    @JvmInline
    value class LauncherWebUrl(
        val id: String
    )
}
