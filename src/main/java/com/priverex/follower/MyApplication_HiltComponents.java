/*
 * Declares the app's components as abstract nested classes. The concrete classes come from Dagger:
 * Hilt_MyApplication builds DaggerMyApplication_HiltComponents_SingletonC. The chain runs from
 * SingletonC through ActivityRetainedC to ActivityC, each level exposing a builder entry point
 * that Hilt's component managers use to create the next. Hilt_MyApplication casts the singleton
 * component to MyApplication_GeneratedInjector, and that cast works only because SingletonC
 * implements the interface.
 */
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
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/** The Hilt components of the app: singleton, activity-retained, activity and view-model. */
public final class MyApplication_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated; it only groups the nested
   * types, and all of them are abstract, so none can be created directly. Dagger names a
   * component's implementation by prefixing Dagger to the nested names joined by underscores,
   * which gives DaggerMyApplication_HiltComponents_SingletonC. Renaming this holder or SingletonC
   * therefore changes the builder class that Hilt_MyApplication calls.
   */
  private MyApplication_HiltComponents() {}

  /**
   * Root component: it injects MyApplication and builds the activity-retained component beneath it.
   */
  public abstract static class SingletonC
      implements MyApplication_GeneratedInjector,
          HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
          GeneratedComponent {}

  /**
   * Sits between the singleton and activity components. It builds activity components and exposes
   * the retained lifecycle, which lives across configuration changes.
   */
  public abstract static class ActivityRetainedC
      implements ActivityRetainedComponent,
          ActivityComponentManager.ActivityComponentBuilderEntryPoint,
          HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
          GeneratedComponent {}

  /**
   * Activity-level component. It extends one injector interface for each activity that receives
   * injection, so an activity that is missing from this list has no inject method.
   * DefaultViewModelFactories.ActivityEntryPoint supplies the ViewModel factories those activities
   * use.
   */
  public abstract static class ActivityC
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

  /**
   * Component for ViewModels. Its entry point exposes the factories HiltViewModelFactory uses to
   * create them.
   */
  public abstract static class ViewModelC
      implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {}
}
