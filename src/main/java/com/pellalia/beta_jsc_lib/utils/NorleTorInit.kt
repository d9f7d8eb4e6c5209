/*
 * Sets up the library at app start: it builds Hawk if needed, then creates BillingManager with the
 * license key. It clears the stored purchase flag when no Play installer is recorded. Both methods
 * return the companion, so calls can be chained.
 */
package com.pellalia.beta_jsc_lib.utils

import android.app.Application
import com.pellalia.beta_jsc_lib.iap.BillingManager
import com.orhanobut.hawk.Hawk

abstract class NorleTorInit {

    companion object {

        private var isEnableToastDebug: Boolean = true

        fun init(application: Application, licenseKey: String): Companion {
            // Hawk has to be built before setIsPurchase below writes to it.
            if (!Hawk.isBuilt()) {
                Hawk.init(application).build()
            }

            BillingManager.isPurchase()
            BillingManager.getInstance(context = application, base64Key = licenseKey)

            if (!CommonUtils.verifyInstallerId(application)) {
                ManageSaveLocal.setIsPurchase(false)
            }
            return this
        }

        fun setConfigTest(
            testBilling: Boolean = false,
            showLog: Boolean = true,
        ): Companion {
            return this
        }

    }
}
