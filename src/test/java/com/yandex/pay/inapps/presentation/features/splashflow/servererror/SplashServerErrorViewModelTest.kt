/*
 * Checks the two exits of the splash server-error view model. Retrying must drop the cached
 * required fields, so that the next getData creates a new entry. It must also replace the whole
 * back stack with one splash screen entry that fades in and out and pops the payment graph
 * inclusively. Closing must set the router's result to Cancelled.
 */
package com.yandex.pay.inapps.presentation.features.splashflow.servererror

import com.yandex.pay.inapps.R
import com.yandex.pay.inapps.YPayResult
import com.yandex.pay.inapps.core.navigation.ScreenRoute
import com.yandex.pay.inapps.core.network.models.session.SessionId
import com.yandex.pay.inapps.newComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashServerErrorViewModelTest {

    private val component = newComponent()
    private val viewModel = component.splashServerErrorViewModelFactory().create()

    @Test
    fun `retrying reloads the server data and restarts at the splash screen`() {
        val repository = component.requiredFieldsRepository()
        // A cached entry for the session and a payment screen on the stack set up the state that
        // restartFlow must clear.
        val before = runBlocking { repository.getData(SessionId("session")) }
        component.router().navToScreen(ScreenRoute(R.id.ypay_payment_screen))

        viewModel.restartFlow()

        // A different handle for the same key shows that the repository's cache was cleared.
        assertNotSame(before, runBlocking { repository.getData(SessionId("session")) })
        val splash = component.router().backStack.value.single()
        assertEquals(R.id.ypay_splash_screen, splash.destinationId)
        val options = splash.navOptions!!
        assertEquals(com.yandex.pay.inapps.core.design.R.anim.ypay_fade_in, options.enterAnim)
        assertEquals(com.yandex.pay.inapps.core.design.R.anim.ypay_fade_out, options.exitAnim)
        // popUpTo the payment graph with inclusive set removes the graph's own entry as well as
        // the screens on it.
        assertEquals(R.id.payment_graph, options.popUpToId)
        assertTrue(options.isPopUpToInclusive())
    }

    @Test
    fun `closing finishes the flow as cancelled`() {
        viewModel.close()

        assertEquals(YPayResult.Cancelled, component.router().result.value)
    }
}
