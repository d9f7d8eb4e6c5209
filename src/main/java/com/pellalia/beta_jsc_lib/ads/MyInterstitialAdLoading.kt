/*
 * Bundles a list of id strings with an optional (Boolean, String?) result callback.
 */
package com.pellalia.beta_jsc_lib.ads

import androidx.annotation.Keep

@Keep
data class MyInterstitialAdLoading(
    var arrayId: List<String>,
    var onResult: ((Boolean, String?) -> Unit)? = null,
)
