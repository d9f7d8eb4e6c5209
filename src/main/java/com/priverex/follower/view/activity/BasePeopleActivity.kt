/*
 * Provides the shared screen for lists of people built on the following layout. It sets up the
 * toolbar, insets and list, loads an interstitial ad, and runs a search bar whose text is handed
 * to subclasses through afterTextChanged. Follow results from followManagerViewModel reach
 * actionResult, which either opens the success screen behind an ad or shows an error dialog.
 * Opening and closing search swap the count label and search button with the edit field, and show
 * or hide the keyboard.
 */
package com.priverex.follower.view.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.priverex.follower.R
import com.priverex.follower.bus.ActionResult
import com.priverex.follower.databinding.ActivityFollowingBinding
import com.priverex.follower.utils.CommonUtils
import com.pellalia.beta_jsc_lib.ads.AdsManager
import com.pellalia.beta_jsc_lib.utils.ManageSaveLocal

abstract class BasePeopleActivity :
    CommonActivity<ActivityFollowingBinding>(ActivityFollowingBinding::inflate){
    override fun initData() {
        // The toolbar's own bindings (title and buttons for the main screen's tabs) run now, so
        // the title and buttons set here and in the subclasses stay as set.
        binding.executePendingBindings()
        paddingTop(arrayListOf(binding.rootViewFollowing))
        paddingBottom(arrayListOf(binding.rclFollowing))

        // The notification button gets a 10dp right margin, converted to pixels for this screen's
        // density, and the three-dot button is removed from the layout.
        val params = binding.toolBar.btnNotification.layoutParams as ConstraintLayout.LayoutParams
        params.rightMargin = CommonUtils.dpToPx(10f, this).toInt()
        binding.toolBar.btnNotification.layoutParams = params
        binding.toolBar.btn3Dot.visibility = View.GONE

        // Tells RecyclerView that adapter changes don't alter its own size, so it can skip
        // re-measuring.
        binding.rclFollowing.setHasFixedSize(true)

        binding.rclFollowing.layoutManager = LinearLayoutManager(this)
    }

    override fun initViewModel() {
        // Starts loading an interstitial for the stored unit id as soon as the screen sets up its
        // view model.
        AdsManager.loadInterAds(this, arrayOf(ManageSaveLocal.getInterUnitAds()))
    }

    fun actionResult(it: ActionResult){
        if (it.isSuccess) {
            // A successful action for a purchasing user returns here, so neither the ad nor the
            // success screen is shown.
            if(ManageSaveLocal.isPurchase()) return
            showAds {
                val intent = Intent(this, FollowSuccessActivity::class.java)
                // The result travels whole under the "action_result" key, so ActionResult must be
                // Parcelable or Serializable for this overload.
                intent.putExtra("action_result", it)
                startActivity(intent)
            }
        } else {
            CommonUtils.showDialogFollowError(this, getString(R.string.follow_error))
        }
    }

    override fun listeners() {
        // A key event (non-null event) or the Done action closes the search; returning false lets
        // the input method's default handling still run.
        binding.tBSearch.edtSearch.setOnEditorActionListener { v, actionId, event ->
            if (event != null || actionId == EditorInfo.IME_ACTION_DONE) {
                hideSearch()
            }
            false
        }

        binding.toolBar.btnBack.setOnClickListener{ finish() }

        binding.tBSearch.btnSearch.setOnClickListener{
            // Opening is skipped while the clear button shows, which onTextChanged ties to the
            // field holding text.
            if (binding.tBSearch.btnClearText.isInvisible) {
                showSearch()
            }
        }

        binding.tBSearch.btnClearText.setOnClickListener{
            // A tap empties a non-empty field; a tap on an empty field closes the search instead.
            if (binding.tBSearch.edtSearch.text.isEmpty()) {
                hideSearch()
            } else {
                binding.tBSearch.edtSearch.setText("")
            }
        }

        binding.toolBar.btnNotification.setOnClickListener {
            // The notification badge is hidden before the notification screen opens.
            binding.toolBar.imgNotification.isInvisible = true
            goToActivityNew(NotifyActivity::class.java)
        }

        binding.tBSearch.edtSearch.setOnEditorActionListener { v, actionId, event ->
            if (event != null || actionId == EditorInfo.IME_ACTION_DONE) {
                hideSearch()
            }
            false
        }

        binding.tBSearch.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Subclasses get the full current text after every edit, including the empty
                // string when the clear button resets the field.
                this@BasePeopleActivity.afterTextChanged(s.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear button follows the text: visible when there is any, INVISIBLE when
                // empty, which keeps its layout space.
                if (s.toString().isNotEmpty()) {
                    if (binding.tBSearch.btnClearText.isInvisible) {
                        binding.tBSearch.btnClearText.isVisible = true
                    }
                } else {
                    if (binding.tBSearch.btnClearText.isVisible) {
                        binding.tBSearch.btnClearText.isInvisible = true
                    }
                }
            }
        })
    }

    override fun listenLiveData() {
        // Observed with this activity as lifecycle owner, so results arrive only while it is at
        // least started and stop once it is destroyed.
        followManagerViewModel.actionResult.observe(this){
            actionResult(it)
        }
    }

    private fun showSearch() {
        binding.tBSearch.edtSearch.isVisible = true
        binding.tBSearch.txtNbFollowYouBack.isInvisible = true
        binding.tBSearch.btnSearch.isInvisible = true
        // Focus comes first because the input method only opens for the focused view;
        // SHOW_IMPLICIT makes it a non-forced request.
        binding.tBSearch.edtSearch.requestFocus()
        showKeyboard()
    }

    private fun showKeyboard(){
        val imr = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imr.showSoftInput(binding.tBSearch.edtSearch, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideKeyBoard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The field's window token identifies this window to the input method; flag 0 hides the
        // keyboard however it was shown.
        imm.hideSoftInputFromWindow(binding.tBSearch.edtSearch.windowToken, 0)
    }


    private fun hideSearch() {
        // INVISIBLE rather than GONE keeps the toolbar layout from shifting; the typed text is
        // left in the field.
        binding.tBSearch.btnClearText.isInvisible = true
        binding.tBSearch.edtSearch.isInvisible = true
        binding.tBSearch.txtNbFollowYouBack.isVisible = true
        binding.tBSearch.btnSearch.isVisible = true
        hideKeyBoard()
    }

    /**
     * Called by the search watcher with the field's text after each change.
     */
    abstract fun afterTextChanged(text: String)
}
