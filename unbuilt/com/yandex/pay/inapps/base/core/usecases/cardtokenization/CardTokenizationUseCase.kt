/*
 * Describes a card tokenization request for a backend use case that yields TokenizedCardData. The
 * backend use case is handed straight to the mediator base class, which is typed to take Data and
 * return TokenizedCardData.
 */
package com.yandex.pay.inapps.base.core.usecases.cardtokenization

import com.yandex.pay.inapps.base.core.models.tokenization.TokenizedCardData
import com.yandex.pay.inapps.core.auth.model.OAuthToken
import com.yandex.pay.inapps.core.mvi.usecases.BackendMediatorUseCase
import com.yandex.pay.inapps.core.mvi.usecases.BackendUseCase
import com.yandex.pay.inapps.core.network.models.trust.ServiceToken

class CardTokenizationUseCase(
    backendUseCase: BackendUseCase<Data, *, *, TokenizedCardData>
) : BackendMediatorUseCase<CardTokenizationUseCase.Data, TokenizedCardData>(backendUseCase) {

    /**
     * The OAuth token may be null, but a service token is always required.
     */
    data class Data(
        val card: Card,
        val context: Context,
        val oAuthToken: OAuthToken?,
        val serviceToken: ServiceToken,
    ) {
        /**
         * Expiration year and month are separate strings and are not parsed or checked here.
         */
        data class Card(
            val pan: String,
            val yearExpiration: String,
            val monthExpiration: String,
            val cvv: String,
        )

        data class Context(
            val uid: String,
            val loginId: String,
            val operationId: String,
            val operation: String,
        )
    }
}
