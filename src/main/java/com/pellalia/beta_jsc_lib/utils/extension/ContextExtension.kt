package com.pellalia.beta_jsc_lib.utils.extension

import android.app.Activity
import android.content.Context
import com.pellalia.beta_jsc_lib.utils.CommonUtils

/**
 * The Activity this context belongs to; a full-screen ad needs one, so a context without one throws.
 */
fun Context.findActivity(): Activity = checkNotNull(CommonUtils.getActivity(this)) { "No activity in $this" }
