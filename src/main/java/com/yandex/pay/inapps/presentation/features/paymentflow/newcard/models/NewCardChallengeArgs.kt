/*
 * Carries an AddNewCardChallenge's data to the new card screen; it is Serializable so it can go
 * into a route's Bundle.
 */
package com.yandex.pay.inapps.presentation.features.paymentflow.newcard.models

import java.io.Serializable

internal data class NewCardChallengeArgs(
    val isCardBindAvailable: Boolean,
    val purchaseToken: String,
    val orderAmount: String,
    val currencyCode: String,
) : Serializable
