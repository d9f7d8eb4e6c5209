package com.pellalia.beta_jsc_lib.utils

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonUtilsRateTest {

    @Test
    fun rateAppWithoutPlaysReviewOpensTheStorePageAndCountsAsRated() {
        Hawk.init(RuntimeEnvironment.getApplication()).build()
        Hawk.deleteAll()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var answer = ""
        CommonUtils.ratingInApp(activity, object : CommonUtils.CallBackRating {
            override fun success() { answer = "success" }
            override fun fail() { answer = "fail" }
        })
        // Play's review answers on its own threads
        val deadline = System.currentTimeMillis() + 5000
        while (answer.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals("fail", answer)
        assertTrue(Hawk.get("check_rate_app", false))
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=${activity.packageName}", store.dataString)
    }
}
