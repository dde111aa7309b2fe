/*
 * Declares the routes to the payment flow's screens as a FeaturesGraph, so callers can ask for a
 * screen without knowing its destination id. The challenge and result routes take the data their
 * screen shows, and the others take nothing.
 */
package com.yandex.pay.inapps.presentation.navigation.api

import com.yandex.pay.inapps.core.navigation.FeaturesGraph
import com.yandex.pay.inapps.core.navigation.ScreenRoute
import com.yandex.pay.inapps.domain.usecases.transaction.models.PaymentSuccessData
import com.yandex.pay.inapps.presentation.features.paymentflow.newcard.models.NewCardChallengeArgs
import com.yandex.pay.inapps.presentation.features.paymentflow.result.fail.PaymentResultFailData

internal interface PaymentFeature : FeaturesGraph {

    fun createSplashScreenRoute(): ScreenRoute

    fun createPaymentRoute(): ScreenRoute

    fun createLoadingScreenRoute(): ScreenRoute

    fun createPayment3DSScreenRoute(): ScreenRoute

    fun createTfaCodeChallengeScreenRoute(): ScreenRoute

    fun createNewCardChallengeScreenRoute(args: NewCardChallengeArgs): ScreenRoute

    /**
     * FeatureRoutes keeps only the order id of successData in the route.
     */
    fun createSuccessScreenRoute(successData: PaymentSuccessData): ScreenRoute

    fun createFailScreenRoute(failData: PaymentResultFailData): ScreenRoute
}
