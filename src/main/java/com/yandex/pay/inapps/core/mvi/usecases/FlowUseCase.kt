/*
 * A use case returns a flow, and one with a Unit parameter gets a no-argument execute.
 */
package com.yandex.pay.inapps.core.mvi.usecases

import kotlinx.coroutines.flow.Flow

internal interface FlowUseCase<PARAMS, RESULT> {

    fun execute(params: PARAMS): Flow<RESULT>
}

internal fun <RESULT> FlowUseCase<Unit, RESULT>.execute(): Flow<RESULT> = execute(Unit)
