/*
 * Dagger qualifier that marks the application Context among the graph's bindings.
 */
package com.yandex.pay.inapps.core.di.context

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ApplicationContext
