/*
 * Holds one per-activity flag, which is false until a caller sets it.
 */
package com.yandex.pay.inapps.base.core.repositories.settings

import com.yandex.pay.inapps.core.di.scopes.ActivityScope
import javax.inject.Inject

@ActivityScope
internal class WizardSettingsAccessCache @Inject constructor() {

    var isAccessGranted: Boolean = false
}
