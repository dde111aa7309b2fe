package com.yandex.pay.inapps

import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts the program: YPayActivity created, started and resumed. */
internal fun startActivity(): YPayActivity = Robolectric.buildActivity(YPayActivity::class.java).setup().get()

/** Runs the main looper until [condition] holds, giving work on other threads time to finish. */
internal fun awaitMain(condition: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(5)
    }
    throw AssertionError("the condition was not met in time")
}
