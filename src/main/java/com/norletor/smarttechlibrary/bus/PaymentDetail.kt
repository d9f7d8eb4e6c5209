/*
 * Holds a payment item's id, name and two price strings, both defaulting to empty.
 */
package com.norletor.smarttechlibrary.bus

import androidx.annotation.Keep

@Keep
data class PaymentDetail(
    val id: String,
    val name: String,
    val prices: String = "",
    val priceOfMonth: String = ""
)
