package com.yandex.pay.inapps.core.network.metrica

import android.util.Log
import javax.inject.Inject

/**
 * Sends analytics events. There is no analytics service here, so each event is written to the
 * platform log under the tag "Metrica".
 */
internal class Metrica @Inject constructor() {

    fun send(event: Any) {
        Log.i(TAG, event.toString())
    }

    private companion object {
        const val TAG = "Metrica"
    }
}
