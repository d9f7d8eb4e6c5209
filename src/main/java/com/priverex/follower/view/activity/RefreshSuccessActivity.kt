/*
 * Shows a success screen: it sets a fixed heading, loads the profile picture of the locally stored
 * user into the header image, and closes itself from either the back button or the back-to-home
 * button.
 */
package com.priverex.follower.view.activity

import androidx.activity.viewModels
import com.priverex.follower.R
import com.priverex.follower.databinding.ActivityRefreshSuccessBinding
import com.priverex.follower.viewmodel.RefreshSuccessViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RefreshSuccessActivity : Hilt_RefreshSuccessActivity(ActivityRefreshSuccessBinding::inflate) {

    private val refreshSuccessViewModel: RefreshSuccessViewModel by viewModels()

    override fun initViewModel() {

    }

    override fun initData() {
        binding.txtNameTagMain.text = getString(R.string.str_check_again_success)
        marginStatusBar(arrayListOf(binding.btnBack))
    }

    override fun listeners() {
        binding.btnBack.setOnClickListener { finish() }
        binding.btnBackToHome.setOnClickListener {
            finish()
        }
    }

    override fun listenLiveData() {
        val data = refreshSuccessViewModel.loadUserFromLocalLive()
        // A null user leaves the image untouched. Each later non-null emission from local storage
        // reloads the picture, with R.drawable.avata passed along as the fallback drawable.
        data.observe(this) { user ->
            if (user != null) {
                val imgUrl = user.profilePicUrl
                loadImage(imgUrl, binding.imgProfile, R.drawable.avata)
            }
        }
    }

}
