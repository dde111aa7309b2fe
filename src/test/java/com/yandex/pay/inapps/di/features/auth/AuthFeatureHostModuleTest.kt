/*
 * Checks that the component supplies one AuthFeatureImpl per component: the same instance on
 * repeated calls, and a different one from another component. Its auth flow must succeed through
 * the component's sign-in service.
 */
package com.yandex.pay.inapps.di.features.auth

import com.yandex.pay.inapps.feature.auth.api.model.AuthorizationFlowEvent
import com.yandex.pay.inapps.feature.auth.impl.AuthFeatureImpl
import com.yandex.pay.inapps.newComponent
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthFeatureHostModuleTest {

    @Test
    fun `the component provides one registered auth feature that signs in through its host`() {
        val component = newComponent()
        val authFeature = component.authFeature()

        assertTrue(authFeature is AuthFeatureImpl)
        assertSame(authFeature, component.authFeature())
        assertNotSame(authFeature, newComponent().authFeature())
        // toList collects until the flow completes, so the flow must emit exactly one Succeeded
        // and then finish.
        assertEquals(listOf(AuthorizationFlowEvent.Succeeded), runBlocking { authFeature.startAuth().toList() })
        assertTrue(component.signInService().isSignedIn)
    }
}
