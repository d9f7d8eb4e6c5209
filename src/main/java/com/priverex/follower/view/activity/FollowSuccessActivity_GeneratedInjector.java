/*
 * Injection component entry point that fills a FollowSuccessActivity's injected members.
 */
package com.priverex.follower.view.activity;

public interface FollowSuccessActivity_GeneratedInjector {
    void injectFollowSuccessActivity(FollowSuccessActivity followSuccessActivity);
}
