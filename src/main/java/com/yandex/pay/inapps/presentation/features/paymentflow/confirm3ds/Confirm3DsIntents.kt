/*
 * The store logic of the 3DS confirmation screen: a collector turns transaction states into the
 * screen's UI state, and a back intent puts that UI state back to the start.
 */
package com.yandex.pay.inapps.presentation.features.paymentflow.confirm3ds

import com.yandex.pay.inapps.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.inapps.base.presentation.confirm3ds.Confirm3DsUiState
import com.yandex.pay.inapps.base.presentation.confirm3ds.State
import com.yandex.pay.inapps.core.mvi.components.Store
import com.yandex.pay.inapps.core.mvi.components.reducer
import com.yandex.pay.inapps.domain.usecases.transaction.models.TransactionState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the 3DS page of each ThreeDSChallenge; other transaction states leave the screen as it is.
 */
internal fun transactionStateCollector(
    scope: Store<State, Confirm3DsSideEffect>,
): FlowCollector<TransactionState> = FlowCollector { transactionState ->
    if (transactionState is TransactionState.ThreeDSChallenge) {
        // The challenge's url is copied into Confirm3DsUiState.Challenge, so each new challenge
        // replaces the page shown before it.
        scope.reducer { copy(uiState = Confirm3DsUiState.Challenge(transactionState.url)) }
    }
}

/**
 * Going back sets the UI state to Initial, so the page is no longer shown; the transaction state
 * itself is not touched here.
 */
internal fun Store<State, Confirm3DsSideEffect>.onBackPressedIntent() {
    reducer { copy(uiState = Confirm3DsUiState.Initial) }
}
