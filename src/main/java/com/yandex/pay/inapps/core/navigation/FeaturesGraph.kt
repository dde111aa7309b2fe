package com.yandex.pay.inapps.core.navigation

import dagger.MapKey
import kotlin.reflect.KClass

/**
 * A feature that builds the routes to its screens. The destinations map holds each feature under
 * its interface's class.
 */
internal interface FeaturesGraph

@MapKey
internal annotation class FeaturesGraphKey(val value: KClass<out FeaturesGraph>)
