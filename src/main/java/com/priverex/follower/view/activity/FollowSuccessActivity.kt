/*
 * Shows the result of a follow-related action passed in the launching intent's "action_result"
 * extra: the target user's picture, username, full name and a headline naming the action. initData
 * reads the extra and fills the views. listeners reuses the same stored result so the open button
 * can launch that user's profile, showing an error toast if no activity handles the intent.
 */
package com.priverex.follower.view.activity

import android.content.ActivityNotFoundException
import android.widget.Toast
import com.priverex.follower.R
import com.priverex.follower.bus.ActionFollow
import com.priverex.follower.bus.ActionResult
import com.priverex.follower.databinding.ActivityFollowSuccessBinding
import com.priverex.follower.utils.CommonUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FollowSuccessActivity : Hilt_FollowSuccessActivity(ActivityFollowSuccessBinding::inflate) {

    override fun initViewModel() {

    }

    override fun listenLiveData() {

    }

    /**
     * Null until initData runs, and stays null if the extra is missing or not an ActionResult;
     * then the views keep their layout defaults and the open button does nothing.
     */
    private var actionResult: ActionResult? = null
    override fun initData() {
        marginStatusBar(arrayListOf(binding.btnBack))
        loadImage(R.drawable.back, binding.btnBack)
        loadImage(R.drawable.ic_hub, binding.imgOpenInsta)

        actionResult = intent.getSerializableExtra("action_result") as? ActionResult
        actionResult?.let {
            loadImage(it.userCommon.profilePicUrl, binding.imgProfile, R.drawable.error)
            // The when covers every ActionFollow value. For example, CANCEL yields "Cancel
            // Follow", which the next step inserts into the successfully_from format string.
            val actionFollowString = when (it.actionFollow) {
                ActionFollow.FOLLOW -> "Follow"
                ActionFollow.UN_FOLLOW -> "Unfollow"
                ActionFollow.ACCEPT -> "Accept"
                ActionFollow.CANCEL -> "Cancel Follow"
                ActionFollow.REMOVE -> "Remove Follow"
                ActionFollow.REQUESTED -> "Requested"
                ActionFollow.REMOVE_ACCEPT -> "Remove Accept"
            }
            binding.txtNameTagMain.text = String.format(getString(R.string.successfully_from), actionFollowString)
            binding.txtUserName.text = it.userCommon.username
            binding.txtFullName.text = it.userCommon.fullName
        }
    }

    override fun listeners() {
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.btnOpenInsta.setOnClickListener {
            actionResult?.let {
                try {
                    startActivity(CommonUtils.openUserProfileInApp(it.userCommon.username))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this, getString(R.string.title_error), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


    companion object {

    }

}
