/*
 * Tests the user settings screen against the component's test payment server: the rows it lists,
 * what clicks on them do, the wizard settings unlocked by title clicks, the back press, and how
 * the billing row reads the required fields and the contact. Each test sets the server's answers
 * before it creates the view model, then runs the main looper until the rows appear.
 */
package com.yandex.pay.inapps.base.presentation.features.usersettings

import com.yandex.pay.inapps.R
import com.yandex.pay.inapps.awaitMain
import com.yandex.pay.inapps.base.core.models.contacts.BillingContact
import com.yandex.pay.inapps.base.core.models.contacts.Field
import com.yandex.pay.inapps.base.core.models.contacts.ValidationStatus
import com.yandex.pay.inapps.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.inapps.base.utils.phoneToUiStyle
import com.yandex.pay.inapps.core.navigation.ScreenRoute
import com.yandex.pay.inapps.di.activity.YPayActivityComponent
import com.yandex.pay.inapps.metricaEvents
import com.yandex.pay.inapps.newComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.yandex.pay.inapps.core.strings.R as Strings

@RunWith(RobolectricTestRunner::class)
class UserSettingsViewModelTest {

    private val component = newComponent()

    /**
     * Sets the server's answers before creating the view model, which reads them when it loads,
     * then waits until the list is filled; by default email and phone are both required and there
     * is no contact.
     */
    private fun openSettings(
        fields: List<Field> = listOf(Field.EMAIL, Field.PHONE),
        contact: BillingContact? = null,
        component: YPayActivityComponent = this.component,
    ): UserSettingsViewModel {
        component.paymentServer().renderDetailsAnswer = { RequiredFields(fields) }
        component.paymentServer().billingContact = contact
        return component.userSettingsViewModelFactory().create().also { viewModel ->
            awaitMain { viewModel.store.stateFlow.value.items.isNotEmpty() }
        }
    }

    /** The billing row of a new session's settings screen. */
    private fun billingRow(fields: List<Field>, contact: BillingContact?) =
        openSettings(fields, contact, newComponent()).store.stateFlow.value.items[1] as UserSettingsItem.ListItem

    /**
     * The secondary text in which the billing row shows a readable phone or email.
     */
    private fun text(value: String) = SettingsText.Text(value, TextType.SECONDARY)

    /**
     * The negative resource text the billing row shows for a field that must be fixed.
     */
    private fun error(res: Int) = SettingsText.ResText(res, TextType.NEGATIVE)

    /**
     * A valid contact shows both lines, the phone 79161234567 as +7 916 123-45-67 and the email as
     * it is, and opening the screen logs exactly one ShowScreen event.
     */
    @Test
    fun `the screen lists the account and the payer's contact from the server`() {
        val items = openSettings(contact = BillingContact("79161234567", "payer@mail.example", ValidationStatus.VALID)).store.stateFlow.value.items

        assertEquals(listOf("ShowScreen"), metricaEvents())
        assertEquals(
            listOf(
                UserSettingsItem.ListItem(
                    "ACCOUNT_ITEM",
                    SettingsText.ResText(Strings.string.ypay_user_settings_account_title),
                    SettingsText.ResText(Strings.string.ypay_user_settings_account_subtitle, TextType.SECONDARY),
                ),
                UserSettingsItem.ListItem(
                    "BILLING_CONTACT_ITEM",
                    SettingsText.ResText(Strings.string.ypay_user_settings_billing_contact_title),
                    text("+7 916 123-45-67"),
                    text("payer@mail.example"),
                ),
            ),
            items,
        )
    }

    @Test
    fun `row clicks start the sign-in and open the billing contacts`() {
        val viewModel = openSettings()

        // Clicks go by item id: ACCOUNT_ITEM signs in, BILLING_CONTACT_ITEM opens billing
        // contacts, and an unknown id does nothing, so only one route is on the back stack.
        viewModel.onListItemClick("ACCOUNT_ITEM")
        viewModel.onListItemClick("BILLING_CONTACT_ITEM")
        viewModel.onListItemClick("UNKNOWN")

        assertTrue(component.signInService().isSignedIn)
        assertEquals(listOf(R.id.ypay_billing_contacts_screen), component.router().backStack.value.map { it.destinationId })
    }

