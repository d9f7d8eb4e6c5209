/*
 * Starts NorleTorInit with a purchase already saved and varies only the installer package,
 * checking whether the saved purchase survives start-up.
 */
package com.pellalia.beta_jsc_lib.utils

import android.app.Application
import android.os.Looper
import com.orhanobut.hawk.Hawk
import com.pellalia.beta_jsc_lib.iap.BillingManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NorleTorInitTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun startWithSavedPurchase(installer: String?) {
        Hawk.init(app).build()
        Hawk.deleteAll()
        ManageSaveLocal.setIsPurchase(true)
        app.packageManager.setInstallerPackageName(app.packageName, installer)
        NorleTorInit.init(app, "YOUR_BASE64_PUBLIC_KEY")
        // Runs the main-looper work that init posted, so the checks below see its outcome.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anInstallNotFromTheStoreStartsUnpaid() {
        startWithSavedPurchase(installer = null)
        // For a null installer, both the saved flag and the manager's flag end up false.
        assertFalse(ManageSaveLocal.isPurchase())
        assertFalse(BillingManager.isPurchase())
    }

    @Test
    fun anInstallFromTheStoreKeepsTheSavedPurchaseWhilePlayCannotBeReached() {
        startWithSavedPurchase(installer = "com.android.vending")
        // For the store install, only the manager's flag is checked.
        assertTrue(BillingManager.isPurchase())
    }
}
