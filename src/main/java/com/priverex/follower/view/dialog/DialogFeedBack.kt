/*
 * Collects feedback text. Send refuses blank text; otherwise it only records a FEED_BACK log event
 * and thanks the user. Later and a successful send both go through finishFeedBack, which notifies
 * the optional callback and then cancels.
 */
package com.priverex.follower.view.dialog

import android.content.Context
import android.view.View
import android.widget.Toast
import com.priverex.follower.R
import com.priverex.follower.databinding.DialogFeedBackBinding
import com.priverex.follower.utils.ApiApp
import com.priverex.follower.utils.LogEventUtils
import com.priverex.follower.utils.StateApi

/**
 * Feedback from the drawer or from a low rating. No feedback server is known, so a sent feedback
 * is logged as the FEED_BACK event. Both ways out tell the caller through CallBackFeedBack.
 */
class DialogFeedBack(context: Context) : BaseDialog<DialogFeedBackBinding>(context, DialogFeedBackBinding::inflate) {

    interface CallBackFeedBack {
        fun finishActivity()
    }

    /**
     * Optional; when it is unset, closing only cancels the dialog.
     */
    private var callBackFeedBack: CallBackFeedBack? = null

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setCallBackFeedBack(callBackFeedBack: CallBackFeedBack): DialogFeedBack {
        this.callBackFeedBack = callBackFeedBack
        return this
    }

    override fun initData() {
    }

    override fun listener() {
        binding.btnLaterFeedBack.setOnClickListener {
            finishFeedBack()
        }
        binding.btnSendFeedback.setOnClickListener {
            // An empty text is not sent; the status line asks for one.
            if (binding.edtContentFeedBack.text.toString().isBlank()) {
                binding.txtLoadStatus.visibility = View.VISIBLE
                binding.txtLoadStatus.setText(R.string.feedback_empty)
                return@setOnClickListener
            }
            // The typed text is not passed to this call; only the event and its state are
            // recorded.
            LogEventUtils.requestAPI(ApiApp.FEED_BACK, StateApi.SUCCESS, null)
            Toast.makeText(context, R.string.feedback_thanks, Toast.LENGTH_SHORT).show()
            finishFeedBack()
        }
    }

    private fun finishFeedBack() {
        // The callback runs before cancel(), on both the Later path and the send path.
        callBackFeedBack?.finishActivity()
        cancel()
    }

    companion object {
        fun newInstance(context: Context) = DialogFeedBack(context)
    }
}
