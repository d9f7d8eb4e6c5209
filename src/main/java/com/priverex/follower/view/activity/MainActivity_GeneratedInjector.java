/*
 * Injection component entry point that fills a MainActivity's injected members.
 */
package com.priverex.follower.view.activity;

public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
