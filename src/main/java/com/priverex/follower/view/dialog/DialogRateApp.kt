/*
 * Shows a star-rating dialog that leads either to the library's in-app rating flow or to a
 * feedback dialog. The submit button is dimmed and disabled until a rating above zero is chosen;
 * on submit the app is marked as rated, then a rating above 3 starts ratingInApp and anything
 * lower opens DialogFeedBack. Every closing route ends in finishMainActivity, which cancels the
 * dialog and, only when setIsMain(true) was called first, emits true on event.
 */
package com.priverex.follower.view.dialog

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.priverex.follower.R
import com.priverex.follower.databinding.DialogRateAppBinding
import com.pellalia.beta_jsc_lib.utils.CommonUtils
import com.pellalia.beta_jsc_lib.utils.ManageSaveLocal

class DialogRateApp(context: Context) : BaseDialog<DialogRateAppBinding>(context, DialogRateAppBinding::inflate) {

    private var isMain = false
    private val listenEvent = MutableLiveData<Boolean>()
    /**
     * Read-only view of listenEvent for observers; only finishMainActivity writes it.
     */
    val event: LiveData<Boolean> by lazy { listenEvent }

    override fun initData() {
        clearDialog()
    }

    private fun clearDialog() {
        binding.apply {
            rtRate.setRating(0f)
            btnSubmitRate.setAlpha(0.5f)
        }
    }

    override fun listener() {
        binding.apply {
            rtRate.setOnRatingChangeListener { _, rating, _ ->
                if (rating > 0f) {
                    binding.btnSubmitRate.setAlpha(1f)
                    binding.btnSubmitRate.isEnabled = true
                } else {
                    binding.btnSubmitRate.isEnabled = false
                    binding.btnSubmitRate.setAlpha(0.5f)
                }
            }
            btnLateRate.setOnClickListener {
                finishMainActivity()
            }
            btnSubmitRate.setOnClickListener {
                // The rated flag is saved before the score is checked, so low scores that go to
                // feedback set it too.
                ManageSaveLocal.setIsRateApp(true)
                // Strictly above 3: a rating of 4 or 5 goes to in-app rating, 3 or less to
                // feedback.
                if (rtRate.rating > 3f) {
                    CommonUtils.ratingInApp(context, object : CommonUtils.CallBackRating {
                        override fun success() {
                            Toast.makeText(context, context.getString(R.string.rate_app_success), Toast.LENGTH_SHORT).show()
                            finishMainActivity()
                        }

                        override fun fail() {
                            goToChplay()
                        }
                    })
                } else {
                    DialogFeedBack.newInstance(context).setCallBackFeedBack(object : DialogFeedBack.CallBackFeedBack {
                        override fun finishActivity() {
                            finishMainActivity()
                        }
                    }).show()
                }
            }
        }
    }

    fun goToChplay() {
        CommonUtils.goToChPlay(context)
        finishMainActivity()
    }

    fun finishMainActivity() {
        if (isMain) {
            // LiveData's setValue must run on the main thread; with isMain false no event is sent.
            listenEvent.value = true
        }
        this.cancel()
    }

    fun setIsMain(isMain: Boolean) {
        this.isMain = isMain
    }

    companion object {
        fun newInstance(context: Context) = DialogRateApp(context)
    }
}
