/*
 * Injection component entry point that fills a YourProfileVisitorActivity's injected members.
 */
package com.priverex.follower.view.activity;

public interface YourProfileVisitorActivity_GeneratedInjector {
    void injectYourProfileVisitorActivity(YourProfileVisitorActivity yourProfileVisitorActivity);
}
