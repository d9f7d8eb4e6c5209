/*
 * Sends Firebase Analytics events for API call states, user-flow steps and in-app purchase
 * screens. createInstance must run first to set the shared firebaseAnalytics; until then each
 * logging method checks isInitialized and returns without logging. Enum names are cased with
 * Locale.ROOT so event and parameter names do not change with the device locale.
 */
package com.priverex.follower.utils

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.priverex.follower.view.activity.iap.ShowPaymentFrom
import java.util.Locale

abstract class LogEventUtils {

    companion object {
        lateinit var firebaseAnalytics: FirebaseAnalytics

        fun createInstance(context: Context) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context)

        }

        /**
         * The event is named after the lowercased apiApp name and carries the state in capitals. A
         * non-null error is added under "<api name>_error", for example "login_error" for an entry
         * named LOGIN.
         */
        fun requestAPI(apiApp: ApiApp, stateApi: StateApi, error: String?) {
            if (this::firebaseAnalytics.isInitialized) {
                val bundle = Bundle()
                bundle.putString("state", stateApi.name.uppercase(Locale.ROOT))
                error?.let {
                    bundle.putString("${apiApp.name.lowercase(Locale.ROOT)}_error", it)
                }

                firebaseAnalytics.logEvent(apiApp.name.lowercase(Locale.ROOT), bundle)
            }
        }

        fun userFlow(userFlow: UserFlow) {
            if (this::firebaseAnalytics.isInitialized) {
                val bundle = Bundle()
                bundle.putString("state", userFlow.name.uppercase(Locale.ROOT))

                firebaseAnalytics.logEvent("user_flow", bundle)
            }
        }

        /**
         * The product id is logged exactly as passed, under the "iap_flow" event.
         */
        fun logIAP(showPaymentFrom: ShowPaymentFrom, idProduct: String) {
            if (this::firebaseAnalytics.isInitialized) {
                val bundle = Bundle()
                bundle.putString("product_id", idProduct)
                bundle.putString("show_iap_from", showPaymentFrom.name.uppercase(Locale.ROOT))
                firebaseAnalytics.logEvent("iap_flow", bundle)
            }
        }
    }
}
