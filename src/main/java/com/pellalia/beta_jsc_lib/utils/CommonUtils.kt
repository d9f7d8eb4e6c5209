/*
 * Groups Android helpers: an in-app review with a Play Store fallback, finding the Activity behind
 * a Context, checking the installer, opening a link or the store page, sharing the store link,
 * converting dp to pixels, and turning off RecyclerView change animations. ratingInApp relies on
 * getActivity and goToChPlay, and records the rating attempt through ManageSaveLocal. Because of
 * that, Hawk must already be built before ratingInApp runs.
 */
package com.pellalia.beta_jsc_lib.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.pellalia.beta_jsc_lib.R

object CommonUtils {

    interface CallBackRating {
        fun success()
        fun fail()
    }

    /**
     * Requests a ReviewInfo, then launches the review flow from its completion listener. The
     * rate-app flag is saved as true whichever way it ends. A failed request, or a flow that does
     * not succeed, opens the store page and calls fail(). A successful flow shows a thank-you
     * toast and calls success().
     */
    fun ratingInApp(context: Context, callBackRating: CallBackRating) {
        val manager: ReviewManager = ReviewManagerFactory.create(context)
        val task = manager.requestReviewFlow()
        task.addOnCompleteListener { _request ->
            if (_request.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = _request.result
                // The context must wrap an Activity, because launching the flow needs one and a
                // null from getActivity is not accepted here.
                val flow = manager.launchReviewFlow(getActivity(context)!!, reviewInfo)
                flow.addOnCompleteListener { _flow ->
                    ManageSaveLocal.setIsRateApp(true)
                    if (_flow.isSuccessful) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.thank_rating),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        callBackRating.success()
                    } else {
                        goToChPlay(context)
                        callBackRating.fail()
                    }
                }
            } else {
                ManageSaveLocal.setIsRateApp(true)
                goToChPlay(context)
                callBackRating.fail()
            }
        }
    }

    /**
     * Walks down the baseContext chain through ContextWrapper layers and returns the first
     * Activity. It returns null once the chain reaches a context that is not a wrapper.
     */
    fun getActivity(myContext: Context): Activity? {
        var context: Context = myContext
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

    fun verifyInstallerId(context: Context): Boolean {
        // A list with valid installers package name
        val validInstallers = listOf("com.android.vending", "com.google.android.feedback")

        // The package name of the app that has installed your app
        val installer = context.packageManager.getInstallerPackageName(context.packageName)

        // true if your app has been downloaded from Play Store
        return installer != null && validInstallers.contains(installer)
    }


    /**
     * Any failure to start the view intent is swallowed, such as no app handling the URI, so the
     * caller gets no signal.
     */
    fun goToLink(context: Context, link: String) {
        try {
            val myIntent = Intent(Intent.ACTION_VIEW)
            myIntent.data = Uri.parse(link)
            context.startActivity(myIntent)
        } catch (_e: Exception) {

        }
    }

    /**
     * Builds the store details URL from this app's own package name; exceptions are ignored, as in
     * goToLink.
     */
    fun goToChPlay(context: Context) {
        try {
            val myIntent = Intent(Intent.ACTION_VIEW)
            myIntent.data =
                Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
            context.startActivity(myIntent)
        } catch (_e: java.lang.Exception) {
        }
    }

    /**
     * Uses the system display density, so 8dp at density 2.75 gives 22.0.
     */
    fun dpToPx(dp: Float): Float {
        return dp * Resources.getSystem().displayMetrics.density
    }

    /**
     * Truncates toward zero: 8.5dp at density 2.75 is 23.375, returned as 23.
     */
    fun dpToPxInt(dp: Float): Int {
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }


    /**
     * With change animations off, notifyItemChanged rebinds an item in place without a cross-fade.
     * A null animator, or one that is not a SimpleItemAnimator, is left alone.
     */
    fun setClearAnimRecycleView(v: RecyclerView) {
        v.itemAnimator?.apply {
            if (this is SimpleItemAnimator) {
                supportsChangeAnimations = false
            }
        }
    }

    /**
     * Sends the store link as plain text through ACTION_SEND without a chooser; failures are
     * ignored.
     */
    fun shareApp(context: Context) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=${context.packageName}"
            )
            intent.type = "text/plain"
            context.startActivity(intent)
        } catch (_e: Exception) {

        }
    }

}
