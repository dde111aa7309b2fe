package com.yandex.pay.inapps.domain.repositories.paymentresult

import com.yandex.pay.inapps.YPayResult

internal interface IPaymentResultRepository {

    /** The result saved last, or null before the first. */
    val lastResult: YPayResult?

    fun save(result: YPayResult)
}
