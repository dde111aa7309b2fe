package com.yandex.pay.inapps

import android.os.Looper
import com.yandex.pay.inapps.di.activity.DaggerYPayActivityComponent
import com.yandex.pay.inapps.di.activity.YPayActivityComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Starts the program: YPayActivity created, started and resumed. */
internal fun startActivity(): YPayActivity = Robolectric.buildActivity(YPayActivity::class.java).setup().get()

/** The graph of one payment activity, built as YPayActivity builds it. */
internal fun newComponent(): YPayActivityComponent =
    DaggerYPayActivityComponent.factory().create(RuntimeEnvironment.getApplication())

/** The events that Metrica has sent, as their log lines. */
internal fun metricaEvents(): List<String> = ShadowLog.getLogsForTag("Metrica").map { it.msg }

/** Runs the main looper until [condition] holds, giving work on other threads time to finish. */
internal fun awaitMain(condition: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(5)
    }
    throw AssertionError("the condition was not met in time")
}
