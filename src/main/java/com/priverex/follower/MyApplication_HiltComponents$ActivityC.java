package com.priverex.follower;

import com.priverex.follower.view.activity.FollowSuccessActivity_GeneratedInjector;
import com.priverex.follower.view.activity.FollowerActivity_GeneratedInjector;
import com.priverex.follower.view.activity.FollowingActivity_GeneratedInjector;
import com.priverex.follower.view.activity.LoginActivity_GeneratedInjector;
import com.priverex.follower.view.activity.LoginWebViewActivity_GeneratedInjector;
import com.priverex.follower.view.activity.MainActivity_GeneratedInjector;
import com.priverex.follower.view.activity.MyStoreActivity_GeneratedInjector;
import com.priverex.follower.view.activity.NotifyActivity_GeneratedInjector;
import com.priverex.follower.view.activity.PendingActivity_GeneratedInjector;
import com.priverex.follower.view.activity.RefreshSuccessActivity_GeneratedInjector;
import com.priverex.follower.view.activity.WatchStorySecretActivity_GeneratedInjector;
import com.priverex.follower.view.activity.YourProfileVisitorActivity_GeneratedInjector;
import com.priverex.follower.view.activity.iap.PaymentActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Activity-level component. It extends one injector interface for each activity that receives
 * injection, so an activity that is missing from this list has no inject method.
 * DefaultViewModelFactories.ActivityEntryPoint supplies the ViewModel factories those activities
 * use.
 */
public abstract class MyApplication_HiltComponents$ActivityC
    implements FollowSuccessActivity_GeneratedInjector,
        FollowerActivity_GeneratedInjector,
        FollowingActivity_GeneratedInjector,
        LoginActivity_GeneratedInjector,
        LoginWebViewActivity_GeneratedInjector,
        MainActivity_GeneratedInjector,
        MyStoreActivity_GeneratedInjector,
        NotifyActivity_GeneratedInjector,
        PendingActivity_GeneratedInjector,
        RefreshSuccessActivity_GeneratedInjector,
        WatchStorySecretActivity_GeneratedInjector,
        YourProfileVisitorActivity_GeneratedInjector,
        PaymentActivity_GeneratedInjector,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        GeneratedComponent {}
