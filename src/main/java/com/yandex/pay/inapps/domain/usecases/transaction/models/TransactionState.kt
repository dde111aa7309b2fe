/*
 * Enumerates the states a payment transaction can be in, as PaymentInteractor publishes them
 * through its state flow. Some states carry what the next screen needs, such as the 3DS page url,
 * the failure, the new card data or the paid order.
 */
package com.yandex.pay.inapps.domain.usecases.transaction.models

internal sealed interface TransactionState {

    data object NotStarted : TransactionState

    data object Initial : TransactionState

    data object BillingEmailRequest : TransactionState

    data object Authorized : TransactionState

    data object NewSbpTokenRequest : TransactionState

    data object Fingerprinting : TransactionState

    data object Loading : TransactionState

    data object TfaCodeChallenge : TransactionState

    data class ThreeDSChallenge(val url: String) : TransactionState

    data class Error(val exception: TransactionError) : TransactionState

    /**
     * Its four fields match NewCardChallengeArgs one for one.
     */
    data class AddNewCardChallenge(
        val isCardBindAvailable: Boolean,
        val purchaseToken: String,
        val orderAmount: String,
        val currencyCode: String,
    ) : TransactionState

    data class Success(val successData: PaymentSuccessData) : TransactionState
}
