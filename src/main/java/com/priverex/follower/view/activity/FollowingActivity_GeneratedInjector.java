/*
 * Injection component entry point that fills a FollowingActivity's injected members.
 */
package com.priverex.follower.view.activity;

public interface FollowingActivity_GeneratedInjector {
    void injectFollowingActivity(FollowingActivity followingActivity);
}
