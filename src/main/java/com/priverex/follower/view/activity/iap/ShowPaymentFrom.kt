/*
 * Only INTRO changes PaymentActivity: closing then opens the main screen.
 */
package com.priverex.follower.view.activity.iap

/**
 * Where the paywall was opened from; it travels to PaymentActivity as a Serializable extra and is logged
 * with the purchase flow.
 */
enum class ShowPaymentFrom {
    INTRO,
    ADD_ACCOUNT,
    SETTING,
    WATCH_YOUR_PROFILE_VISITOR
}
