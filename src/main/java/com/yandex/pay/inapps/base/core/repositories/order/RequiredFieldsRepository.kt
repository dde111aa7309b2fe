/*
 * Loads the order's required fields from the payment server for a session key, through the caching
 * and loading machinery of the base repository.
 */
package com.yandex.pay.inapps.base.core.repositories.order

import com.yandex.pay.inapps.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.inapps.core.di.scopes.ActivityScope
import com.yandex.pay.inapps.core.mvi.repository.OldSchoolRepository
import com.yandex.pay.inapps.core.network.PaymentServer
import com.yandex.pay.inapps.core.network.models.session.SessionId
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * The order's required fields from the server's render details, loaded once per session.
 */
@ActivityScope
internal class RequiredFieldsRepository @Inject constructor(
    appScope: CoroutineScope,
    private val paymentServer: PaymentServer,
) : OldSchoolRepository<SessionId, RequiredFields>(appScope) {

    /**
     * Any exception from the server call becomes a failed Result instead of being thrown, so the
     * caller decides what a failure does.
     */
    override suspend fun loadData(key: SessionId): Result<RequiredFields> =
        runCatching { paymentServer.requiredFields() }
}
