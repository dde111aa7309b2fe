package com.yandex.pay.inapps.core.di.scopes

import javax.inject.Scope

/**
 * One instance per YPayActivityComponent, that is, per payment activity.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
public annotation class ActivityScope
