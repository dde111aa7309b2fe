/*
 * A single-method interface, usable as a lambda, that creates a feature.
 */
package com.yandex.pay.inapps.core.di.feature

public fun interface FeatureFactory<FEATURE : Any> {

    public fun create(): FEATURE
}
