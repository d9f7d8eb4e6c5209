/*
 * Hosts the main screen, which has a five-page tab pager, a side drawer with the account list and
 * settings, and a header card that starts a data refresh and shows its progress. initData builds
 * the views and starts the update check, and listenLiveData then reacts to the view model's
 * LiveData. A refresh goes from loadRefresh to getUserInfo, then through resultUserInfo to
 * insertUser and beginSyncData. Its progress is read from the follower, following and pending
 * network states until stateSyncData reports "end_sync_data". The view model's loading flag and
 * countProcess counter, plus static MainActivityViewModel fields such as idCurrent, cookie, error
 * and isResume, are the state these steps share.
 */
package com.priverex.follower.view.activity

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.appodeal.ads.Appodeal
import com.google.android.material.tabs.TabLayoutMediator
import com.priverex.follower.R
import com.priverex.follower.bus.BusStatusSyncData
import com.priverex.follower.bus.HideKeyboard
import com.priverex.follower.bus.HideSearch
import com.priverex.follower.bus.NetworkState
import com.priverex.follower.bus.ResultData
import com.priverex.follower.databinding.ActivityMainBinding
import com.priverex.follower.model.User
import com.priverex.follower.utils.AnimUtils
import com.priverex.follower.utils.CommonUtils
import com.priverex.follower.utils.InternetConnection
import com.priverex.follower.utils.LogEventUtils
import com.priverex.follower.utils.ManageDataLocal
import com.priverex.follower.utils.RxAndroid
import com.priverex.follower.utils.UserFlow
import com.priverex.follower.view.activity.iap.ShowPaymentFrom
import com.priverex.follower.view.adapter.AccountAdapter
import com.priverex.follower.view.adapter.CallBackAccountAdapter
import com.priverex.follower.view.adapter.MainPagerAdapter
import com.priverex.follower.view.dialog.BottomSheetLogin
import com.priverex.follower.view.dialog.DialogCheckUpdate
import com.priverex.follower.view.dialog.DialogFeedBack
import com.priverex.follower.view.dialog.DialogManageFollow
import com.priverex.follower.view.dialog.DialogRateApp
import com.priverex.follower.view.fragment.BaseFragmentMain
import com.priverex.follower.viewmodel.MainActivityViewModel
import com.pellalia.beta_jsc_lib.iap.BillingManager
import com.pellalia.beta_jsc_lib.utils.ManageSaveLocal
import com.orhanobut.hawk.Hawk

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {
    /**
     * Holds the current pager position minus one and picks which 3-dot popup btn3Dot opens, so -1
     * on the first page matches no popup.
     */
    private var typePopup = 0
    /**
     * Activity-scoped view model that is bound into the layout in initViewModel and whose LiveData
     * drives every screen update in listenLiveData.
     */
    val mainActivityViewModel: MainActivityViewModel by viewModels()

    override fun initViewModel() {
        binding.mainActivityViewModel = mainActivityViewModel
    }

    /**
     * Setup order matters: insets first, then the banner for non-purchasers, then the drawer,
     * pager and account list, so checkUIWithStatePayment and checkUpdate run against views that
     * already exist.
     */
    override fun initData() {
        lightStatusBar()
        marginNavigationBar(arrayListOf(binding.tabLayoutMain))
        paddingTop(arrayListOf(binding.constraintLayout))
        padding(arrayListOf(binding.pageDrawble.root))
        // The banner is shown only when ManageSaveLocal reports no purchase, and it is attached to
        // the view with id container.
        if (!ManageSaveLocal.isPurchase()) {
            Appodeal.setBannerViewId(R.id.container)
            Appodeal.show(this, Appodeal.BANNER_VIEW)
        }
        customDrawerLayout()
        initViewPager()
        initAccount()
        checkUIWithStatePayment()
        mainActivityViewModel.checkUpdate()
        LogEventUtils.userFlow(UserFlow.MAIN)
    }

    /**
     * Makes the drawer push and shrink the main content instead of covering it with a dimmed
     * scrim.
     */
    private fun customDrawerLayout() {
        binding.drawerMemu.setScrimColor(Color.TRANSPARENT)
        val actionBarDrawerToggle: ActionBarDrawerToggle =
            object : ActionBarDrawerToggle(
                this@MainActivity,
                binding.drawerMemu,
                com.google.android.material.R.string.nav_app_bar_open_drawer_description,
                com.google.android.material.R.string.nav_app_bar_open_drawer_description
            ) {
                // At a full open slideOffset of 1, the content is scaled to 1 - 1/6, which is
                // about 0.83 of its size, and is shifted right by the full drawer width.
                val scaleFactor = 6f
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                    super.onDrawerSlide(drawerView, slideOffset)
                    val slideX = drawerView.width * slideOffset
                    binding.constraintLayout.translationX = slideX
                    binding.constraintLayout.scaleX = 1 - slideOffset / scaleFactor
                    binding.constraintLayout.scaleY = 1 - slideOffset / scaleFactor
                }
            }
        binding.drawerMemu.addDrawerListener(actionBarDrawerToggle)
        binding.drawerMemu.setScrimColor(Color.TRANSPARENT)
        binding.drawerMemu.drawerElevation = 0f
        binding.drawerMemu.addDrawerListener(actionBarDrawerToggle)
    }

    /**
     * Shows the three upgrade views in the settings panel while BillingManager reports no purchase
     * and hides them after it does. It is run again from purchaseSuccess.
     */
    private fun checkUIWithStatePayment() {
        if (!BillingManager.isPurchase()) {
            binding.pageDrawble.containerSetting.btnUpgradePro.visibility = View.VISIBLE
            binding.pageDrawble.containerSetting.imgUpgradePro.visibility = View.VISIBLE
            binding.pageDrawble.containerSetting.txtUpgradePro.visibility = View.VISIBLE
        } else {
            binding.pageDrawble.containerSetting.btnUpgradePro.visibility = View.GONE
            binding.pageDrawble.containerSetting.imgUpgradePro.visibility = View.GONE
            binding.pageDrawble.containerSetting.txtUpgradePro.visibility = View.GONE
        }
    }

    /**
     * Loads the static icons, binds the five-page adapter and gives each tab its icon by position.
     * Positions other than 0 to 4 would get no icon.
     */
    private fun initViewPager() {
        loadImage(R.drawable.ic_refresh, binding.layoutAccount.imgRefresh)
        with(binding.pageDrawble.containerSetting) {
            loadImage(R.drawable.down, binding.pageDrawble.btnDownUp)
            loadImage(R.drawable.ic_check_update, imgCheckUpdate)
            loadImage(R.drawable.ic_vip, imgUpgradePro)
            loadImage(R.drawable.ic_policy, imgPolicy)
            loadImage(R.drawable.ic_share, imgShare)
            loadImage(R.drawable.ic_rate, imgRate)
            loadImage(R.drawable.ic_feedback, imgFeedBack)
        }
        // Runs before the adapter is set, so MainActivityViewModel.idCurrent is already filled in
        // when the pages are created.
        preLoadData()
        binding.vpMain.adapter = MainPagerAdapter(this)
        // Keeps one page on each side of the current page alive, so neighbouring tabs keep their
        // state while the user swipes.
        binding.vpMain.offscreenPageLimit = 1
        TabLayoutMediator(binding.tabLayoutMain, binding.vpMain) { tab, position ->
            when (position) {
                0 -> {
                    tab.icon = AppCompatResources.getDrawable(this@MainActivity, R.drawable.ic_followers)
                }

                1 -> {
                    tab.icon = AppCompatResources.getDrawable(this@MainActivity, R.drawable.ic_following)
                }

                2 -> {
                    tab.icon = AppCompatResources.getDrawable(this@MainActivity, R.drawable.ic_pending)
                }

                3 -> {
                    tab.icon = AppCompatResources.getDrawable(this@MainActivity, R.drawable.ic_black_list)
                }

                4 -> {
                    tab.icon = AppCompatResources.getDrawable(this@MainActivity, R.drawable.ic_log)
                }
            }
        }.attach()
        // Called directly because attaching the mediator does not call onPageSelected for the
        // first page, so typePopup and indexCurrentTag would otherwise be left unset.
        setIconTag(0)
        eventViewPager()
    }

    /**
     * Copies the stored current user id into the shared static idCurrent and clears the
     * isAddAccount flag, so it is false until something sets it again.
     */
    private fun preLoadData() {
        MainActivityViewModel.idCurrent = ManageDataLocal.userIdCurrent
        with(binding.rlToolbar) {
            loadImage(R.drawable.ic_menu, btnBack)
            loadImage(R.drawable.ic_popup_follow, btn3Dot)
            loadImage(R.drawable.ic_notify, btnNotification)
            loadImage(R.drawable.icon_mark, imgNotification)
        }

        ManageDataLocal.isAddAccount = false
    }

    private fun eventViewPager() {
        binding.vpMain.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setIconTag(position)
            }
        })
    }

    /**
     * Keeps the view model's tag index and typePopup in step with the visible page and hides the
     * keyboard on each page change.
     */
    private fun setIconTag(position: Int) {
        if (position == 0) {
            // Only the first page resets the header: after 500 ms, transitionToStart is run on
            // constraintLayout.
            binding.constraintLayout.postDelayed({
                binding.constraintLayout.transitionToStart()
            }, 500)
        }
        mainActivityViewModel.indexCurrentTag.set(position)
        // The 3-dot popups follow the pages after home: 0 don't follow you back, 1 you don't
        // follow back, 2 mutual, 3 activity log.
        typePopup = position - 1
        mainActivityViewModel.setStateSearch(HideKeyboard(false))
    }

    /**
     * Runs at most one refresh at a time. The loading flag is checked and set first, so repeated
     * taps while syncing do nothing until hideLoadData or showTryAgain clears it.
     */
    fun loadRefresh() {
        if (!mainActivityViewModel.loading.get()) {
            mainActivityViewModel.loading.set(true)
            // Sends a sync-started event on the RxAndroid subject. Every exit path sends a
            // matching false event.
            RxAndroid.getSubject().onNext(BusStatusSyncData(true))
            // Resets the shared error flag that showError sets, so a failure from an earlier run
            // does not mark this run as failed.
            MainActivityViewModel.error = false
            cleanDataRefresh()
            AnimUtils.rotateRefresh(binding.layoutAccount.imgRefresh)
            mainActivityViewModel.getUserInfo(MainActivityViewModel.idCurrent)
        }
    }

    private fun cleanDataRefresh() {
        binding.layoutAccount.txtRefresh.text = "0 %"
    }

    /**
     * Connects every view-model stream to the UI. Most of them carry plain string codes, so any
     * code not listed in a when branch is ignored.
     */
    override fun listenLiveData() {
        with(mainActivityViewModel) {
            indexTag.observe(this@MainActivity) {
                // indexTag lets the view model change the visible page. The value is cast to Int,
                // so anything else emitted here would throw.
                binding.vpMain.currentItem = it as Int
            }
            userFromLocal.observe(this@MainActivity) {
                it?.let { user -> showInfoUser(user) }
            }

            stateSyncData.observe(this@MainActivity) {
                when (it) {
                    "end_sync_data" -> {
                        hideLoadData()
                    }

                    "calculating" -> {
                        // Progress is pinned at 99% while the results are being calculated. The
                        // final state resets this text in hideLoadData.
                        binding.layoutAccount.txtRefresh.text = "99%"
                    }
                }
            }

            stateGainLost.observe(this@MainActivity) {
                // A gain result only lights the notification dot. Any other value leaves the dot
                // as it is.
                if (it == "have_gain") {
                    showNotification()
                }
            }

            // Session and navigation codes. The login-related codes restart the flow in
            // LoginActivity and finish this activity, so it is not left on the back stack.
            state.observe(this@MainActivity) {
                it?.let {
                    when (it) {
                        "is_logout" -> {
                            showDialogLoginAgain()
                        }

                        "go_to_main", "swap_success" -> {
                            startActivity(Intent(this@MainActivity, LoginActivity::class.java))
                            finish()
                        }

                        "check_update" -> {
                            // Shows the update entry in settings and the update dialog, then still
                            // loads the current user, so a pending refresh is not skipped when an
                            // update exists.
                            with(binding.pageDrawble.containerSetting) {
                                btnCheckUpdate.visibility = View.VISIBLE
                                imgCheckUpdate.visibility = View.VISIBLE
                                txtUpdate.visibility = View.VISIBLE
                            }
                            DialogCheckUpdate(this@MainActivity).show()

                            loadUserCurrent()
                        }

                        "check_updated" -> {
                            loadUserCurrent()
                        }

                        "go_to_login" -> {
                            startActivity(Intent(this@MainActivity, LoginActivity::class.java).putExtra("go_to_login", true))
                            finish()
                        }

                        "add_account_success" -> {
                            goToActivityNew(LoginActivity::class.java)
                            finish()
                        }
                    }
                }
            }
            // A profile with a null or empty userName counts as a lost session. It resets the list
            // counter and pending work, then goes down the login_required error path.
            resultUserInfo.observe(this@MainActivity) { resultUser ->
                resultUser?.let { user ->
                    if (user.userName == null || user.userName?.isEmpty() == true) {
                        countProcess.set(0)
                        clearComposite()
                        showError("login_required")
                    } else {
                        // The user is inserted before the sync starts, inside one coroutine, so
                        // beginSyncData runs only after insertUser returns.
                        lifecycleScope.launch {
                            countProcess.set(0)
                            insertUser(user)
                            beginSyncData()
                        }
                    }
                }
            }

            stateGetUserInfo.observe(this@MainActivity) {
                // Every state other than "loading" or "loaded" is passed to showError as the
                // message to map.
                if (it != "loaded" && it != "loading") {
                    showError(it)
                }
            }

            stateFollow.observe(this@MainActivity) {
                // Follow errors are shown only while the activity is resumed, based on the static
                // flag set in onResume and onPause.
                if (MainActivityViewModel.isResume) {
                    CommonUtils.showDialogFollowError(this@MainActivity, it.toString())
                }
            }

            // Follower progress goes to calculatorProcess, which counts it as one of the two lists
            // that must finish. A failure stops the refresh here.
            getNetworkStateFollower.observe(this@MainActivity) { networkState ->
                when (networkState.status) {
                    "loading", "loaded" -> {
                        calculatorProcess(networkState)
                    }

                    "failed" -> {
                        countProcess.set(0)
                        clearComposite()
                        showError(networkState.message ?: "")
                    }
                }
            }

            getNetworkStateFollowing.observe(this@MainActivity) {
                when (it.status) {
                    "load_all" -> {
                        getUserFollower()
                    }

                    "loaded" -> {
                        binding.layoutAccount.txtRefresh.text = "${MainActivityViewModel.percentProcess.toInt()}%"
                    }

                    "failed" -> {
                        countProcess.set(0)
                        clearComposite()
                        showError(it.message ?: "")
                    }
                }
            }

            // Pending-request states are passed on as they are, so calculatorProcess also handles
            // their "failed" status.
            getNetworkStateUserPending.observe(this@MainActivity) {
                calculatorProcess(it)
            }
        }
        // Result of a follow action. Success opens FollowSuccessActivity after an ad, but only for
        // users without a purchase. A failure shows its message, or the server-busy text when
        // there is none.
        followManagerViewModel.actionResult.observe(this@MainActivity) {
            if (it.isSuccess) {
                if (!ManageSaveLocal.isPurchase()) {
                    showAds {
                        startActivity(Intent(this@MainActivity, FollowSuccessActivity::class.java).apply {
                            putExtra("action_result", it)
                        })
                    }
                }
            } else {
                val error = it.message ?: getString(R.string.server_busy_error)
                CommonUtils.showDialogFollowError(this, error)
            }
        }
    }

    /**
     * Shows the notification dot and saves the flag only when the dot is not already visible, so
     * repeated gain events do not write the flag again.
     */
    private fun showNotification() {
        if (binding.rlToolbar.imgNotification.visibility == View.INVISIBLE) {
            binding.rlToolbar.imgNotification.visibility = View.VISIBLE
            ManageDataLocal.isStatusNotification = true
        }
    }

    /**
     * Shows the shared percentProcess, capped at 99 so 100% never appears before the sync ends.
     * For example, 100.0 is shown as 99% and 42.7 is shown as 42%.
     */
    private fun calculatorProcess(networkState: NetworkState) {
        val percent = when {
            MainActivityViewModel.percentProcess >= 100f -> 99f
            else -> {
                MainActivityViewModel.percentProcess
            }
        }

        when (networkState.status) {
            "loading" -> {
                binding.layoutAccount.txtRefresh.text = "${percent.toInt()}%"
            }

            "loaded" -> {
                binding.layoutAccount.txtRefresh.text = "${percent.toInt()}%"
                // Two "loaded" events, one from followers and one from pending requests, complete
                // the count. The second one triggers calculatorSuccess. countProcess is reset to 0
                // on every failure and in hideLoadData, so each refresh counts from zero.
                if (mainActivityViewModel.countProcess.incrementAndGet() == 2) {
                    mainActivityViewModel.calculatorSuccess()
                }
            }

            "failed" -> {
                mainActivityViewModel.countProcess.set(0)
                mainActivityViewModel.clearComposite()
                showError(networkState.message ?: "")
            }
        }
    }

    /**
     * Marks the run as failed and maps the raw message to a user-facing string. login_required
     * goes straight to the login-again dialog, and every other message goes through showTryAgain.
     */
    private fun showError(message: String) {
        MainActivityViewModel.error = true
        // The message is trimmed before matching, so stray spaces around a code still match.
        when (message.trim()) {
            "login_required" -> {
                mainActivityViewModel.loading.set(false)
                binding.layoutAccount.txtRefresh.text = getString(R.string.try_again)
                clearAnimation()
                RxAndroid.getSubject().onNext(BusStatusSyncData(false))
                showDialogLoginAgain()
            }

            else -> {
                val messageResult: String = when (message.trim()) {
                    "login_required" -> {
                        getString(R.string.fetch_data_error)
                    }

                    "No value for edge_follow",
                    "rate limited",
                    "HTTP 429",
                    "No value for edge_followed_by" -> getString(R.string.error_limit)

                    else -> {
                        when {
                            // A DNS failure is detected by a substring, so it still matches when
                            // the exception text has a prefix or suffix.
                            message.contains("No address associated with hostname") -> getString(R.string.check_internet)
                            else -> {
                                getString(R.string.server_busy_error)
                            }
                        }
                    }
                }
                showTryAgain(messageResult)
            }
        }
    }

    /**
     * Successful end of a sync. It resets the label, spinner, counter, loading flag and the bus
     * event. Non-purchasers then see an ad before RefreshSuccessActivity opens.
     */
    private fun hideLoadData() {
        binding.layoutAccount.txtRefresh.text = getString(R.string.refresh)
        clearAnimation()
        mainActivityViewModel.countProcess.set(0)
        mainActivityViewModel.loading.set(false)
        RxAndroid.getSubject().onNext(BusStatusSyncData(false))
        if (!ManageSaveLocal.isPurchase()) {
            showAds {
                goToActivityNew(RefreshSuccessActivity::class.java)
            }
        }
    }

    /**
     * Cancels the spinning refresh icon, but only when an animation is attached, because the
     * animation getter would otherwise be null.
     */
    private fun clearAnimation() {
        if (binding.layoutAccount.imgRefresh.animation != null) {
            binding.layoutAccount.imgRefresh.animation.cancel()
            binding.layoutAccount.imgRefresh.clearAnimation()
        }
    }

    /**
     * Resets the UI like a failure, then re-checks the session on the IO dispatcher by asking for
     * the user info again, using the id that subIdLong takes from the stored cookie.
     */
    private fun showTryAgain(messageResult: String) {
        mainActivityViewModel.loading.set(false)
        binding.layoutAccount.txtRefresh.text = getString(R.string.try_again)
        clearAnimation()
        RxAndroid.getSubject().onNext(BusStatusSyncData(false))
        lifecycleScope.launch(Dispatchers.IO) {
            mainActivityViewModel.executeGetUserInfo(CommonUtils.subIdLong(MainActivityViewModel.cookie)).collectLatest {
                when (it) {
                    is ResultData.Success -> {
                        // The collector runs on Dispatchers.IO, so the dialog is switched to Main
                        // here.
                        withContext(Dispatchers.Main) {
                            CommonUtils.showMessageError(this@MainActivity, messageResult)
                        }
                    }

                    is ResultData.Error -> {
                        // With a connection the session is likely expired, so ask to log in again
                        if (InternetConnection.checkConnection(this@MainActivity)) {
                            // showDialogLogin posts its work to the pager view, so calling it from
                            // the IO dispatcher is allowed.
                            showDialogLogin()
                        } else {
                            withContext(Dispatchers.Main) {
                                CommonUtils.showMessageError(this@MainActivity, messageResult)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds an observer on userLive. Each emission copies the user's cookie into the shared static,
     * unless a refresh is already running. It starts a refresh only when the user arrived from a
     * new account or a login-again intent, and only with a non-empty cookie.
     */
    private fun loadUserCurrent() {
        mainActivityViewModel.userLive.observe(this@MainActivity) { user ->
            if (user == null) return@observe
            if (mainActivityViewModel.loading.get()) return@observe
            user.cookie?.let { MainActivityViewModel.cookie = it }
            if ((ManageDataLocal.isFromNewAccount || intent.getBooleanExtra("is_login_again", false)) && MainActivityViewModel.cookie.isNotEmpty()) {
                // The refresh is sent through launchWhenResumed with 100, so it does not run while
                // the activity is in the background.
                launchWhenResumed(100) {
                    loadRefresh()
                }
            }
        }
    }

    /**
     * Fills the drawer's account list from listUser and handles swap and add actions from its
     * rows.
     */
    private fun initAccount() {
        val accountAdapter = AccountAdapter(object : CallBackAccountAdapter {
            override fun swapAccount(user: User) {
                // Tapping the current account does nothing. Swapping expects the other user to
                // have a non-null id and userName, because both are unwrapped with !!.
                if (MainActivityViewModel.idCurrent == user.id) return
                binding.drawerMemu.closeDrawers()
                mainActivityViewModel.swapAccount(user.id!!, user.userName!!)
            }

            override fun addAccount() {
                // Adding an account requires a purchase. Without one, the payment screen opens
                // from ADD_ACCOUNT instead.
                if (!BillingManager.isPurchase()) {
                    showPayment(ShowPaymentFrom.ADD_ACCOUNT)
                } else {
                    binding.drawerMemu.closeDrawers()
                    mainActivityViewModel.addAccount()
                }
            }
        })
        with(binding.pageDrawble.rclUser) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@MainActivity)
            adapter = accountAdapter
        }
        mainActivityViewModel.listUser.observe(this) {
            accountAdapter.updateData(it)
        }
    }

    /**
     * Each missing follower or following count is taken as 1 when totalUser is worked out. For
     * example, 120 followers with a null following count gives 121.
     */
    private fun showInfoUser(user: User) {
        MainActivityViewModel.totalUser = (user.followerCount ?: 1) + (user.followingCount ?: 1)
        with(binding.pageDrawble) {
            txtFullName.text = user.fullName
            txtUserName.text = user.userName
            // Avatars are loaded only into empty image views, so later user updates keep the first
            // picture instead of reloading it.
            if (profileImage.drawable == null) loadImage(user.profilePicUrl, profileImage, R.drawable.ic_no_avatar)
        }

        if (binding.layoutAccount.imgAccountFrag.drawable == null) {
            loadImage(user.profilePicUrl, binding.layoutAccount.imgAccountFrag, R.drawable.ic_no_avatar)
        }
        binding.layoutAccount.txtFullNameUser.text = user.fullName
    }

    override fun listeners() {
        binding.rlToolbar.btnBack.setOnClickListener {
            if (binding.drawerMemu.isDrawerOpen(Gravity.START)) {
                binding.drawerMemu.closeDrawers()
            } else {
                binding.drawerMemu.openDrawer(Gravity.START)
            }
        }
        with(binding.rlToolbar) {
            btn3Dot.setOnClickListener {
                // The 3-dot menu is disabled while a refresh is running.
                if (mainActivityViewModel.loading.get()) return@setOnClickListener
                when (typePopup) {
                    0 -> {
                        AnimUtils.initPopupUnFollow(supportFragmentManager, btn3Dot, DialogManageFollow.TypeTab.DON_FOLLOW_YOU_BACK)
                    }

                    1 -> {
                        AnimUtils.initPopupFollow(btn3Dot)
                    }

                    2 -> {
                        AnimUtils.initPopupUnFollow(supportFragmentManager, btn3Dot, DialogManageFollow.TypeTab.MUTUAL)
                    }

                    3 -> {
                        mainActivityViewModel.initPopupClearAll(btn3Dot)
                    }
                }
            }
        }
        binding.pageDrawble.btnLogout.setOnClickListener {
            showAds {
                mainActivityViewModel.logout(MainActivityViewModel.idCurrent)
            }
        }
        with(binding.pageDrawble) {
            // Switches the drawer between the account list with logout and the settings panel.
            // Each side is faded in and slid in from -500 px, and the arrow turns to match.
            btnDownUp.setOnClickListener {
                if (rclUser.visibility == View.VISIBLE) {
                    AnimUtils.rotateView(btnDownUp, -180f, 0f)
                    rclUser.alpha = 0f
                    rclUser.visibility = View.INVISIBLE

                    containerSetting.root.visibility = View.VISIBLE
                    btnLogout.visibility = View.INVISIBLE
                    txtUserName.visibility = View.VISIBLE
                    AnimUtils.alphaView(containerSetting.root, 0f, 1f)
                    AnimUtils.slideLeftRight(containerSetting.root, -500f, 0f)
                } else {
                    AnimUtils.rotateView(btnDownUp, 0f, -180f)
                    containerSetting.root.alpha = 0f
                    containerSetting.root.visibility = View.INVISIBLE

                    rclUser.visibility = View.VISIBLE
                    btnLogout.visibility = View.VISIBLE
                    txtUserName.visibility = View.INVISIBLE
                    AnimUtils.alphaView(rclUser, 0f, 1f)
                    AnimUtils.slideLeftRight(rclUser, -500f, 0f)
                }
            }

            with(containerSetting) {
                btnCheckUpdate.setOnClickListener {
                    com.pellalia.beta_jsc_lib.utils.CommonUtils.goToChPlay(this@MainActivity)
                }
                btnUpgradePro.setOnClickListener {
                    showPayment(ShowPaymentFrom.SETTING)
                }
                btnPolicy.setOnClickListener {
                    com.pellalia.beta_jsc_lib.utils.CommonUtils.goToLink(this@MainActivity, "https://policy.example/privacy")
                }
                btnShareSetting.setOnClickListener {
                    com.pellalia.beta_jsc_lib.utils.CommonUtils.shareApp(this@MainActivity)
                }
                btnRate.setOnClickListener {
                    DialogRateApp.newInstance(this@MainActivity).show()
                }
                btnFeedback.setOnClickListener {
                    DialogFeedBack.newInstance(this@MainActivity).show()
                }
            }
        }

        with(binding.layoutAccount) {
            btnRefresh.setOnClickListener {
                // Refresh throttle: a refresh is allowed once distanceTimeRefresh milliseconds
                // have passed since time_last_refresh. Hawk's default of 0 means the first refresh
                // is always allowed.
                val distanceTimeRefresh = ManageDataLocal.distanceTimeRefresh
                val timeCurrent = Calendar.getInstance().time.time
                val timeLast = Hawk.get("time_last_refresh", 0L)
                // The remaining wait is in seconds. For example, with a 300000 ms gap and a
                // refresh 100000 ms ago, it is 200 s, which formatElapsedTime shows as 03:20.
                val timeRemain = (distanceTimeRefresh - (timeCurrent - timeLast)) / 1000
                if (timeCurrent - timeLast >= distanceTimeRefresh) {
                    lifecycleScope.launch {
                        loadRefresh()
                    }
                } else {
                    showMessage(getString(R.string.prompt).format(DateUtils.formatElapsedTime(timeRemain)))
                }
            }
            btnFollower.setOnClickListener {
                showAds {
                    goToActivityNew(FollowerActivity::class.java)
                    LogEventUtils.userFlow(UserFlow.FOLLOWER)
                }
            }
            btnFollowing.setOnClickListener {
                showAds {
                    goToActivityNew(FollowingActivity::class.java)
                    LogEventUtils.userFlow(UserFlow.FOLLOWING)
                }
            }
            btnRequested.setOnClickListener {
                showAds {
                    goToActivityNew(PendingActivity::class.java)
                    LogEventUtils.userFlow(UserFlow.FOLLOW_REQUEST)
                }
            }
        }
        with(binding.rlToolbar) {
            btnNotification.setOnClickListener {
                showAds {
                    if (imgNotification.visibility == View.VISIBLE) {
                        imgNotification.visibility = View.INVISIBLE
                    }
                    goToActivityNew(NotifyActivity::class.java)
                    LogEventUtils.userFlow(UserFlow.NOTIFICATION)
                }
            }
        }

        // Reads versionName from the package info of this app and writes it into the settings
        // footer.
        val packageManager = this.packageManager
        val info = packageManager.getPackageInfo(
            this.packageName, 0
        )
        val versionFromManifest = info.versionName
        binding.pageDrawble.containerSetting.txtCurrentVersion.text = "All right copyrighted! Version: $versionFromManifest"
        // Adds a back-press callback, so the system back action always goes through backClick.
        onBackPressedDispatcher.addCallback {
            backClick()
        }
    }

    /**
     * Back steps, in order: close the drawer, close the search, go back to the first page, ask for
     * a rating if the app has not been rated, and only then confirm exit. finishAffinity closes
     * the whole task.
     */
    private fun backClick() {
        if (binding.drawerMemu.isDrawerOpen(Gravity.START)) {
            binding.drawerMemu.closeDrawers()
        } else if (BaseFragmentMain.isSearch()) {
            mainActivityViewModel.setStateSearch(HideSearch(true))
        } else if (binding.vpMain.currentItem != 0) {
            binding.vpMain.currentItem = 0
        } else if (!ManageDataLocal.isRateApp) {
            DialogRateApp.newInstance(this).apply {
                setIsMain(true)
                // The rating dialog's event closes the app only when it emits true.
                event.observe(this@MainActivity) {
                    if (it) {
                        finishAffinity()
                    }
                }
            }.show()
        } else {
            Dialog(this, R.style.DialogTheme).apply {
                setContentView(R.layout.dialog_exit_app)
                findViewById<TextView>(R.id.btnCancel)!!.setOnClickListener {
                    this.cancel()
                }
                findViewById<TextView>(R.id.btnOK)!!.setOnClickListener {
                    finishAffinity()
                }
            }.show()
        }
    }

    /**
     * Shows a simple dialog with an Ok button that cancels it. The dismiss listener also cancels
     * it.
     */
    private fun showMessage(content: String) {
        AlertDialog.Builder(this, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog).apply {
            setTitle("Notification")
            setMessage(content)
            setNegativeButton("Ok") { dialog: DialogInterface, _: Int ->
                dialog.cancel()
            }
        }.create().apply {
            show()
            setOnDismissListener {
                it.cancel()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the static foreground flag that the stateFollow observer checks before showing
        // errors.
        MainActivityViewModel.isResume = true
        CommonUtils.showHideNotification(binding.rlToolbar.imgNotification)
        calculatorSizeScreen()
    }

    override fun onPause() {
        super.onPause()
        MainActivityViewModel.isResume = false
    }

    /**
     * Posted to the pager view, so the dialog is built on the main thread once the layout is
     * ready. The message uses the name shown in the header card.
     */
    private fun showDialogLoginAgain() {
        binding.vpMain.post {
            Dialog(this@MainActivity, R.style.DialogThemeFade).apply {
                setContentView(R.layout.dialog_login_again)
                window?.attributes?.windowAnimations = R.style.DialogFadeAnimationForTop
                with(findViewById<TextView>(R.id.btnYes)!!) {
                    text = getString(R.string.login_again)
                    setOnClickListener {
                        this@apply.cancel()
                        showDialogLogin()
                    }
                }
                findViewById<TextView>(R.id.txtMessage)!!.text =
                    "Your account " + binding.layoutAccount.txtFullNameUser.text + " have been logged out. Please log back in."
                show()
            }
        }
    }

    /**
     * Opens the login bottom sheet sized to the screen height. On success it stores the new cookie
     * for the next refresh and saves the user, and a toast appears once the save has finished.
     */
    fun showDialogLogin() {
        binding.vpMain.post {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val height = displayMetrics.heightPixels
            BottomSheetLogin(this, mainActivityViewModel.loadUserInfoRepository).apply {
                callBack = {
                    it?.let { user ->
                        user.cookie?.let { MainActivityViewModel.cookie = it }
                        mainActivityViewModel.insertUser(user) {
                            Toast.makeText(this@MainActivity, "Login Again Success", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }.init(height)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the view model's data together with the instance state, and onRestoreInstanceState
        // reads it back through restoreData.
        mainActivityViewModel.saveDataStore()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mainActivityViewModel.restoreData()
    }

    /**
     * Refreshes the upgrade views as soon as a purchase completes.
     */
    override fun purchaseSuccess() {
        super.purchaseSuccess()
        checkUIWithStatePayment()
    }

    /**
     * Measures the screen width once. A value of 0 means it has not been measured yet, and later
     * resumes reuse the stored value.
     */
    private fun calculatorSizeScreen() {
        if (MainActivityViewModel.widthDevice == 0) {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            MainActivityViewModel.widthDevice = displayMetrics.widthPixels
        }
    }
}
