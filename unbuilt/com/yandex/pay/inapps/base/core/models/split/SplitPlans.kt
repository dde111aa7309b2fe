/*
 * Groups the available split plans with an optional constructor for a default plan.
 */
package com.yandex.pay.inapps.base.core.models.split

data class SplitPlans(
    val defaultPlanConstructor: SplitPlanConstructor?,
    val plans: List<SplitPlan>
)
