/*
 * Injection component entry point that fills a MyStoreActivity's injected members.
 */
package com.priverex.follower.view.activity;

public interface MyStoreActivity_GeneratedInjector {
    void injectMyStoreActivity(MyStoreActivity myStoreActivity);
}
