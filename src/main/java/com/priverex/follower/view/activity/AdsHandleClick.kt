/*
 * Declares the callback an ad view uses to report an install click.
 */
package com.priverex.follower.view.activity

interface AdsHandleClick {
    fun installClick(uri: String)
}
