package com.yandex.pay.inapps.base.core.models.renderdetails

import com.yandex.pay.inapps.base.core.models.contacts.Field

/**
 * The contact fields that the order requires from the payer.
 */
internal data class RequiredFields(val billingFields: List<Field>)
