/*
 * Shows one account, built from fragment arguments and two activity-scoped view models. initView
 * fills in the name and picture and hides the action buttons. initData then asks
 * DialogDetailUserViewModel for the account's counts, its friendship and whether it is a stored
 * follower, and shows each one as it arrives. The friendship builds the UserCommon that both
 * action buttons hand to FollowManagerViewModel.followWithAction. The shared actionResult then
 * either dismisses the dialog or brings the button back. isActing ties each result to a tap made
 * here, because the same activity-scoped view model also reports actions started from other
 * screens.
 */
package com.priverex.follower.view.dialog

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.priverex.follower.R
import com.priverex.follower.bus.ActionFollow
import com.priverex.follower.databinding.DialogDetailUserBinding
import com.priverex.follower.model.UserCommon
import com.priverex.follower.utils.CommonUtils
import com.priverex.follower.utils.FormatTimeUtils
import com.priverex.follower.view.bind.loadImage
import com.priverex.follower.viewmodel.DialogDetailUserViewModel
import com.priverex.follower.viewmodel.FollowManagerViewModel

/**
 * One account from any list: its counts and the signed-in user's friendship with it, loaded from
 * the network, with the follow button, "open profile" and "remove follower" (shown only while the
 * account is in the stored followers). The dialog closes once the follow action succeeds.
 */
class DialogDetailUser : BaseDialogFragment<DialogDetailUserBinding>(DialogDetailUserBinding::inflate) {
    /**
     * Activity-scoped, so its LiveData can still hold a value from a dialog opened earlier; the
     * user observer below drops values for other ids.
     */
    private val dialogDetailUserViewModel: DialogDetailUserViewModel by activityViewModels()
    private val followManagerViewModel: FollowManagerViewModel by activityViewModels()
    /**
     * Read from the arguments in initView. initData builds its requests and its UserCommon from id
     * and userName, so initView must have filled them first.
     */
    private var id = 0L
    private var userName = ""
    /**
     * Null until the first friendship arrives; both action buttons do nothing while it is null.
     */
    private var userCommon: UserCommon? = null

    /** Set while this dialog's own action runs, so a result left from an earlier action is not taken. */
    private var isActing = false

    override fun initView() {
        val arguments = requireArguments()
        id = arguments.getLong(ID)
        // A missing name falls back to an empty string, never null.
        userName = arguments.getString(USER_NAME, "")
        val fullName = arguments.getString(FULL_NAME, "")
        binding.txtUserName.text = userName
        binding.txtFullName.text = fullName
        // An empty full name removes the line instead of leaving a blank gap.
        binding.txtFullName.visibility = if (fullName.isEmpty()) View.GONE else View.VISIBLE
        loadImage(binding.imgUser, arguments.getString(PROFILE_PIC_URL))
        // The follow button appears once the friendship is known.
        binding.btnManageFollow.visibility = View.INVISIBLE
        binding.btnRemove.visibility = View.GONE
    }

    override fun initData() {
        val fullName = requireArguments().getString(FULL_NAME, "")
        val profilePicUrl = requireArguments().getString(PROFILE_PIC_URL, "")
        dialogDetailUserViewModel.getInfoUser(id)
        dialogDetailUserViewModel.user.observe(viewLifecycleOwner) {
            // A null user fails this test too, because null never equals the Long id; a user left
            // from another dialog is skipped the same way.
            if (it?.id != id) return@observe
            // Missing counts show as 0.
            binding.txtNbFollower.text = FormatTimeUtils.formatNumber(it.followerCount ?: 0)
            binding.txtNbFollowing.text = FormatTimeUtils.formatNumber(it.followingCount ?: 0)
        }
        dialogDetailUserViewModel.friendShip.observe(viewLifecycleOwner) {
            // Every friendship update rebuilds the UserCommon, so the buttons act on the latest
            // state that has arrived.
            val user = UserCommon(id, userName, fullName, profilePicUrl, it.following, it.outgoing_request)
            userCommon = user
            CommonUtils.updateUI(binding.btnManageFollow, user.requestedByViewer, user.followedByViewer)
            binding.btnManageFollow.visibility = View.VISIBLE
        }
        dialogDetailUserViewModel.stateNetworkFriendship.observe(viewLifecycleOwner) {
            binding.processBar.visibility = if (it.status == "loading") View.VISIBLE else View.GONE
        }
        // The value arrives untyped; anything that is not an Int counts as 0, so remove appears
        // only for a positive Int.
        dialogDetailUserViewModel.isHaveInFollower(id).observe(viewLifecycleOwner) {
            binding.btnRemove.visibility = if (((it as? Int) ?: 0) > 0) View.VISIBLE else View.GONE
        }
        followManagerViewModel.actionResult.observe(viewLifecycleOwner) {
            // Results of actions started elsewhere, or for another account, leave this dialog
            // untouched.
            if (!isActing || it.userCommon.id != id) return@observe
            isActing = false
            binding.processBar.visibility = View.GONE
            if (it.isSuccess) {
                dismiss()
            } else {
                // The screen behind shows the error; the buttons come back for another try.
                binding.btnManageFollow.visibility = View.VISIBLE
            }
        }
    }

    override fun listener() {
        binding.btnManageFollow.setOnClickListener {
            // A tap before the friendship is known does nothing.
            val user = userCommon ?: return@setOnClickListener
            // A second tap while an action runs is ignored, so at most one result is awaited.
            if (isActing) return@setOnClickListener
            isActing = true
            // Hidden while the action runs; the failure branch above shows it again.
            binding.btnManageFollow.visibility = View.INVISIBLE
            binding.processBar.visibility = View.VISIBLE
            followManagerViewModel.followWithAction(user)
        }
        binding.btnRemove.setOnClickListener {
            val user = userCommon ?: return@setOnClickListener
            if (isActing) return@setOnClickListener
            isActing = true
            binding.processBar.visibility = View.VISIBLE
            // REMOVE is passed explicitly; without it, followWithAction would derive cancel,
            // unfollow or follow from the user's flags.
            followManagerViewModel.followWithAction(user, actionFollow = ActionFollow.REMOVE)
        }
        binding.btnOpenInsta.setOnClickListener {
            try {
                // If no app handles the profile intent, a toast is shown instead of the exception
                // escaping.
                startActivity(CommonUtils.openUserProfileInApp(userName))
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(requireContext(), R.string.install_Instagram_to_open_link, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        private const val ID = "id"
        private const val FULL_NAME = "full_name"
        private const val USER_NAME = "user_name"
        private const val PROFILE_PIC_URL = "profile_pic_url"

        /**
         * The only way shown to build the dialog with the arguments that initView and initData
         * read; without them, requireArguments throws.
         */
        fun newInstance(id: Long, fullName: String, userName: String, profilePicUrl: String): DialogDetailUser {
            return DialogDetailUser().apply {
                arguments = Bundle().apply {
                    putLong(ID, id)
                    putString(FULL_NAME, fullName)
                    putString(USER_NAME, userName)
                    putString(PROFILE_PIC_URL, profilePicUrl)
                }
            }
        }
    }
}
