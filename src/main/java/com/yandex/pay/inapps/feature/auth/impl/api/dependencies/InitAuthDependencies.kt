package com.yandex.pay.inapps.feature.auth.impl.api.dependencies

import com.yandex.pay.inapps.feature.auth.impl.SignInService

/**
 * What the sign-in needs from the component that hosts it.
 */
public interface InitAuthDependencies {

    public fun signInService(): SignInService
}
