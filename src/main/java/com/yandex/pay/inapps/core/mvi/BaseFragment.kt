/*
 * Ties an MVI view model to a fragment and its window. On attach, back presses go to the view
 * model. On view creation the fragment becomes the root view's insets listener, tints the status
 * bar and sets its icon contrast by dark mode, then feeds state to render and effects to
 * sideEffect.
 */
package com.yandex.pay.inapps.core.mvi

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.yandex.pay.inapps.core.design.extensions.isDarkMode
import com.yandex.pay.inapps.core.mvi.components.observe

internal abstract class BaseFragment<STATE : Any, SIDE_EFFECT : Any> : Fragment, OnApplyWindowInsetsListener {

    constructor() : super()
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    protected abstract fun getViewModel(): BaseViewModel<STATE, SIDE_EFFECT>

    protected open fun render(state: STATE) {}

    protected open fun sideEffect(sideEffect: SIDE_EFFECT) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so it intercepts back only while the
        // fragment is started and is removed when it is destroyed; while active, the view model
        // alone decides what back does.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            getViewModel().onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view, this)
        // Light mode gets dark status bar icons, and dark mode gets light ones.
        setupStatusBarColors(statusBarColor, !requireContext().resources.isDarkMode)
        // Bound to the view lifecycle, not the fragment's, because the view can be destroyed and
        // recreated while the fragment lives.
        getViewModel().observe(
            owner = viewLifecycleOwner,
            onRender = { render(it) },
            onSideEffect = { sideEffect(it) }
        )
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // For example, a status bar of 24 and a navigation bar of 48 give margins (0, 24, 0, 48),
        // or (0, 0, 0, 48) when addStatusBarInset is false.
        val topInset = if (addStatusBarInset()) systemBars.top else 0
        val bottomInset = systemBars.bottom
        val rightInset = systemBars.right
        val leftInset = systemBars.left

        // The root view's layout params must be MarginLayoutParams, or this cast throws.
        val mlp = view.layoutParams as ViewGroup.MarginLayoutParams
        mlp.setMargins(leftInset, topInset, rightInset, bottomInset)
        view.layoutParams = mlp
        return WindowInsetsCompat.Builder(insets)
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(leftInset, topInset, rightInset, bottomInset))
            .build()
    }

    protected open fun setupSystemBarColors(systemBarColor: Int, isDarkSystemNavigation: Boolean) {
        requireActivity().window.navigationBarColor = requireContext().getColor(systemBarColor)
    }

    protected open fun setupStatusBarColors(statusBarColor: Int, isDarkText: Boolean) {
        requireActivity().window.statusBarColor =
            requireContext().getColor(statusBarColor)

        WindowCompat.getInsetsController(
            requireActivity().window,
            requireActivity().window.decorView,
        ).isAppearanceLightStatusBars = isDarkText
    }

    private val statusBarColor: Int = com.yandex.pay.inapps.core.design.R.color.ypay_surface_elevated_0

    /**
     * Override to return false to let content sit under the status bar with no top margin.
     */
    protected open fun addStatusBarInset(): Boolean = true
}
