/*
 * Base for server-error screens whose state type is Unit and whose side-effect type is Nothing, so
 * the store holds no real state and can post no side effects. Subclasses supply what restarting
 * the flow and closing do.
 */
package com.yandex.pay.inapps.base.presentation.features.error

import com.yandex.pay.inapps.base.data.channels.snackbar.SnackbarDataEmitter
import com.yandex.pay.inapps.core.mvi.BaseViewModel
import com.yandex.pay.inapps.core.mvi.components.StoreConfig
import com.yandex.pay.inapps.core.navigation.Router
import com.yandex.pay.inapps.core.network.models.session.SessionId

/**
 * A screen for a server error, from which the payer retries or leaves.
 */
internal abstract class BaseBackendErrorViewModel(
    storeConfig: StoreConfig,
    router: Router,
    sessionId: SessionId,
    snackbarDataEmitter: SnackbarDataEmitter,
) : BaseViewModel<Unit, Nothing>(Unit, storeConfig, router) {

    abstract fun restartFlow()

    abstract fun close()
}
