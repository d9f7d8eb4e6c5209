/*
 * A borderless dialog holding only a progress spinner over a see-through window.
 */
package com.pellalia.beta_jsc_lib.utils

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar

/**
 * The wait shown while an app-open ad loads: a spinner that the user cannot dismiss.
 */
class LoadingDialog(activity: Activity) : Dialog(activity) {
    init {
        setContentView(ProgressBar(activity))
        setCancelable(false)
        // The transparent window background hides the dialog frame, so only the spinner shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
