/*
 * Injection component entry point that fills a NotifyActivity's injected members.
 */
package com.priverex.follower.view.activity;

public interface NotifyActivity_GeneratedInjector {
    void injectNotifyActivity(NotifyActivity notifyActivity);
}
