/*
 * Runs logoutJob in a child coroutine and waits for it, then sends the screen to login, clearing
 * idCurrent, when no account remains, or back to main otherwise.
 */
package com.priverex.follower.viewmodel

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.logoutAccount(
    isNoUserContinue: Ref.BooleanRef,
    mainActivityViewModel: MainActivityViewModel,
    idCurrent: Long
) {
    val working = launch {
        mainActivityViewModel.logoutJob(idCurrent, isNoUserContinue)
    }
    // Joining first means the flag below is read only after logoutJob has set it.
    working.join()
    if (isNoUserContinue.element == true) {
        MainActivityViewModel.idCurrent = 0L
        mainActivityViewModel.listenState.postValue("go_to_login")
    } else {
        mainActivityViewModel.listenState.postValue("go_to_main")
    }
}
