/*
 * Runs once at process start under Hilt: initializes Firebase, then NorleTorInit with a key string
 * and test config enabled, then creates the LogEventUtils instance.
 */
package com.priverex.follower

import com.google.firebase.FirebaseApp
import com.priverex.follower.utils.LogEventUtils
import com.pellalia.beta_jsc_lib.utils.NorleTorInit
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MyApplication : Hilt_MyApplication() {
    override fun onCreate() {
        super.onCreate()

        FirebaseApp.initializeApp(this)
        NorleTorInit.init(this,
            "YOUR_BASE64_PUBLIC_KEY"
        ).setConfigTest(true)
        LogEventUtils.createInstance(this)
    }

}
