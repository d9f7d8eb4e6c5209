/*
 * Asks whether to bulk-unfollow; its arguments choose a tab and an end of that tab's list. Yes
 * disables itself, reads both arguments, and asks DialogManageFollowViewModel.getListUnFollow for
 * the accounts inside a coroutine. It then shows DialogProcess with them and dismisses itself. No
 * only dismisses.
 */
package com.priverex.follower.view.dialog

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.priverex.follower.R
import com.priverex.follower.databinding.DialogReQuestionUnfollowBinding
import com.priverex.follower.viewmodel.DialogManageFollowViewModel
import kotlinx.coroutines.launch

/**
 * The bulk-unfollow question, opened from the 3-dot popup of the don't-follow-you-back and mutual
 * pages. Yes loads the first or last 50 accounts of that list and hands them to DialogProcess.
 */
class DialogManageFollow : BaseDialogFragment<DialogReQuestionUnfollowBinding>(DialogReQuestionUnfollowBinding::inflate) {

    enum class TypeTab {
        DON_FOLLOW_YOU_BACK, MUTUAL
    }

    private val dialogManageFollowViewModel: DialogManageFollowViewModel by activityViewModels()

    override fun initView() {
        binding.txtContentQuestion.setText(R.string.unfollow_question)
    }

    override fun initData() {
    }

    override fun listener() {
        binding.btnNo.setOnClickListener {
            dismiss()
        }
        binding.btnYes.setOnClickListener {
            // One load per dialog: further taps are ignored.
            binding.btnYes.isEnabled = false
            // newInstance always stores both of the arguments read here; a dialog built any other
            // way has none, and the cast fails.
            val typeTab = requireArguments().getSerializable(TYPE_TAB) as TypeTab
            val isTop = requireArguments().getBoolean(IS_TOP)
            // Captured before launching, so the coroutine shows DialogProcess through the manager
            // that this dialog belongs to.
            val fragmentManager = parentFragmentManager
            // lifecycleScope ties the load to this dialog: if the dialog is destroyed first, the
            // coroutine is cancelled and DialogProcess never opens.
            lifecycleScope.launch {
                val listFollowing = dialogManageFollowViewModel.getListUnFollow(typeTab, isTop)
                // The list is copied for newInstance; an empty result still opens DialogProcess.
                DialogProcess.newInstance(ArrayList(listFollowing)).show(fragmentManager, "DialogProcess")
                dismiss()
            }
        }
    }

    companion object {
        private const val TYPE_TAB = "type_tab"
        private const val IS_TOP = "is_top"

        /** isTop: the first 50 of the list as shown; otherwise the last 50. */
        fun newInstance(typeTab: TypeTab, isTop: Boolean): DialogManageFollow {
            return DialogManageFollow().apply {
                arguments = Bundle().apply {
                    putSerializable(TYPE_TAB, typeTab)
                    putBoolean(IS_TOP, isTop)
                }
            }
        }
    }
}
