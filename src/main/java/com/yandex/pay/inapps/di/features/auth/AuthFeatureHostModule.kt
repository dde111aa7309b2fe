/*
 * Wires the auth feature into the activity-scoped Dagger graph: the activity component itself
 * serves as the feature's init dependencies, and the feature instance comes from a registered
 * factory.
 */
package com.yandex.pay.inapps.di.features.auth

import com.yandex.pay.inapps.core.di.feature.FeatureFactory
import com.yandex.pay.inapps.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.inapps.core.di.scopes.ActivityScope
import com.yandex.pay.inapps.di.activity.YPayActivityComponent
import com.yandex.pay.inapps.feature.auth.api.AuthFeature
import com.yandex.pay.inapps.feature.auth.impl.api.AuthFeatureModule
import com.yandex.pay.inapps.feature.auth.impl.api.dependencies.InitAuthDependencies
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module(includes = [AuthFeatureModule::class])
interface AuthFeatureHostModule {

    @Binds
    fun bindAuthFeatureDependencies(component: YPayActivityComponent): InitAuthDependencies

    companion object {
        @ActivityScope
        @Provides
        fun provideAuthFeature(featuresFactoriesHolder: FeaturesFactoriesHolder): AuthFeature {
            // Looks up the factory keyed by AuthFeature's class and creates one instance; if no
            // factory is registered, the null result makes the cast throw.
            return featuresFactoriesHolder.features[AuthFeature::class.java]?.create() as AuthFeature
        }
    }
}
