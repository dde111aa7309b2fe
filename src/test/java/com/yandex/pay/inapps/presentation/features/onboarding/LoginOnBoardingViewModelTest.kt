/*
 * Drives the login onboarding view model, built from a fresh component with an empty
 * SavedStateHandle. Navigation to the payment screen after sign-in must wait until the screen is
 * resumed, and a cancelled sign-in must not navigate. Showing the screen and pressing back must
 * each record an event, and back must finish the flow as Cancelled.
 */
package com.yandex.pay.inapps.presentation.features.onboarding

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.inapps.R
import com.yandex.pay.inapps.YPayResult
import com.yandex.pay.inapps.metricaEvents
import com.yandex.pay.inapps.newComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginOnBoardingViewModelTest {

    private val component = newComponent()
    private val router = component.router()
    private val viewModel = component.loginOnBoardingViewModelFactory().create(SavedStateHandle())

    @Test
    fun `a signed-in payer goes on to the payment once the screen is resumed`() {
        // Resumed and then paused, so the sign-in below completes while the screen is not resumed.
        viewModel.onFragmentResumed()
        viewModel.onFragmentPaused()

        viewModel.startLogin("onboarding")

        assertTrue(component.signInService().isSignedIn)
        // Sign-in has succeeded, but the paused screen must not navigate yet.
        assertTrue(router.backStack.value.isEmpty())

        viewModel.onFragmentResumed()

        // Resuming delivers the held navigation, and it must push exactly one payment screen
        // entry.
        assertEquals(listOf(R.id.ypay_payment_screen), router.backStack.value.map { it.destinationId })
    }

    @Test
    fun `a cancelled sign-in stays on the screen`() {
        // With payerCancels set, signIn reports failure, so there is no navigation to deliver even
        // though the screen is resumed.
        component.signInService().payerCancels = true
        viewModel.onFragmentResumed()

        viewModel.startLogin("onboarding")

        assertTrue(router.backStack.value.isEmpty())
    }

    @Test
    fun `showing the screen and going back are reported, and back finishes the flow`() {
        viewModel.onScreenShow()
        viewModel.onBackPressed()

        assertEquals(YPayResult.Cancelled, router.result.value)
        assertEquals(listOf("Shown", "Cancelled"), metricaEvents())
    }
}
