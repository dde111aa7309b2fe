/*
 * Bundles tokenized card data with the flag for binding the card after payment, plus the tokens
 * and uid; here the purchase token is a typed PurchaseToken rather than a raw string, and the
 * OAuth token may be null.
 */
package com.yandex.pay.inapps.domain.usecases.transaction.models.supplypayment

import com.yandex.pay.inapps.base.core.models.tokenization.TokenizedCardData
import com.yandex.pay.inapps.core.auth.model.OAuthToken
import com.yandex.pay.inapps.core.network.models.cards.PurchaseToken
import com.yandex.pay.inapps.core.network.models.trust.ServiceToken

internal data class SupplyPaymentDataParams(
    val tokenizeResult: TokenizedCardData,
    val isCardBindAfterPayment: Boolean,
    val serviceToken: ServiceToken,
    val oAuthToken: OAuthToken?,
    val purchaseToken: PurchaseToken,
    val uid: String
)
