/*
 * Outcomes BillingManager posts; CANCEL and ERROR events from Play carry no product id.
 */
package com.pellalia.beta_jsc_lib.iap

import androidx.annotation.Keep

/**
 * How a purchase ended, as ResultEventPurchase reports it to the paywall.
 */
@Keep
enum class StatePurchase {
    SUCCESS,
    PENDING,
    CANCEL,
    ERROR
}
