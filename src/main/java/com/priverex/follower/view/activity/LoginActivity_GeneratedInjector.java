/*
 * Injection component entry point that fills a LoginActivity's injected members.
 */
package com.priverex.follower.view.activity;

public interface LoginActivity_GeneratedInjector {
    void injectLoginActivity(LoginActivity loginActivity);
}
