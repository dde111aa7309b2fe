/*
 * Holds the form id for one activity component; it is null until set.
 */
package com.yandex.pay.inapps.core.network.session

import com.yandex.pay.inapps.core.di.scopes.ActivityScope
import javax.inject.Inject

@ActivityScope
internal class FormIdHolder @Inject constructor() {

    var formId: String? = null
}
