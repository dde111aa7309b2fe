package com.yandex.pay.inapps.core.mvi.components

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * Holds a view model's state and the side effects for its screen. Intents run with the store as
 * their receiver. Each side effect is delivered once, also when it was sent before the screen
 * started to observe.
 */
internal class Store<STATE : Any, SIDE_EFFECT : Any>(initialState: STATE) {

    private val state = MutableStateFlow(initialState)
    private val sideEffects = Channel<SIDE_EFFECT>(Channel.UNLIMITED)

    val stateFlow: StateFlow<STATE> = state.asStateFlow()
    val sideEffectFlow: Flow<SIDE_EFFECT> = sideEffects.receiveAsFlow()

    fun update(reducer: STATE.() -> STATE) {
        state.update(reducer)
    }

    fun postSideEffect(sideEffect: SIDE_EFFECT) {
        sideEffects.trySend(sideEffect)
    }
}

/**
 * Replaces the state with what [reducer] makes of the current one.
 */
internal fun <STATE : Any> Store<STATE, *>.reducer(reducer: STATE.() -> STATE) {
    update(reducer)
}
