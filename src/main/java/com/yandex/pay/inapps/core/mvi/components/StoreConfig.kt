package com.yandex.pay.inapps.core.mvi.components

import kotlin.coroutines.CoroutineContext

/**
 * The coroutine context that intents run in.
 */
internal class StoreConfig(val coroutineContext: CoroutineContext)
