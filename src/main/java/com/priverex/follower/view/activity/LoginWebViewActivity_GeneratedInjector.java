/*
 * Injection component entry point that fills a LoginWebViewActivity's injected members.
 */
package com.priverex.follower.view.activity;

public interface LoginWebViewActivity_GeneratedInjector {
    void injectLoginWebViewActivity(LoginWebViewActivity loginWebViewActivity);
}
