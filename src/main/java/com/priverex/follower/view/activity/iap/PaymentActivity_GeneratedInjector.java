/*
 * Injection component entry point that fills a PaymentActivity's injected members.
 */
package com.priverex.follower.view.activity.iap;

public interface PaymentActivity_GeneratedInjector {
    void injectPaymentActivity(PaymentActivity paymentActivity);
}
