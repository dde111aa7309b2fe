package com.yandex.pay.inapps.base.core.models.contacts

/**
 * The contact that the payer chose for the receipt, and whether the server found it valid.
 */
internal data class BillingContact(
    val phone: String?,
    val email: String?,
    val validationStatus: ValidationStatus,
)

internal enum class ValidationStatus(val isError: Boolean) {
    VALID(false),
    INVALID(true),
}
