/*
 * Drives a settings screen listing an account row and a billing contact row. On creation it sends
 * a show-screen event and collects the combined required-fields and selected-contact flows,
 * rebuilding both rows on every emission. Row clicks are dispatched by item key to login or to
 * billing contacts navigation. Repeated title clicks set an access flag in the injected cache,
 * which reveals a wizard settings entry that navigates locally. Back presses log a close event
 * before the inherited back behaviour runs.
 */
package com.yandex.pay.inapps.base.presentation.features.usersettings

import com.yandex.pay.inapps.base.core.models.contacts.BillingContact
import com.yandex.pay.inapps.base.core.models.contacts.Field
import com.yandex.pay.inapps.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.inapps.base.core.repositories.settings.WizardSettingsAccessCache
import com.yandex.pay.inapps.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase
import com.yandex.pay.inapps.base.core.usecases.order.GetRequiredFieldsFlowUseCase
import com.yandex.pay.inapps.base.metrica.events.EventUserSettings
import com.yandex.pay.inapps.base.presentation.navigation.api.BillingContactsFeature
import com.yandex.pay.inapps.base.presentation.navigation.api.UserSettingsFeature
import com.yandex.pay.inapps.base.utils.phoneToUiStyle
import com.yandex.pay.inapps.core.mvi.components.intent
import com.yandex.pay.inapps.core.mvi.components.reducer
import com.yandex.pay.inapps.core.mvi.usecases.execute
import com.yandex.pay.inapps.core.navigation.FeaturesGraph
import com.yandex.pay.inapps.core.network.metrica.Metrica
import com.yandex.pay.inapps.core.strings.R
import com.yandex.pay.inapps.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.inapps.core.mvi.components.StoreConfig
import com.yandex.pay.inapps.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.inapps.feature.auth.api.AuthFeature
import com.yandex.pay.inapps.feature.auth.api.BaseLoginViewModel
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

