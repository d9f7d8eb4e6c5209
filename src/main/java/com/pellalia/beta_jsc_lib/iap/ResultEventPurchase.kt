/*
 * Reports a purchase outcome for one product id, with optional error text.
 */
package com.pellalia.beta_jsc_lib.iap

import androidx.annotation.Keep

@Keep
data class ResultEventPurchase(
    val idProduct: String,
    val statePurchase: StatePurchase,
    val error: String? = null
)
