/*
 * Runs a one-by-one unfollow of the accounts passed in its arguments and shows the progress in a
 * dialog. initData reads the list, observes the activity-scoped view model's action results, then
 * sends the first request through unFollow. Each successful result for the current account
 * advances count, updates the progress bar and requests the next account, while a failure switches
 * the dialog to a retry state. The single button retries, stops or closes depending on isTryAgain
 * and isSuccess, and isStop keeps unFollow from sending further requests once the dialog closes.
 */
package com.priverex.follower.view.dialog

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.priverex.follower.R
import com.priverex.follower.databinding.DialogProcessingBinding
import com.priverex.follower.model.Following
import com.priverex.follower.model.UserCommon
import com.priverex.follower.utils.CommonUtils
import com.priverex.follower.viewmodel.FollowManagerViewModel
import java.util.Calendar

class DialogProcess : BaseDialogFragment<DialogProcessingBinding>(DialogProcessingBinding::inflate) {
    /**
     * Index of the account now being unfollowed, which is also the number of accounts done; it
     * only grows on a successful result, so a retry resends the same account.
     */
    private var count = 0
    private var size = 0
    private lateinit var listFollowing: ArrayList<Following>
    private var isTryAgain = false
    private var isStop = false
    private var isSuccess = false
    private var timeProcess = 0L
    private val followManagerViewModel: FollowManagerViewModel by activityViewModels()

    override fun initView() {

    }

    override fun initData() {
        receiverData(requireArguments()) {
            listFollowing = it
        }
        timeProcess = Calendar.getInstance().time.time
        size = listFollowing.size
        if (size == 0) {
            Toast.makeText(context, context?.getString(R.string.all_user_unfollowed), Toast.LENGTH_SHORT)
                .show()
            this.dismiss()
            return
        }
        binding.t1.text = String.format("Unfollowing %d People", size)
        // Observes with the view's lifecycle, so results stop arriving once the dialog's view is
        // destroyed.
        followManagerViewModel.actionResult.observe(viewLifecycleOwner) {
            // actionResult hands a new observer the last result, and other screens' actions
            // report there too: only the account being unfollowed counts.
            if (it.userCommon.id != listFollowing.getOrNull(count)?.id) return@observe
            if (it.isSuccess) {
                count++
                setProcess(count.toFloat() / size.toFloat() * 100)
                // The last success ends the run; otherwise the next account is requested with
                // 1500L handed to followWithAction as its delay.
                if (count >= size) {
                    changSuccess()
                } else {
                    unFollow(1500L)
                }
                return@observe
            }
            isTryAgain = true
            changFailed()
        }
        unFollow()
    }

    private fun unFollow(timeDelay: Long = 0L) {
        // isStop is set by dismiss and by the stop button, so no new request starts after the
        // dialog closes, even from a later success result.
        if (isStop) {
            return
        }
        if (count >= size) {
            return
        }
        if (count >= listFollowing.size) {
            return
        }
        val item = listFollowing[count]
        binding.txtProcessing.post {
            binding.txtProcessing.text = String.format(
                getString(R.string.unfollow_s_successfully),
                item.username
            )
        }
        // Null fields of the Following item become 0L, empty strings or false in the UserCommon
        // sent to the view model, whose result comes back through actionResult.
        followManagerViewModel.followWithAction(
            UserCommon(
                item.id ?: 0L,
                item.username ?: "",
                item.fullName ?: "",
                item.profilePicUrl ?: "",
                item.followedByViewer ?: false,
                item.requestedByViewer ?: false,
            ), timeDelay
        )
    }

    private fun changFailed() {
        isTryAgain = true
        binding.txtProcessing.text = context?.getString(R.string.something_wrong)
        binding.btnStopTryAgain.text = context?.getString(R.string.try_again)
        binding.processBar.setProcessFail()
        binding.imgStatus.visibility = View.VISIBLE
        // The status icon is resized to 22 dp square before the error drawable is loaded; the
        // success state uses 34 by 24 dp instead.
        val param = binding.imgStatus.layoutParams as RelativeLayout.LayoutParams
        param.height = CommonUtils.dpToPx(22f, binding.imgStatus.context).toInt()
        param.width = CommonUtils.dpToPx(22f, binding.imgStatus.context).toInt()
        binding.imgStatus.layoutParams = param
        binding.imgStatus.requestLayout()
        Glide.with(binding.imgStatus.context).load(R.drawable.ic_error)
            .into(binding.imgStatus)
    }

    private fun changSuccess() {
        isSuccess = true
        binding.txtProcessing.text = context?.getString(R.string.unfollow_all_successfully)
        binding.btnStopTryAgain.text = context?.getString(R.string.rate_app)
        binding.processBar.setProcessComplete()

        binding.imgStatus.visibility = View.VISIBLE
        val param = binding.imgStatus.layoutParams as RelativeLayout.LayoutParams
        param.height = CommonUtils.dpToPx(24f, binding.imgStatus.context).toInt()
        param.width = CommonUtils.dpToPx(34f, binding.imgStatus.context).toInt()
        binding.imgStatus.layoutParams = param
        binding.imgStatus.requestLayout()
        Glide.with(binding.imgStatus.context).load(R.drawable.ic_check)
            .into(binding.imgStatus)
    }

    private fun setProcess(process: Float) {
        binding.processBar.setProcess(process.toInt())
    }

    override fun listener() {
        // The one button has three roles: after a failure it clears the retry state and resends
        // the current account, after success it just closes, and otherwise it stops the run and
        // closes.
        binding.btnStopTryAgain.setOnClickListener {
            if (isTryAgain) {
                isTryAgain = false
                binding.btnStopTryAgain.post {
                    binding.btnStopTryAgain.text = context?.getString(R.string.stop)
                    binding.imgStatus.visibility = View.INVISIBLE
                }
                unFollow()
                return@setOnClickListener
            }
            if (isSuccess) {
                dismiss()
            } else {
                isStop = true
                this.dismiss()
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Set here so that every closing path, not only the stop button, blocks later unFollow
        // calls.
        isStop = true
    }

    companion object {
        fun newInstance(listFollowing: ArrayList<Following>): DialogProcess {
            val dialogProcess = DialogProcess()
            val argument = Bundle()
            argument.putParcelableArrayList("list_following", listFollowing)
            dialogProcess.arguments = argument
            return dialogProcess
        }

        /**
         * Calls action only when the bundle holds a list under the same key that newInstance
         * writes.
         */
        fun receiverData(bundle: Bundle, action: (listFollowing: ArrayList<Following>) -> Unit) {
            bundle.getParcelableArrayList<Following>("list_following")?.let(action)
        }
    }
}