    @Test
    fun `the third title click unlocks the wizard settings`() {
        val viewModel = openSettings()

        // Two clicks do not unlock it; the third grants access in wizardSettingsAccessCache and
        // shows the entry.
        repeat(2) { viewModel.onTitleClick() }
        assertFalse(viewModel.store.stateFlow.value.isWizardSettingsVisible)
        viewModel.onTitleClick()

        assertTrue(viewModel.wizardSettingsAccessCache.isAccessGranted)
        assertTrue(viewModel.store.stateFlow.value.isWizardSettingsVisible)
        viewModel.onWizardSettingsClick()
        assertEquals(R.id.ypay_wizard_settings_screen, component.router().backStack.value.single().destinationId)
    }

    @Test
    fun `back reports the close and goes back`() {
        val viewModel = openSettings()
        // A screen is pushed first so that back has a route to pop.
        component.router().navToScreen(ScreenRoute(R.id.ypay_payment_screen))

        viewModel.onBackPressed()

        assertEquals("CloseScreen", metricaEvents().last())
        assertTrue(component.router().backStack.value.isEmpty())
    }

    @Test
    fun `billing row branches and phone formatting`() {
        val both = listOf(Field.EMAIL, Field.PHONE)
        val contact = BillingContact("89161234567", "payer@mail.example", ValidationStatus.VALID)
        val invalid = contact.copy(validationStatus = ValidationStatus.INVALID)

        // Both fields required: with no contact, or with a phone too short to format such as 123,
        // the subtitle is hidden.
        assertEquals(SettingsText.Hidden, billingRow(both, null).subtitle)
        assertEquals(SettingsText.Hidden, billingRow(both, contact.copy(phone = "123")).subtitle)
        // An INVALID status shows the phone error and hides the details line.
        assertEquals(error(Strings.string.ypay_billing_contact_phone_field_in_error), billingRow(both, invalid).subtitle)
        assertEquals(SettingsText.Hidden, billingRow(both, invalid).details)

        // Email alone: a valid email is shown, while a missing email or an INVALID status gives
        // the email error.
        assertEquals(text("payer@mail.example"), billingRow(listOf(Field.EMAIL), contact).subtitle)
        assertEquals(error(Strings.string.ypay_billing_contact_email_field_in_error), billingRow(listOf(Field.EMAIL), contact.copy(email = null)).subtitle)
        assertEquals(error(Strings.string.ypay_billing_contact_email_field_in_error), billingRow(listOf(Field.EMAIL), invalid).subtitle)

        // Phone alone: 89161234567 is shown as +7 916 123-45-67, while +1 555 or an INVALID status
        // gives the phone error.
        assertEquals(text("+7 916 123-45-67"), billingRow(listOf(Field.PHONE), contact).subtitle)
        assertEquals(error(Strings.string.ypay_billing_contact_phone_field_in_error), billingRow(listOf(Field.PHONE), contact.copy(phone = "+1 555")).subtitle)
        assertEquals(error(Strings.string.ypay_billing_contact_phone_field_in_error), billingRow(listOf(Field.PHONE), invalid).subtitle)

        // With no required fields there is no subtitle, even when a contact exists.
        assertEquals(SettingsText.Hidden, billingRow(emptyList(), contact).subtitle)

        // Eleven digits after +7 are grouped as +7 916 123-45-67; a leading 6, only ten digits, or
        // a letter among the digits gives null.
        assertEquals("+7 916 123-45-67", "+79161234567".phoneToUiStyle())
        assertNull("69161234567".phoneToUiStyle())
        assertNull("7916123456".phoneToUiStyle())
        assertNull("7916123456a".phoneToUiStyle())
    }
}
