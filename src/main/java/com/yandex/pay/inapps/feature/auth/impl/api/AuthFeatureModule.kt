/*
 * A Dagger module that puts a factory of AuthFeatureImpl into a multibound map keyed by a class.
 */
package com.yandex.pay.inapps.feature.auth.impl.api

import com.yandex.pay.inapps.core.di.feature.FeatureFactory
import com.yandex.pay.inapps.feature.auth.api.AuthFeature
import com.yandex.pay.inapps.feature.auth.impl.AuthFeatureImpl
import com.yandex.pay.inapps.feature.auth.impl.api.dependencies.InitAuthDependencies
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Registers the factory of AuthFeature in FeaturesFactoriesHolder.
 */
@Module
public object AuthFeatureModule {

    @Provides
    @IntoMap
    @ClassKey(AuthFeature::class)
    public fun provideAuthFeatureFactory(dependencies: InitAuthDependencies): FeatureFactory<*> =
        FeatureFactory { AuthFeatureImpl(dependencies) }
}
