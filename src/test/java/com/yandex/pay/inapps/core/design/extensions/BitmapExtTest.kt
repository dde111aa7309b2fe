/*
 * Checks getAccentColor on small Robolectric bitmaps. The tests expect it to group pixel hues into
 * clusterSize equal hue ranges, pick the range with the most pixels, and return the colour at that
 * range's middle hue with full saturation and value. They expect null when the pixels are grey,
 * dark or near white. Three entry points must give the same answer: the default call, the call
 * with downScaleTo = null, and the overload that takes a coroutine scope.
 */
package com.yandex.pay.inapps.core.design.extensions

import android.graphics.Bitmap
import android.graphics.Color
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BitmapExtTest {

    /** A 10 x 10 bitmap with [count] pixels of [main] and the rest [rest]. */
    private fun bitmap(main: Int, count: Int, rest: Int): Bitmap =
        Bitmap.createBitmap(IntArray(100) { if (it < count) main else rest }, 10, 10, Bitmap.Config.ARGB_8888)

    @Test
    fun `the accent is the centre hue of the most common colour cluster`() {
        // 60 of the 100 pixels are blue and 40 are red, so the blue cluster must win on pixel
        // count alone, even though red is just as saturated.
        val mostlyBlue = bitmap(Color.rgb(0, 0, 230), 60, Color.rgb(230, 0, 0))
        // Twelve clusters make each range 30 degrees wide, so the expected centre is 240 + 30 / 2.
        val blueCentre = Color.HSVToColor(floatArrayOf(255f, 1f, 1f)) // hue 240 falls in 240..270 of 12 clusters

        assertEquals(blueCentre, mostlyBlue.getAccentColor(clusterSize = 12))
        assertEquals(blueCentre, mostlyBlue.getAccentColor(clusterSize = 12, downScaleTo = null))
        // The overload that takes a scope returns an awaitable result, and awaiting it must give
        // the same colour as the direct calls.
        assertEquals(blueCentre, runBlocking { mostlyBlue.getAccentColor(12, this).await() })
    }

    @Test
    fun `a hue in the last cluster counts when the clusters do not divide 360`() {
        // 360 / 7 is about 51.43, so the last range runs from about 308.57 to 360, and a hue this
        // close to 360 must land in index 6. Every pixel is red, so the BLACK argument goes
        // unused.
        val red = bitmap(Color.rgb(230, 0, 10), 100, Color.BLACK) // hue 357.4, cluster 6 of 7

        // The expected centre is 308.57 + 25.71, about 334.29 degrees.
        assertEquals(Color.HSVToColor(floatArrayOf(360f / 7 * 6 + 360f / 7 / 2, 1f, 1f)), red.getAccentColor(clusterSize = 7))
    }

    @Test
    fun `grey, dark and white pixels give no accent`() {
        // Per the test's name, grey has no hue worth counting, and rgb(20, 10, 60) is dark, with
        // value 60 / 255 ≈ 0.24. Neither kind may form a winning cluster.
        assertNull(bitmap(Color.GRAY, 40, Color.rgb(20, 10, 60)).getAccentColor(12))
        // rgb(200, 190, 185) is near white, with saturation (200 - 185) / 200 = 0.075, so together
        // with pure white it must yield no accent.
        assertNull(bitmap(Color.WHITE, 50, Color.rgb(200, 190, 185)).getAccentColor(12))
    }
}
