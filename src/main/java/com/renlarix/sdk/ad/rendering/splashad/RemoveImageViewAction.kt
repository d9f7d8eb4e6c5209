/*
 * When invoked, this callable reveals the controller's web view and detaches the placeholder image
 * view from its parent, logging instead of propagating any throwable.
 */
package com.renlarix.sdk.ad.rendering.splashad

import android.view.View
import android.widget.ImageView
import android.view.ViewGroup
import com.renlarix.sdk.StabilityHelper
import com.renlarix.sdk.exception.ExceptionHandlingStrategy
import kotlin.NoWhenBranchMatchedException

class RemoveImageViewAction(
    private val imageView: ImageView?,
    private val controller: SplashAdController
): () -> Unit {

    override fun invoke() {
        // The strategy is fixed here, so the catch below logs the throwable and returns normally.
        val strategy = ExceptionHandlingStrategy.LogAndIgnore
        try {
            // This runs before the removal, so the web view is already visible even if the removal
            // throws.
            controller.getWebView().visibility = View.VISIBLE
            // A null image view or a non-ViewGroup parent yields null here, and the removal is
            // skipped.
            val parent = imageView?.parent as? ViewGroup
            parent?.removeView(imageView)
        } catch (e: Throwable) {
            // Failures while swapping the placeholder image for the web view are handled per strategy
            when (strategy) {
                ExceptionHandlingStrategy.LogAndIgnore -> StabilityHelper.logException("[Automatically caught]", e)
                ExceptionHandlingStrategy.Ignore -> Unit
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
