package com.yandex.pay.inapps.core.di.feature

import javax.inject.Inject

/**
 * The factories that the feature modules register, under the class of the feature each makes.
 */
public class FeaturesFactoriesHolder @Inject constructor(
    public val features: Map<Class<*>, @JvmSuppressWildcards FeatureFactory<*>>,
)
