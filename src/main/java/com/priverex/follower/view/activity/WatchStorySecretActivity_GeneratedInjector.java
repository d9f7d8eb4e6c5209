/*
 * Injection component entry point that fills a WatchStorySecretActivity's injected members.
 */
package com.priverex.follower.view.activity;

public interface WatchStorySecretActivity_GeneratedInjector {
    void injectWatchStorySecretActivity(WatchStorySecretActivity watchStorySecretActivity);
}
