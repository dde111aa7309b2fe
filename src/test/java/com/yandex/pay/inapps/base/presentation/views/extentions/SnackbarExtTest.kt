/*
 * Checks the snackbar: an event emitted in a started YPayActivity shows a title formatted with its
 * args, an optional subtitle, and an icon, at the top centre with margins taken from dimensions.
 * createSnackbar is also called directly, without a subtitle and on a view that has no parent to
 * hold the snackbar, which gives null.
 */
package com.yandex.pay.inapps.base.presentation.views.extentions

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.yandex.pay.inapps.awaitMain
import com.yandex.pay.inapps.base.R
import com.yandex.pay.inapps.base.data.channels.snackbar.SnackbarEvent
import com.yandex.pay.inapps.startActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SnackbarExtTest {

    private val activity = startActivity()

    @Test
    fun `an emitted snackbar shows at the top with its title, subtitle and icon`() {
        // The title is a Material pattern string, so its format args can be checked: 3 and 10 give
        // 3/10.
        activity.component.snackbarDataEmitter().emitSnackbarData(
            SnackbarEvent.Show(
                titleRes = com.google.android.material.R.string.character_counter_pattern,
                titleArgs = listOf(3, 10),
                subtitleRes = com.yandex.pay.inapps.core.strings.R.string.ypay_copied,
                iconRes = com.yandex.pay.inapps.core.design.R.drawable.ypay_bg_snackbar,
            )
        )

        // The snackbar is not shown at once, so the test runs the main looper until the title view
        // exists.
        awaitMain { activity.findViewById<View>(R.id.ypay_snackbar_title) != null }
        val title = activity.findViewById<TextView>(R.id.ypay_snackbar_title)
        assertEquals("3/10", title.text.toString())
        val subtitle = activity.findViewById<TextView>(R.id.ypay_snackbar_subtitle)
        assertEquals(View.VISIBLE, subtitle.visibility)
        assertEquals("Copied", subtitle.text.toString())
        assertNotNull(activity.findViewById<ImageView>(R.id.ypay_snackbar_icon).drawable)

        // title < its column < the inflated snackbar view < the snackbar's own layout
        val params = (title.parent.parent.parent as View).layoutParams as FrameLayout.LayoutParams
        val resources = activity.resources
        // The snackbar sits at the top, centred horizontally, with the same margin on the left and
        // the right.
        assertEquals(Gravity.TOP or Gravity.CENTER_HORIZONTAL, params.gravity)
        assertEquals(resources.getDimension(com.yandex.pay.inapps.core.typography.R.dimen.ypay_snackbar_margin_top).toInt(), params.topMargin)
        val horizontal = resources.getDimension(com.yandex.pay.inapps.core.typography.R.dimen.ypay_snackbar_margin_horizontal).toInt()
        assertEquals(horizontal, params.leftMargin)
        assertEquals(horizontal, params.rightMargin)
    }

    @Test
    fun `a snackbar without a subtitle hides it`() {
        // createSnackbar is called on the content view; with no subtitleRes given, the subtitle
        // view is GONE.
        val snackbar = activity.findViewById<View>(android.R.id.content)
            .createSnackbar(SnackbarEvent.Show(com.yandex.pay.inapps.core.strings.R.string.ypay_copied))!!

        assertEquals("Copied", snackbar.view.findViewById<TextView>(R.id.ypay_snackbar_title).text.toString())
        assertEquals(View.GONE, snackbar.view.findViewById<View>(R.id.ypay_snackbar_subtitle).visibility)
    }

    @Test
    fun `a view with no suitable parent gives no snackbar`() {
        // A TextView that is not attached to any layout has no parent to host a snackbar, so the
        // result is null.
        assertNull(TextView(activity).createSnackbar(SnackbarEvent.Show(com.yandex.pay.inapps.core.strings.R.string.ypay_copied)))
    }
}
