/*
 * Keeps the last saved payment result in memory, and each save replaces the one before. There is
 * one instance per activity component, and nothing is written to storage.
 */
package com.yandex.pay.inapps.domain.repositories.paymentresult

import com.yandex.pay.inapps.YPayResult
import com.yandex.pay.inapps.core.di.scopes.ActivityScope
import javax.inject.Inject

@ActivityScope
internal class InMemoryPaymentResultRepository @Inject constructor() : IPaymentResultRepository {

    override var lastResult: YPayResult? = null
        private set

    override fun save(result: YPayResult) {
        lastResult = result
    }
}
