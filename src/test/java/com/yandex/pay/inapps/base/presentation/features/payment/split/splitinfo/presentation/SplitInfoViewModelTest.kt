/*
 * Checks the split info screen: isUpgraded comes from the SavedStateHandle and is false when the
 * handle is empty, the split link opens the external link screen with the url under ARGS, and
 * close empties the back stack again.
 */
package com.yandex.pay.inapps.base.presentation.features.payment.split.splitinfo.presentation

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.inapps.R
import com.yandex.pay.inapps.newComponent
import com.yandex.pay.inapps.presentation.navigation.FeatureRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplitInfoViewModelTest {

    private val component = newComponent()

    @Test
    fun `the split info opens its link and closes`() {
        // Each create() call builds a separate view model, so the second one, made from an empty
        // handle, shows the default.
        val viewModel = component.splitInfoViewModelFactory().create(SavedStateHandle(mapOf("isUpgraded" to true)))
        assertTrue(viewModel.store.stateFlow.value.isUpgraded)
        assertFalse(component.splitInfoViewModelFactory().create(SavedStateHandle()).store.stateFlow.value.isUpgraded)

        viewModel.openSplitLink()
        val link = component.router().backStack.value.single()
        assertEquals(R.id.ypay_external_link_screen, link.destinationId)
        // The url is read back from the route's args, under the key that FeatureRoutes used for
        // it.
        assertEquals("https://installments.example", link.args!!.getString(FeatureRoutes.ARGS))

        viewModel.close()
        assertTrue(component.router().backStack.value.isEmpty())
    }
}
