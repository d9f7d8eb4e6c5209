/*
 * Runs one unit id's interstitial load on the main dispatcher and suspends for its result.
 */
package com.pellalia.beta_jsc_lib.ads

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadCore(unitId: String, context: Context): Any? =
    withContext(Dispatchers.Main) {
        loadCoreInterstitial(unitId, context)
    }
