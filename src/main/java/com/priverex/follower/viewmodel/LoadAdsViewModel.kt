package com.priverex.follower.viewmodel

import androidx.lifecycle.AndroidViewModel
import com.priverex.follower.MyApplication

/**
 * Held by the base activity for its ads; it keeps no state of its own.
 */
class LoadAdsViewModel(application: MyApplication) : AndroidViewModel(application)
