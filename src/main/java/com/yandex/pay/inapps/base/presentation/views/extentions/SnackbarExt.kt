/*
 * Builds a Material Snackbar that shows a custom inflated layout pinned to the top centre of its
 * parent. It resolves the title from a resource with arguments and adds an optional subtitle and
 * icon. createSnackbar makes an empty-text Snackbar, swaps its background and fills the inflated
 * view. It then inserts that view into the Snackbar's frame and repositions the frame. Null is
 * returned when the Snackbar cannot be created for this view.
 */
package com.yandex.pay.inapps.base.presentation.views.extentions

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.snackbar.Snackbar
import com.yandex.pay.inapps.base.R
import com.yandex.pay.inapps.base.data.channels.snackbar.SnackbarEvent
import com.yandex.pay.inapps.core.design.extensions.getCompatDrawable
import com.yandex.pay.inapps.core.design.extensions.getDimension

internal fun View.createSnackbar(data: SnackbarEvent.Show): Snackbar? {
    // titleArgs are spread as format varargs, so their count and order must match the placeholders
    // in titleRes.
    val title: String = resources.getString(data.titleRes, *data.titleArgs.toTypedArray())

    // Snackbar.make throws IllegalArgumentException when it finds no suitable parent. That case
    // becomes null, and the null return happens at the Elvis below.
    val snackbar = try {
        Snackbar.make(this, "", data.duration)
    } catch (e: IllegalArgumentException) {
        null
    }

    // Inflated with no parent, so the root's layout_* attributes are not applied.
    val snackView = LayoutInflater.from(context).inflate(R.layout.ypay_view_snackbar, null)

    val snackbarLayout = (snackbar ?: return null).view as FrameLayout
    snackbarLayout.background = snackbarLayout.getCompatDrawable(
        drawableRes = com.yandex.pay.inapps.core.design.R.drawable.ypay_bg_snackbar
    )

    fillSnackbar(
        snackView = snackView,
        title = title,
        subtitle = data.subtitleRes,
        icon = data.iconRes?.let { snackbarLayout.getCompatDrawable(drawableRes = it) },
    )

    // Added as the first child, ahead of the content view the Snackbar already holds.
    snackbarLayout.addView(snackView, 0)

    updateSnackbarHolderLayoutParams(snackbarLayout)

    return snackbar
}

/**
 * The inflated layout must contain the title, subtitle and icon ids.
 */
private fun fillSnackbar(
    snackView: View,
    title: String,
    @StringRes subtitle: Int?,
    icon: Drawable?,
) {
    val titleView = snackView.findViewById<TextView>(R.id.ypay_snackbar_title)
    val subtitleView = snackView.findViewById<TextView>(R.id.ypay_snackbar_subtitle)
    val iconView = snackView.findViewById<ImageView>(R.id.ypay_snackbar_icon)

    titleView.text = title

    // GONE removes the subtitle's space entirely. VISIBLE is set explicitly in the other branch so
    // the view shows regardless of the layout default.
    if (subtitle == null) {
        subtitleView.visibility = View.GONE
    } else {
        subtitleView.visibility = View.VISIBLE
        subtitleView.text = snackView.context.getString(subtitle)
    }

    // With no icon, the image view keeps whatever the layout defines.
    if (icon != null) {
        iconView.setImageDrawable(icon)
    }
}

/**
 * The Snackbar frame's params are either FrameLayout or CoordinatorLayout params depending on its
 * parent. Both branches apply top-centre gravity, a top margin and equal side margins; any other
 * params type fails the cast.
 */
private fun updateSnackbarHolderLayoutParams(snackbarLayout: View) {
    val context: Context = snackbarLayout.context
    val params = snackbarLayout.layoutParams
    if (params is FrameLayout.LayoutParams) {
        params.apply {
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            topMargin = context.getDimension(com.yandex.pay.inapps.core.typography.R.dimen.ypay_snackbar_margin_top).toInt()
            rightMargin =
                context.getDimension(com.yandex.pay.inapps.core.typography.R.dimen.ypay_snackbar_margin_horizontal)
                    .toInt()
            leftMargin =
                context.getDimension(com.yandex.pay.inapps.core.typography.R.dimen.ypay_snackbar_margin_horizontal)
                    .toInt()
        }
        // Reassigning the params makes the view request a new layout with the changed values.
        snackbarLayout.layoutParams = params
    } else {
        with(params as CoordinatorLayout.LayoutParams) {
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            topMargin = context.getDimension(com.yandex.pay.inapps.core.typography.R.dimen.ypay_snackbar_margin_top).toInt()
            rightMargin =
                context.getDimension(com.yandex.pay.inapps.core.typography.R.dimen.ypay_snackbar_margin_horizontal)
                    .toInt()
            leftMargin =
                context.getDimension(com.yandex.pay.inapps.core.typography.R.dimen.ypay_snackbar_margin_horizontal)
                    .toInt()
        }
        snackbarLayout.layoutParams = params
    }
}
