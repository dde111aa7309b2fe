/*
 * Hosts a minimal BaseFragment subclass in a Robolectric activity and checks the behaviour the
 * base class gives each screen. It renders the view model's states only while the screen is
 * started, delivers side effects, passes back presses to the shared router, and sets the window's
 * status bar colour. It also turns system bar insets into margins on the root view. Screen records
 * every render and side effect in lists, so tests can compare exact sequences. The view model runs
 * its store on Dispatchers.Main.immediate. Updates reach the screen through the main looper, which
 * is why checks wait with awaitMain.
 */
package com.yandex.pay.inapps.core.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import com.yandex.pay.inapps.R
import com.yandex.pay.inapps.awaitMain
import com.yandex.pay.inapps.core.mvi.components.StoreConfig
import com.yandex.pay.inapps.core.mvi.components.reducer
import com.yandex.pay.inapps.core.navigation.ScreenRoute
import com.yandex.pay.inapps.startActivity
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A screen of the kind that the payment flow's fragments are. */
internal class Screen(private val viewModel: BaseViewModel<String, String>, private val statusBarInset: Boolean) :
    BaseFragment<String, String>() {
    /**
     * Each state passed to render is appended in order, so a test can tell which states reached
     * the screen and which were held back while it was stopped.
     */
    val rendered = mutableListOf<String>()
    val sideEffects = mutableListOf<String>()
    override fun getViewModel() = viewModel
    override fun render(state: String) { rendered += state }
    override fun sideEffect(sideEffect: String) { sideEffects += sideEffect }
    /**
     * BaseFragment reads this when applying insets: the insets test expects false to leave the top
     * margin at 0.
     */
    override fun addStatusBarInset() = statusBarInset
    /**
     * The root view gets its layout params when added to the activity's content FrameLayout.
     * FrameLayout params extend MarginLayoutParams, which is the type the insets test casts to.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FrameLayout(inflater.context)
}

@RunWith(RobolectricTestRunner::class)
class BaseFragmentTest {

    private val activity = startActivity()
    private val router = activity.component.router()
    /**
     * Starts in state "initial" and uses the activity's router, so navigation and back presses
     * made through it appear in router.backStack.
     */
    private val viewModel = object : BaseViewModel<String, String>("initial", StoreConfig(Dispatchers.Main.immediate), router) {}

    /**
     * commitNow adds the screen synchronously, so host returns a screen that already has its view.
     * Each call adds another screen to the same content container.
     */
    private fun host(statusBarInset: Boolean = true) = Screen(viewModel, statusBarInset).also {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    /**
     * setMaxLifecycle caps the screen's state. CREATED stops it without destroying its view, and
     * RESUMED lets it start again.
     */
    private fun Screen.limitTo(state: Lifecycle.State) =
        parentFragmentManager.beginTransaction().setMaxLifecycle(this, state).commitNow()

    @Test
    fun `a hosted screen renders its view model while started and hands back presses to it`() {
        val screen = host()
        viewModel.store.reducer { "loaded" }
        viewModel.store.postSideEffect("copied")
        // Side effects arrive through the main looper, so the test waits for them. By then both
        // the initial state and "loaded" must have rendered, in that order.
        awaitMain { screen.sideEffects == listOf("copied") }
        assertEquals(listOf("initial", "loaded"), screen.rendered)

        // While capped at CREATED the screen is stopped, so the state reduced next must not reach
        // render.
        screen.limitTo(Lifecycle.State.CREATED)
        viewModel.store.reducer { "while stopped" }
        awaitMain { true }
        assertEquals("loaded", screen.rendered.last())
        // Once resumed, the state reduced while stopped must still be rendered, so the update is
        // delivered late rather than lost.
        screen.limitTo(Lifecycle.State.RESUMED)
        awaitMain { screen.rendered.last() == "while stopped" }

        // This puts one entry on the back stack, which the back press below must pop through the
        // activity's dispatcher.
        router.navToScreen(ScreenRoute(R.id.ypay_payment_screen))
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(router.backStack.value.isEmpty())
        // While the screen is shown, the status bar is expected to take the elevated surface
        // colour.
        assertEquals(activity.getColor(com.yandex.pay.inapps.core.design.R.color.ypay_surface_elevated_0), activity.window.statusBarColor)
    }

    @Test
    fun `system bar insets become the view's margins`() {
        // Distinct values 1, 2, 3 and 4 for left, top, right and bottom make each margin traceable
        // to one side.
        val insets = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4)).build()
        // With statusBarInset true the top inset 2 becomes the top margin. With false the top
        // margin stays 0, while the left, right and bottom insets still apply.
        for ((statusBarInset, top) in listOf(true to 2, false to 0)) {
            val view = host(statusBarInset).requireView()
            ViewCompat.dispatchApplyWindowInsets(view, insets)
            val margins = view.layoutParams as ViewGroup.MarginLayoutParams
            assertEquals(listOf(1, top, 3, 4), listOf(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin))
        }
    }
}
