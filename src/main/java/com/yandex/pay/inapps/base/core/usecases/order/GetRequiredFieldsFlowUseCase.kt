/*
 * Exposes the required fields of the activity's session as a one-value flow, read from the shared
 * repository.
 */
package com.yandex.pay.inapps.base.core.usecases.order

import com.yandex.pay.inapps.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.inapps.base.core.repositories.order.RequiredFieldsRepository
import com.yandex.pay.inapps.core.mvi.usecases.FlowUseCase
import com.yandex.pay.inapps.core.network.models.session.SessionId
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The current session's required fields; a failed load fails the flow.
 */
internal class GetRequiredFieldsFlowUseCase @Inject constructor(
    private val requiredFieldsRepository: RequiredFieldsRepository,
    private val sessionId: SessionId,
) : FlowUseCase<Unit, RequiredFields> {

    override fun execute(params: Unit): Flow<RequiredFields> = flow {
        // Suspends until the repository's result for this session is ready. If the load failed,
        // getOrThrow rethrows its exception to the collector instead of emitting.
        emit(requiredFieldsRepository.getData(sessionId).await().getOrThrow())
    }
}
