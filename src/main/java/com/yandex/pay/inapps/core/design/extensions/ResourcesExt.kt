/*
 * Small helpers over Android resources: a night-mode check, a drawable lookup through the view's
 * context, and reading a dimension.
 */
package com.yandex.pay.inapps.core.design.extensions

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Masks uiMode down to its night bits, so other mode flags never change the answer; an undefined
 * night mode reads as false.
 */
internal val Resources.isDarkMode: Boolean
    get() = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

internal fun View.getCompatDrawable(@DrawableRes drawableRes: Int): Drawable? =
    ContextCompat.getDrawable(context, drawableRes)

internal fun Context.getDimension(@DimenRes res: Int): Float = resources.getDimension(res)
