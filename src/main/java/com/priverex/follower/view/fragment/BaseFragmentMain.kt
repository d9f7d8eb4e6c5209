/*
 * Abstract base for follower-list screens: it sets up the shared recycler view and a search
 * toolbar that swaps between a search button and a text field. Every edit to the field is sent to
 * the activity-scoped view model and to the subclass through resultTextSearch. Events from the
 * view model's stateSearch can hide the keyboard or clear and close the search. Subclasses forward
 * item clicks to userClick, which either opens a user detail dialog or asks the follow manager to
 * act on a UserCommon.
 */
package com.priverex.follower.view.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priverex.follower.bus.HideKeyboard
import com.priverex.follower.bus.HideSearch
import com.priverex.follower.bus.ShowDetailUser
import com.priverex.follower.databinding.FragCommonFollowBinding
import com.priverex.follower.model.UserCommon
import com.priverex.follower.view.dialog.DialogDetailUser
import com.priverex.follower.viewmodel.FollowManagerViewModel
import com.priverex.follower.viewmodel.MainActivityViewModel
import com.pellalia.beta_jsc_lib.utils.CommonUtils

@StabilityInferred(parameters = 0)
abstract class BaseFragmentMain : BaseFragment<FragCommonFollowBinding>(FragCommonFollowBinding::inflate) {

    companion object {
        /**
         * Lives in the companion, so one flag is shared by every instance of every subclass;
         * showSearch sets it and hideSearch clears it only when the field is empty.
         */
        private var isSearch = false

        public fun isSearch(): Boolean = isSearch
    }

    /**
     * Scoped to the activity, so sibling fragments share these instances and see the same search
     * query.
     */
    protected val mainActivityViewModel: MainActivityViewModel by activityViewModels()
    protected val followManagerViewModel: FollowManagerViewModel by activityViewModels()

    override fun initView() {
        binding.rclUserFrag.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            CommonUtils.setClearAnimRecycleView(this)
        }

        // Observed with viewLifecycleOwner so events stop with the view. For HideSearch, clearing
        // the text first makes hideSearch's empty check pass, so the toolbar really collapses.
        mainActivityViewModel.stateSearch.observe(viewLifecycleOwner) {
            if (it is HideKeyboard) {
                hideKeyBoard(binding.rlToolSearch.edtSearch)
            } else if (it is HideSearch) {
                if (it.state) {
                    binding.rlToolSearch.edtSearch.setText("")
                    hideSearch()
                }
            }
        }
    }

    override fun listener() {
        binding.rlToolSearch.btnSearch.setOnClickListener {
            // The clear button is visible only while the field holds text, so a tap opens search
            // only when the field is empty.
            if (binding.rlToolSearch.btnClearText.visibility == View.INVISIBLE) {
                showSearch()
            }
        }

        binding.rlToolSearch.btnClearText.setOnClickListener {
            binding.rlToolSearch.edtSearch.setText("")
        }

        binding.rlToolSearch.edtSearch.setOnEditorActionListener { _, actionId, event ->
            if (event != null || actionId == EditorInfo.IME_ACTION_DONE) {
                hideSearch()
            }
            false
        }

        binding.rclUserFrag.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Starting a drag collapses an empty search and always hides the keyboard.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideSearch()
                }
            }
        })

        binding.rlToolSearch.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.rlToolSearch.apply {
                    // Keeps the clear button in step with whether the field is empty.
                    if (s.toString().isNotEmpty()) {
                        if (btnClearText.visibility == View.INVISIBLE) {
                            btnClearText.visibility = View.VISIBLE
                        }
                    } else {
                        if (btnClearText.visibility == View.VISIBLE) {
                            btnClearText.visibility = View.INVISIBLE
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, including clears from btnClearText and HideSearch, so the
                // view model and the subclass always get the current text.
                mainActivityViewModel.searchUserFollower(s.toString())
                resultTextSearch(s.toString())
            }
        })

        // Sends an empty query at setup, the same state that clearing the field produces.
        mainActivityViewModel.searchUserFollower("")
        resultTextSearch("")
    }

    /**
     * Subclass hook, called with the field's text after each edit and once with an empty string at
     * setup.
     */
    protected abstract fun resultTextSearch(content: String)

    private fun showSearch() {
        isSearch = true
        binding.rlToolSearch.btnSearch.visibility = View.INVISIBLE
        binding.rlToolSearch.edtSearch.visibility = View.VISIBLE
        binding.rlToolSearch.txtNbFollowYouBack.visibility = View.INVISIBLE
        binding.rlToolSearch.edtSearch.requestFocus()
        showKeyboard(binding.rlToolSearch.edtSearch)
    }

    private fun hideSearch() {
        // With text present the search stays open and only the keyboard is hidden.
        if (binding.rlToolSearch.edtSearch.text.isEmpty()) {
            isSearch = false
            binding.rlToolSearch.btnSearch.visibility = View.VISIBLE
            binding.rlToolSearch.btnClearText.visibility = View.INVISIBLE
            binding.rlToolSearch.edtSearch.visibility = View.INVISIBLE
            binding.rlToolSearch.txtNbFollowYouBack.visibility = View.VISIBLE
            binding.rlToolSearch.btnSearch.visibility = View.VISIBLE
        }
        hideKeyBoard(binding.rlToolSearch.edtSearch)
    }

    /**
     * Takes Any so adapter click payloads can be passed straight through; other types are ignored.
     */
    protected fun userClick(it: Any) {
        if (it is ShowDetailUser) {
            val mDialogDetailUser = DialogDetailUser.newInstance(
                it.id,
                it.fullName,
                it.userName,
                it.profilePicUrl
            )
            // Uses childFragmentManager so the dialog belongs to this fragment.
            mDialogDetailUser.show(childFragmentManager, "DialogDetailUser")
        } else if (it is UserCommon) {
            followManagerViewModel.followWithAction(it)
        }
    }

    protected fun setIsLoading(isLoading: Boolean) {
        // Sets the data-binding variable; the layout decides what it drives.
        binding.isLoading = isLoading
    }
}
