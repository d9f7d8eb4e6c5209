/*
 * Injection component entry point that fills a PendingActivity's injected members.
 */
package com.priverex.follower.view.activity;

public interface PendingActivity_GeneratedInjector {
    void injectPendingActivity(PendingActivity pendingActivity);
}