internal class UserSettingsViewModel @AssistedInject constructor(
    router: FullscreenRouter,
    storeConfig: StoreConfig,
    authFeature: AuthFeature,
    private val getRequiredFieldsFlowUseCase: GetRequiredFieldsFlowUseCase,
    private val getSelectedBillingContactFlowUseCase: GetSelectedBillingContactFlowUseCase,
    private val metrica: Metrica,
    internal val wizardSettingsAccessCache: WizardSettingsAccessCache,
    private val destinations: @JvmSuppressWildcards Map<Class<out FeaturesGraph>, FeaturesGraph>
) : BaseLoginViewModel<UserSettingsState, UserSettingsEffect>(
    storeConfig,
    router,
    UserSettingsState.default(),
    metrica,
    authFeature
) {

    init {
        initViewModel()
    }

    /**
     * itemId is matched against the keys given to the rows built below; any other key is ignored.
     */
    fun onListItemClick(itemId: String) {
        when (itemId) {
            // startLogin is inherited from BaseLoginViewModel and receives LOGIN_SOURCE as its
            // source argument.
            ACCOUNT_ITEM -> startLogin(LOGIN_SOURCE)

            BILLING_CONTACT_ITEM -> {
                val destination = destinations[BillingContactsFeature::class.java]
                // The map must contain a BillingContactsFeature entry, since the cast throws when
                // the lookup returns null.
                val billingContactsScreen = (destination as BillingContactsFeature).createFeatureRoute()
                router.navToScreen(billingContactsScreen)
            }

            else -> {}
        }
    }

    /**
     * The close event is sent before super so that it goes out before the inherited back handling
     * runs.
     */
    override fun onBackPressed() {
        metrica.send(EventUserSettings.CloseScreen)
        super.onBackPressed()
    }

    private fun initViewModel() {
        // All collection happens inside one intent. collect() suspends while the flows keep
        // emitting, and combine emits only after each source has produced at least one value.
        intent {
            metrica.send(EventUserSettings.ShowScreen)

            combine(
                getRequiredFieldsFlowUseCase.execute(),
                getSelectedBillingContactFlowUseCase.execute()
            ) { requiredFields, selectedContact ->
                reducer {
                    // Both rows are replaced on every emission. The account row never changes;
                    // only the billing row depends on the flow values.
                    copy(
                        items = listOf(
                            createAccountItem(),
                            createBillingContactItem(requiredFields, selectedContact)
                        )
                    )
                }
            }.collect()
        }
    }

    private fun createAccountItem(): UserSettingsItem {
        return UserSettingsItem.ListItem(
            key = ACCOUNT_ITEM,
            title = SettingsText.ResText(R.string.ypay_user_settings_account_title),
            subtitle = SettingsText.ResText(R.string.ypay_user_settings_account_subtitle, TextType.SECONDARY)
        )
    }

    /**
     * The billing row's subtitle and details depend on which of EMAIL and PHONE the order requires
     * and on the selected contact's validation status.
     */
    private fun createBillingContactItem(
        requiredFields: RequiredFields,
        selectedContact: BillingContact?
    ): UserSettingsItem {
        // With no selected contact the row shows only its title, whatever fields are required.
        if (selectedContact == null) {
            return UserSettingsItem.ListItem(
                key = BILLING_CONTACT_ITEM,
                title = SettingsText.ResText(R.string.ypay_user_settings_billing_contact_title)
            )
        }

        var item = UserSettingsItem.ListItem(
            key = BILLING_CONTACT_ITEM,
            title = SettingsText.ResText(R.string.ypay_user_settings_billing_contact_title)
        )

        // When neither EMAIL nor PHONE is required, no branch matches and the title-only item is
        // returned unchanged.
        when {
            requiredFields.billingFields.contains(Field.EMAIL) &&
                    requiredFields.billingFields.contains(Field.PHONE) -> {

                // Both required: a validation error replaces the subtitle with the phone error
                // text in negative style. Otherwise the formatted phone goes in the subtitle and
                // the email in the details, each hidden when null.
                item = if (selectedContact.validationStatus.isError) {
                    item.copy(
                        subtitle = SettingsText.ResText(
                            R.string.ypay_billing_contact_phone_field_in_error,
                            TextType.NEGATIVE
                        )
                    )
                } else {
                    item.copy(
                        subtitle = selectedContact.phone?.phoneToUiStyle()?.let {
                            SettingsText.Text(
                                text = it,
                                type = TextType.SECONDARY
                            )
                        } ?: SettingsText.Hidden,
                        details = selectedContact.email?.let {
                            SettingsText.Text(
                                text = it,
                                type = TextType.SECONDARY
                            )
                        } ?: SettingsText.Hidden
                    )
                }

            }

            // Email only: a null email shows the email error text instead of being hidden, just as
            // a validation error does.
            requiredFields.billingFields.contains(Field.EMAIL) &&
                    requiredFields.billingFields.contains(Field.PHONE).not() -> {

                item = if (selectedContact.validationStatus.isError) {
                    item.copy(
                        subtitle = SettingsText.ResText(
                            R.string.ypay_billing_contact_email_field_in_error,
                            TextType.NEGATIVE
                        )
                    )
                } else {
                    item.copy(
                        subtitle = selectedContact.email?.let {
                            SettingsText.Text(
                                text = it,
                                type = TextType.SECONDARY
                            )
                        } ?: SettingsText.ResText(
                            R.string.ypay_billing_contact_email_field_in_error,
                            TextType.NEGATIVE
                        )
                    )
                }

            }

            // Phone only: a null phone, or one that phoneToUiStyle maps to null, shows the phone
            // error text in negative style.
            requiredFields.billingFields.contains(Field.EMAIL).not() &&
                    requiredFields.billingFields.contains(Field.PHONE) -> {

                item = if (selectedContact.validationStatus.isError) {
                    item.copy(
                        subtitle = SettingsText.ResText(
                            R.string.ypay_billing_contact_phone_field_in_error,
                            TextType.NEGATIVE
                        )
                    )
                } else {
                    item.copy(
                        subtitle = selectedContact.phone?.phoneToUiStyle()?.let {
                            SettingsText.Text(
                                text = it,
                                type = TextType.SECONDARY
                            )
                        } ?: SettingsText.ResText(
                            R.string.ypay_billing_contact_phone_field_in_error,
                            TextType.NEGATIVE
                        )
                    )
                }

            }
        }

        return item
    }

    /**
     * Example with a starting count of 0: clicks one and two only raise the count. The third
     * reaches COUNT_FOR_UNLOCK_WIZARD and sets isAccessGranted, so isWizardSettingsVisible becomes
     * true.
     */
    fun onTitleClick() {
        intent {
            reducer {
                // Repeated title clicks unlock the wizard settings
                val clickCount = titleClickCount + 1
                if (clickCount >= COUNT_FOR_UNLOCK_WIZARD) {
                    wizardSettingsAccessCache.isAccessGranted = true
                }
                copy(
                    titleClickCount = clickCount,
                    isWizardSettingsVisible = wizardSettingsAccessCache.isAccessGranted
                )
            }
        }
    }

    /**
     * The map must hold a UserSettingsFeature entry for the cast to succeed. This route goes
     * through navToLocalScreen, unlike the navToScreen calls used for the other routes.
     */
    fun onWizardSettingsClick() {
        val destination = destinations[UserSettingsFeature::class.java]
        (destination as UserSettingsFeature).createWizardSettingsRoute()
            .also { router.navToLocalScreen(it) }
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<UserSettingsViewModel>

    private companion object {
        const val ACCOUNT_ITEM = "ACCOUNT_ITEM"
        const val BILLING_CONTACT_ITEM = "BILLING_CONTACT_ITEM"
        const val LOGIN_SOURCE = "UserSettingsViewModel"
        /**
         * Number of title clicks within this view model's state needed to grant wizard settings
         * access.
         */
        const val COUNT_FOR_UNLOCK_WIZARD = 3
    }

}
