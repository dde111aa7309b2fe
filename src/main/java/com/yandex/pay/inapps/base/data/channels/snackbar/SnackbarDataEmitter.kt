package com.yandex.pay.inapps.base.data.channels.snackbar

import com.yandex.pay.inapps.core.di.scopes.ActivityScope
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Carries snackbars from any screen's logic to the activity that shows them; each is shown once,
 * also when it was emitted while the activity was stopped.
 */
@ActivityScope
internal class SnackbarDataEmitter @Inject constructor() {

    private val events = Channel<SnackbarEvent>(Channel.UNLIMITED)

    val snackbarData: Flow<SnackbarEvent> = events.receiveAsFlow()

    fun emitSnackbarData(event: SnackbarEvent) {
        events.trySend(event)
    }
}
