package com.yandex.pay.inapps.core.design.extensions

import android.graphics.Bitmap
import android.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * The function is used to calculate the most popular color in the image.
 *
 * @return an Int representation of a color as [Color.toArgb] or null in case of error.
 * */
public fun Bitmap.getAccentColor(
    clusterSize: Int,
    downScaleTo: Int? = 100,
): Int? {
    // Width and height are both forced to downScaleTo, so the aspect ratio is not kept; the hue
    // counts only need a small sample.
    val image = if (downScaleTo != null) {
        Bitmap.createScaledBitmap(this, downScaleTo, downScaleTo, false) // defaults to 100 x 100
    } else {
        this
    }
    val pixelArray = IntArray(image.width * image.height)
    val pixelMap = IntArray(clusterSize)
    // Degrees per hue bucket, e.g. clusterSize 12 gives 30, so a hue of 200 falls in bucket 6.
    val threshold = HUE.toFloat().div(clusterSize)
    var maxIndex: Int? = null

    image.getPixels(pixelArray, 0, image.width, 0, 0, image.width, image.height)

    try {
        for (i in pixelArray.indices) {
            val color = pixelArray[i]
            val hsv = FloatArray(HSV_COLOR_MODEL_SIZE)

            Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsv)

            val cluster = hsv[0].div(threshold).toInt()

            // Greys, near-whites and dark pixels have unreliable hue, so they are not counted.
            if (hsv[1] <= SATURATION_FILTER || hsv[2] <= VALUE_FILTER) {
                continue // Filters low saturation and value
            }

            pixelMap[cluster] = pixelMap[cluster].inc()

            if (maxIndex == null) {
                maxIndex = cluster
                continue
            }

            // Strict comparison keeps the earlier-reaching bucket on ties.
            if (pixelMap[cluster] > pixelMap[maxIndex]) {
                maxIndex = cluster
            }
        }

        // Null when every pixel was filtered out. For bucket 6 of 12 the result hue is 30 * 6 + 15
        // = 195.
        return maxIndex?.let {
            // Center of the winning hue cluster with full saturation and value
            val accentHsv = floatArrayOf(threshold * it + threshold / 2, 1f, 1f)

            return Color.HSVToColor(accentHsv)
        }
    } catch (e: Exception) {
        return null
    }
}

public fun Bitmap.getAccentColor(
    clusterSize: Int,
    scope: CoroutineScope
): Deferred<Int?> {
    return scope.async {
        getAccentColor(clusterSize)
    }
}

private const val HUE = 360
private const val HSV_COLOR_MODEL_SIZE = 3

private const val SATURATION_FILTER = 0.3F
private const val VALUE_FILTER = 0.3F
