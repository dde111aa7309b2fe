package com.yandex.pay.inapps.core.mvi.components

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.yandex.pay.inapps.core.mvi.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] in the view model's scope, in the context of its store config, with the store as
 * receiver.
 */
internal fun <STATE : Any, SIDE_EFFECT : Any> BaseViewModel<STATE, SIDE_EFFECT>.intent(
    block: suspend Store<STATE, SIDE_EFFECT>.() -> Unit,
): Job = viewModelScope.launch(storeConfig.coroutineContext) { store.block() }

/**
 * Hands each state and side effect to the screen while [owner] is at least STARTED.
 */
internal fun <STATE : Any, SIDE_EFFECT : Any> BaseViewModel<STATE, SIDE_EFFECT>.observe(
    owner: LifecycleOwner,
    onRender: (STATE) -> Unit,
    onSideEffect: (SIDE_EFFECT) -> Unit,
) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { store.stateFlow.collect { onRender(it) } }
            store.sideEffectFlow.collect { onSideEffect(it) }
        }
    }
}
