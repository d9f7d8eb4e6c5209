/*
 * Shows a yes/no update prompt on the shared question layout: initData relabels the question and
 * both buttons, and listener wires them so that both end with cancel().
 */
package com.priverex.follower.view.dialog

import android.content.Context
import com.priverex.follower.R
import com.priverex.follower.databinding.DialogReQuestionUnfollowBinding
import com.pellalia.beta_jsc_lib.utils.CommonUtils

/**
 * Shown when remote config names a newer version: Update opens the app's store page, Later closes.
 * It uses the yes/no question layout.
 */
class DialogCheckUpdate(context: Context) :
    BaseDialog<DialogReQuestionUnfollowBinding>(context, DialogReQuestionUnfollowBinding::inflate) {

    /**
     * Only the texts change; the layout's own labels are replaced so that the question layout
     * reads as an update prompt.
     */
    override fun initData() {
        binding.txtContentQuestion.setText(R.string.update_question)
        binding.btnNo.setText(R.string.later)
        binding.btnYes.setText(R.string.update)
    }

    override fun listener() {
        binding.btnNo.setOnClickListener {
            cancel()
        }
        // Update opens the store page through CommonUtils.goToChPlay and then closes, so the
        // prompt is not still open when the user comes back.
        binding.btnYes.setOnClickListener {
            CommonUtils.goToChPlay(context)
            cancel()
        }
    }
}
