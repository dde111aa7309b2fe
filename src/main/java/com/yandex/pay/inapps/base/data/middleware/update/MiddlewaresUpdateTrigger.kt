package com.yandex.pay.inapps.base.data.middleware.update

import com.yandex.pay.inapps.base.core.repositories.order.RequiredFieldsRepository
import javax.inject.Inject

/**
 * Makes the data loaded from the server load again, as a restarted flow needs.
 */
internal class MiddlewaresUpdateTrigger @Inject constructor(
    private val requiredFieldsRepository: RequiredFieldsRepository,
) {
    fun triggerUpdate() {
        requiredFieldsRepository.clearAll()
    }
}
