/*
 * Stand-in for the sign-in service, which is not rebuilt here: the payer signs in at once, unless
 * a test makes the payer close the sign-in instead.
 */
package com.yandex.pay.inapps.feature.auth.impl

import com.yandex.pay.inapps.core.di.scopes.ActivityScope
import javax.inject.Inject

@ActivityScope
public class SignInService @Inject constructor() {

    public var payerCancels: Boolean = false

    public var isSignedIn: Boolean = false
        private set

    /**
     * Returns whether the payer is signed in afterwards.
     */
    public fun signIn(): Boolean {
        if (!payerCancels) isSignedIn = true
        return isSignedIn
    }
}
