/*
 * Checks that finishing the payment flow ends the activity with a result.
 */
package com.yandex.pay.inapps

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class YPayActivityTest {

    @Test
    fun `finishing the payment flow finishes the activity with its result`() {
        val activity = startActivity()
        assertFalse(activity.isFinishing)

        // With no result saved, FinishPaymentHandler finishes with YPayResult.Cancelled, and that
        // is what the result intent must carry.
        activity.component.finishPaymentHandler().finish()

        // The finish does not take effect at once, so the test runs the main looper until the
        // activity is finishing, and only then reads the result.
        awaitMain { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(
            YPayResult.Cancelled,
            shadowOf(activity).resultIntent.getSerializableExtra(YPayActivity.EXTRA_RESULT),
        )
        assertTrue(activity.component.router().backStack.value.isEmpty())
    }
}
