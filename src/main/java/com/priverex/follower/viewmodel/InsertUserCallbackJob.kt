/*
 * Runs the given callback at once; being private, it is callable only within this file.
 */
package com.priverex.follower.viewmodel

private fun insertUserCallbackJob(callback: () -> Unit){
    callback()
}
