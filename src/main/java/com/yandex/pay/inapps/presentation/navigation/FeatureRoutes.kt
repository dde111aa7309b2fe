/*
 * Maps each screen of the payment flow, and a few shared screens, to a ScreenRoute: a navigation
 * destination id and, for screens that need input, a Bundle that holds that input under ARGS. A
 * bottom sheet route wraps another route by keeping that route's destination id and args in its
 * own Bundle. Routes are plain values, and nothing navigates here; a router takes them.
 */
package com.yandex.pay.inapps.presentation.navigation

import androidx.core.os.bundleOf
import com.yandex.pay.inapps.R
import com.yandex.pay.inapps.base.presentation.navigation.api.BillingContactsFeature
import com.yandex.pay.inapps.base.presentation.navigation.api.BottomSheetNavFeature
import com.yandex.pay.inapps.base.presentation.navigation.api.ExternalLinkFeature
import com.yandex.pay.inapps.base.presentation.navigation.api.UserSettingsFeature
import com.yandex.pay.inapps.core.navigation.ScreenRoute
import com.yandex.pay.inapps.domain.usecases.transaction.models.PaymentSuccessData
import com.yandex.pay.inapps.presentation.features.paymentflow.newcard.models.NewCardChallengeArgs
import com.yandex.pay.inapps.presentation.features.paymentflow.result.fail.PaymentResultFailData
import com.yandex.pay.inapps.presentation.navigation.api.PaymentFeature
import javax.inject.Inject

/**
 * Builds the route to each screen of the payment flow. It is bound into the destinations map
 * under each feature interface that it implements.
 */
internal class FeatureRoutes @Inject constructor() :
    PaymentFeature,
    BottomSheetNavFeature,
    ExternalLinkFeature,
    BillingContactsFeature,
    UserSettingsFeature {

    override fun createSplashScreenRoute() = ScreenRoute(R.id.ypay_splash_screen)

    override fun createPaymentRoute() = ScreenRoute(R.id.ypay_payment_screen)

    override fun createLoadingScreenRoute() = ScreenRoute(R.id.ypay_loading_screen)

    override fun createPayment3DSScreenRoute() = ScreenRoute(R.id.ypay_payment_3ds_screen)

    override fun createTfaCodeChallengeScreenRoute() = ScreenRoute(R.id.ypay_tfa_code_challenge_screen)

    /**
     * The whole NewCardChallengeArgs goes into the Bundle as a single Serializable value.
     */
    override fun createNewCardChallengeScreenRoute(args: NewCardChallengeArgs) =
        ScreenRoute(R.id.ypay_new_card_challenge_screen, bundleOf(ARGS to args))

    /**
     * Only the order id goes to the success screen; the merchant's metadata in PaymentSuccessData
     * is left out of the route.
     */
    override fun createSuccessScreenRoute(successData: PaymentSuccessData) =
        ScreenRoute(R.id.ypay_success_screen, bundleOf(ARGS to successData.orderId))

    /**
     * PaymentResultFailData is Serializable, so the fail screen gets it whole, with both the
     * reason code and the repeat flag.
     */
    override fun createFailScreenRoute(failData: PaymentResultFailData) =
        ScreenRoute(R.id.ypay_fail_screen, bundleOf(ARGS to failData))

    /**
     * The inner route's args are nested as a Bundle under ARGS, next to its destination id under
     * DESTINATION_ID, so the sheet can build the inner route again; a route without args puts null
     * under ARGS.
     */
    override fun createOpenBottomSheetWith(route: ScreenRoute) = ScreenRoute(
        R.id.ypay_bottom_sheet,
        bundleOf(DESTINATION_ID to route.destinationId, ARGS to route.args),
    )

    override fun createExternalLinkScreen(url: String) =
        ScreenRoute(R.id.ypay_external_link_screen, bundleOf(ARGS to url))

    /**
     * Despite its general name, this route leads to the billing contacts screen, which the
     * settings screen's billing row opens.
     */
    override fun createFeatureRoute() = ScreenRoute(R.id.ypay_billing_contacts_screen)

    override fun createWizardSettingsRoute() = ScreenRoute(R.id.ypay_wizard_settings_screen)

    companion object {
        /** The key of a route's argument in its args. */
        const val ARGS = "args"

        /** The key of the inner route's destination id in a bottom sheet route's args. */
        const val DESTINATION_ID = "destinationId"
    }
}
