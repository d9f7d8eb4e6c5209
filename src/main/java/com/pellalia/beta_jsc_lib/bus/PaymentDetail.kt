/*
 * Carries one product's price data and formats its micro-unit amount after dividing it by a factor
 * the caller chooses.
 */
package com.pellalia.beta_jsc_lib.bus

import androidx.annotation.Keep
import java.text.DecimalFormat

@Keep
data class PaymentDetail(
    val id: String,
    val name: String = "",
    val prices: String = "",
    val priceAmountMicros: Long = 0L,
    val priceCurrencyCode: String = "",
    val isFreeTrial: Boolean = false,
) {
    fun priceOf(divide: Int): String {
        // Integer division truncates before formatting: 12,990,500 micros with divide 1000 gives
        // 12990, shown with grouping as "12,990" under the default locale.
        return DecimalFormat("###,###,###").format(priceAmountMicros / divide)
    }
}
