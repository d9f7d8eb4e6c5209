/*
 * Injection component entry point that fills a RefreshSuccessActivity's injected members.
 */
package com.priverex.follower.view.activity;

public interface RefreshSuccessActivity_GeneratedInjector {
    void injectRefreshSuccessActivity(RefreshSuccessActivity refreshSuccessActivity);
}
