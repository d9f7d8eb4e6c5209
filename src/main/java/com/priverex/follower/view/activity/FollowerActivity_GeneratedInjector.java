/*
 * Injection component entry point that fills a FollowerActivity's injected members.
 */
package com.priverex.follower.view.activity;

public interface FollowerActivity_GeneratedInjector {
    void injectFollowerActivity(FollowerActivity followerActivity);
}
