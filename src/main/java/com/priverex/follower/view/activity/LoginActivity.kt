/*
 * Decides at startup whether to show the login screen or send a signed-in user on to the main
 * flow. Remote config is fetched first, and its values are stored locally. Then beginAll checks
 * the stored user data, the intent extras and a stored User-Agent entry, and either reveals the
 * login button or hands off to the view model. The view model's state LiveData drives that second
 * path: "go_to_login" reveals the login screen, and "go_to_main" runs goToMainActivity.
 * goToMainActivity either verifies the account with a user-info request or opens MainActivity
 * directly, and it shares the isGoingToMain flag with the back-press callback.
 */
package com.priverex.follower.view.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.priverex.follower.bus.ResultData
import com.priverex.follower.databinding.ActivityLoginBinding
import com.priverex.follower.utils.LogEventUtils
import com.priverex.follower.utils.ManageDataLocal
import com.priverex.follower.utils.UserFlow
import com.priverex.follower.view.activity.iap.ShowPaymentFrom
import com.priverex.follower.view.dialog.BottomSheetLogin
import com.priverex.follower.viewmodel.LoginViewModel
import com.priverex.follower.viewmodel.MainActivityViewModel
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.pellalia.beta_jsc_lib.utils.CommonUtils
import com.pellalia.beta_jsc_lib.utils.ManageSaveLocal
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity(ActivityLoginBinding::inflate) {
    /**
     * Only touched on the main thread: set in goToMainActivity, and cleared on the Main dispatcher
     * after a failed user-info check.
     */
    private var isGoingToMain: Boolean = false
    val loginViewModel: LoginViewModel by viewModels()

    /**
     * Registered as a field so that registration happens while the activity is being created, as
     * the Activity Result API requires. On a grant it starts an FCM token request, and only the
     * failure case is handled here, by logging.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Log.w("TAG", "Fetching FCM registration token failed", task.exception)
                        return@addOnCompleteListener
                    }
                }
            }
        }

    override fun initViewModel() {
        // The loading state stays on until the login button's reveal animation in showLogin ends.
        binding.isLoading = true
        loadDataRemoteConfig()
    }

    private fun loadDataRemoteConfig() {
        val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // A fetched config is reused for up to 43200 s (12 hours) before a new network fetch, and
        // a fetch gives up after 15 s.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(43200)
            .setFetchTimeoutInSeconds(15)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        // The listener runs on success and on failure alike. On failure nothing is saved, and
        // beginAll still runs with whatever values were stored before, so a fetch error never
        // blocks the screen.
        remoteConfig.fetchAndActivate().addOnCompleteListener { itRemote ->
            lifecycleScope.launch {
                // beginAll is called only after this block returns, so every value is saved before
                // the routing decision reads local data.
                withContext(Dispatchers.IO) {
                    if (itRemote.isSuccessful) {
                        ManageSaveLocal.setOpenUnitAds(remoteConfig.getString("it_ads_start"))
                        ManageSaveLocal.setInterUnitAds(remoteConfig.getString("it_ads_inter"))
                        ManageSaveLocal.setNativeUnitAds(remoteConfig.getString("it_ads_native"))
                        ManageSaveLocal.setTimeLoadAds(remoteConfig.getLong("time_load_ads"))
                        ManageSaveLocal.setTimeShowAds(remoteConfig.getLong("time_show_ads"))
                        ManageDataLocal.currentVersion = remoteConfig.getLong("current_version_code")
                        ManageDataLocal.distanceTimeRefresh = remoteConfig.getLong("distance_time_refresh_data")
                    }
                }
                beginAll()
            }
        }
    }

    /**
     * The login screen is chosen if any one condition holds. For example, userIdCurrent of 0
     * forces login even when a user name is stored. The view-model path runs only when every check
     * fails.
     */
    suspend fun beginAll() {
        withContext(Dispatchers.IO) {
            LogEventUtils.userFlow(UserFlow.LOAD_CONFIG)
            when {
                ManageDataLocal.userIdCurrent == 0L || ManageDataLocal.userNameCurrent.isEmpty()
                        || ManageDataLocal.isAddAccount || intent.getBooleanExtra(
                    "is_login_again", false
                ) || intent.getBooleanExtra("go_to_login", false)
                        || Hawk.get<Any>("User-Agent") == null -> {
                    showLogin()
                }

                else -> {
                    intiGoToMain()
                }
            }
        }

    }

    override fun initData() {
        darkStatusBar()
        marginNavigationBar(arrayListOf(binding.t1))
        binding.imgPerson1.animate().setDuration(300).alpha(1.0f)
    }

    override fun listeners() {
        // Starts web-view login with cookie clearing requested, and finishes this activity so that
        // Back from the web view does not return here.
        binding.btnConnect.setOnClickListener {
            val intent = Intent(this, LoginWebViewActivity::class.java)
            intent.putExtra("is_clear_cookie", true)
            startActivity(intent)
            finish()

        }
        binding.btnPolicy.setOnClickListener {
            CommonUtils.goToLink(
                this,
                "https://policy.example/document/privacy"
            )
        }
        // When not adding an account, Back closes the app screen if the user was sent here to log
        // in or has no cookie or user name. Otherwise it tries the main flow. For example, with
        // isAddAccount true, Back always calls goToMainActivity.
        onBackPressedDispatcher.addCallback {
            when {
                !ManageDataLocal.isAddAccount && (intent.getBooleanExtra("go_to_login", false) || ManageDataLocal.cookie.length <= 0 || ManageDataLocal.userNameCurrent.length <= 0) ->
                    finish()

                else -> goToMainActivity()
            }
        }
    }

    override fun listenLiveData() {

    }

    suspend fun showLogin() {
        // Switches to Main because beginAll and the Error branch call this from coroutines that
        // may run on IO.
        withContext(Dispatchers.Main) {
            // After a 1000 ms delay, the button scales to full width over 300 ms, and loading is
            // cleared only once that animation finishes.
            binding.btnConnect.animate().setStartDelay(1000).setDuration(300).scaleX(1.0f)
                .withEndAction {
                    binding.isLoading = false
                }
            askNotificationPermission()
        }
    }

    private suspend fun intiGoToMain() {
        withContext(Dispatchers.Main) {
            // The observer is bound to this activity's lifecycle. State values other than the two
            // strings are ignored.
            loginViewModel.state.observe(this@LoginActivity) { it ->
                when {
                    it == "go_to_login" -> lifecycleScope.launch { showLogin() }
                    it == "go_to_main" -> goToMainActivity()
                }
            }
            loginViewModel.goToLoadDataBase()
        }
    }

    private fun goToMainActivity() {
        // This guard makes the navigation run at most once per activity instance, because both the
        // back press and the "go_to_main" state can call it. The flag is set before any async work
        // starts, so a second call returns even while the user-info request is still running. A
        // failed check clears it again, so that Back can retry from the login screen.
        if (isGoingToMain)
            return
        isGoingToMain = true
        when {
            // The account is rechecked over the network only when the last web-view user id equals
            // the current id. Otherwise the current id goes straight to MainActivity.
            ManageDataLocal.userIdLastFromWebView == ManageDataLocal.userIdCurrent -> {
                lifecycleScope.launch(Dispatchers.IO) {
                    // The user id sent is derived from the stored cookie by subIdLong.
                    // collectLatest cancels handling of an earlier emission once a newer one
                    // arrives.
                    loginViewModel.executeGetUserInfo(
                        com.priverex.follower.utils.CommonUtils.subIdLong(ManageDataLocal.cookie)
                    )
                        .collectLatest { data ->
                            when (data) {
                                is ResultData.Success -> {
                                    withContext(Dispatchers.Main) {
                                        // On success the payment screen opens with INTRO as its
                                        // source, and isGoingToMain stays true, so later Back
                                        // presses do nothing.
                                        showPayment(ShowPaymentFrom.INTRO)
                                    }
                                }

                                is ResultData.Error -> {
                                    withContext(Dispatchers.Main) {
                                        isGoingToMain = false
                                        // Waiting for the resumed state keeps the toast and sheet
                                        // from appearing while the activity is in the background.
                                        // post then defers them until the button's next UI pass.
                                        launchWhenResumed {
                                            binding.btnConnect.post {
                                                Toast.makeText(
                                                    this@LoginActivity,
                                                    "Your account logout, Please Login Again!",
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                                val displayMetrics = DisplayMetrics()
                                                windowManager.defaultDisplay.getMetrics(
                                                    displayMetrics
                                                )
                                                // The full screen height in pixels is what the
                                                // bottom sheet's init receives.
                                                val height = displayMetrics.heightPixels
                                                BottomSheetLogin(
                                                    this@LoginActivity,
                                                    loginViewModel.loadUserInfoRepository
                                                ).apply {
                                                    setCallBack { user ->
                                                        user?.let {
                                                            // A null user from the sheet does nothing. A
                                                            // non-null user is saved first, and MainActivity
                                                            // opens only in the insert callback.
                                                            loginViewModel.insertUser(it){
                                                                Toast.makeText(
                                                                    this@LoginActivity,
                                                                    "Login Again Success",
                                                                    Toast.LENGTH_SHORT
                                                                ).show()
                                                                goToNewActivity(MainActivity::class.java)
                                                                finish()
                                                            }
                                                        }
                                                    }
                                                }.init(height)
                                            }
                                            // The login button is revealed alongside the sheet, so
                                            // the user can still log in through the web view
                                            // instead.
                                            lifecycleScope.launch {
                                                showLogin()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                }
            }

            else -> {
                // Must run before MainActivity starts, so that it can read the id from
                // MainActivityViewModel.
                setCurrentIdForMain()
                goToNewActivity(MainActivity::class.java)
                finish()
            }
        }
    }

    private fun setCurrentIdForMain() {
        MainActivityViewModel.idCurrent = ManageDataLocal.userIdCurrent
    }

    private fun askNotificationPermission() {
        // Below Android 13, notifications need no runtime permission, so nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The granted constant is matched against checkSelfPermission's result, and an
            // already-granted permission needs no action.
            when (PackageManager.PERMISSION_GRANTED) {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) -> {
                }

                else -> {
                    // The system dialog is launched only when no rationale is suggested. When a
                    // rationale is suggested, no request is made here.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    } else {
                        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            }
        }
    }
}
