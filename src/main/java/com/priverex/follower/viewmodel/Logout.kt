package com.priverex.follower.viewmodel

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun MainActivityViewModel.logout(
    scope: CoroutineScope,
    idCurrent: Long,
    isNoUserContinue: Ref.BooleanRef
) {
    val working = scope.launch {
        logoutJob(idCurrent, isNoUserContinue)
    }
    // Waits for the job so isNoUserContinue holds its final value before branching.
    working.join()
    if (isNoUserContinue.element == true) {
        MainActivityViewModel.idCurrent = 0L
        listenState.postValue("go_to_login")
    } else {
        listenState.postValue("go_to_main")
    }
}
