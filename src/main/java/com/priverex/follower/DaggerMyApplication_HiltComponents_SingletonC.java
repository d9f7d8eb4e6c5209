/*
 * Wires the app's object graph for Dagger Hilt. A singleton component builds the HTTP clients, API
 * services, two database objects, their DAOs and the repositories, and nested components pass
 * these to view models. Control starts at builder(), whose build() creates SingletonCImpl. From
 * there, retainedComponentBuilder() leads to ActivityRetainedCImpl, its activityComponentBuilder()
 * to ActivityCImpl, and getHiltInternalFactoryFactory() to a ViewModelCBuilder whose
 * ViewModelCImpl constructs view models. Each component stores Provider fields backed by a
 * SwitchingProvider whose integer id selects one construction branch. Child components keep a
 * reference to SingletonCImpl and read its DoubleCheck-wrapped providers directly, so every view
 * model shares the same singletons.
 */
package com.priverex.follower;

import android.app.Activity;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.priverex.follower.database.dao.ActivityDao;
import com.priverex.follower.database.dao.BlockMeDao;
import com.priverex.follower.database.dao.FollowerDao;
import com.priverex.follower.database.dao.FollowingDao;
import com.priverex.follower.database.dao.NewFollowerDao;
import com.priverex.follower.database.dao.PendingDao;
import com.priverex.follower.database.dao.UnFollowerDao;
import com.priverex.follower.database.dao.UserDao;
import com.priverex.follower.database.repository.ActivityRepository;
import com.priverex.follower.database.repository.CountFollowRepository;
import com.priverex.follower.database.repository.FollowUserRepository;
import com.priverex.follower.database.repository.FollowerRepository;
import com.priverex.follower.database.repository.FollowingRepository;
import com.priverex.follower.database.repository.NewFollowerRepository;
import com.priverex.follower.database.repository.PendingRepository;
import com.priverex.follower.database.repository.UnFollowerRepository;
import com.priverex.follower.database.repository.UserRepository;
import com.priverex.follower.database.repository.WhoBlockMeRepository;
import com.priverex.follower.database.room.DataRoomDB;
import com.priverex.follower.database.room.RoomDB;
import com.priverex.follower.di.ContextModule_ProvideAppLocationFactory;
import com.priverex.follower.di.DatabaseModule_ProvideActivityDaoFactory;
import com.priverex.follower.di.DatabaseModule_ProvideActivityRepositoryFactory;
import com.priverex.follower.di.DatabaseModule_ProvideBlockMeDaoFactory;
import com.priverex.follower.di.DatabaseModule_ProvideBlockMeRepositoryFactory;
import com.priverex.follower.di.DatabaseModule_ProvideDataRoomDBFactory;
import com.priverex.follower.di.DatabaseModule_ProvideFollowRepositoryFactory;
import com.priverex.follower.di.DatabaseModule_ProvideFollowerDaoFactory;
import com.priverex.follower.di.DatabaseModule_ProvideFollowerRepositoryFactory;
import com.priverex.follower.di.DatabaseModule_ProvideFollowingDaoFactory;
import com.priverex.follower.di.DatabaseModule_ProvideFollowingRepositoryFactory;
import com.priverex.follower.di.DatabaseModule_ProvideNewFollowerDaoFactory;
import com.priverex.follower.di.DatabaseModule_ProvideNewFollowerRepositoryFactory;
import com.priverex.follower.di.DatabaseModule_ProvidePendingDaoFactory;
import com.priverex.follower.di.DatabaseModule_ProvidePendingRepositoryFactory;
import com.priverex.follower.di.DatabaseModule_ProvideRoomDBFactory;
import com.priverex.follower.di.DatabaseModule_ProvideUnFollowerDaoFactory;
import com.priverex.follower.di.DatabaseModule_ProvideUnFollowerRepositoryFactory;
import com.priverex.follower.di.DatabaseModule_ProvideUserDaoFactory;
import com.priverex.follower.di.DatabaseModule_ProvideUserRepositoryFactory;
import com.priverex.follower.di.NetworkModule;
import com.priverex.follower.di.NetworkModule_ProvideApiServiceFactory;
import com.priverex.follower.di.NetworkModule_ProvideApiWebServiceFactory;
import com.priverex.follower.di.NetworkModule_ProvideBaseURLFactory;
import com.priverex.follower.di.NetworkModule_ProvideBaseURLWebFactory;
import com.priverex.follower.di.NetworkModule_ProvideConverterFactoryFactory;
import com.priverex.follower.di.NetworkModule_ProvideOkHttpClientFactory;
import com.priverex.follower.di.NetworkModule_ProvideRetrofitClientFactory;
import com.priverex.follower.di.NetworkModule_ProvideRetrofitClientWebFactory;
import com.priverex.follower.network.datasource.LoadFriendshipDataSource;
import com.priverex.follower.network.datasource.LoadStoryDataSource;
import com.priverex.follower.network.datasource.LoadUserFollowerDataSource;
import com.priverex.follower.network.datasource.LoadUserFollowingDataSource;
import com.priverex.follower.network.datasource.LoadUserInfoDataSource;
import com.priverex.follower.network.datasource.LoadUserPendingDataSource;
import com.priverex.follower.network.datasource.ManagerFollowDataSource;
import com.priverex.follower.network.repository.FollowRepository;
import com.priverex.follower.network.repository.LoadFriendshipRepository;
import com.priverex.follower.network.repository.LoadUserFollowerRepository;
import com.priverex.follower.network.repository.LoadUserFollowingRepository;
import com.priverex.follower.network.repository.LoadUserInfoRepository;
import com.priverex.follower.network.repository.LoadUserPendingRepository;
import com.priverex.follower.network.retrofit.APIInterface;
import com.priverex.follower.network.retrofit.ApiWebService;
import com.priverex.follower.utils.NetworkErrorHandler;
import com.priverex.follower.view.activity.FollowSuccessActivity;
import com.priverex.follower.view.activity.FollowerActivity;
import com.priverex.follower.view.activity.FollowingActivity;
import com.priverex.follower.view.activity.LoginActivity;
import com.priverex.follower.view.activity.LoginWebViewActivity;
import com.priverex.follower.view.activity.MainActivity;
import com.priverex.follower.view.activity.MyStoreActivity;
import com.priverex.follower.view.activity.NotifyActivity;
import com.priverex.follower.view.activity.PendingActivity;
import com.priverex.follower.view.activity.RefreshSuccessActivity;
import com.priverex.follower.view.activity.WatchStorySecretActivity;
import com.priverex.follower.view.activity.YourProfileVisitorActivity;
import com.priverex.follower.view.activity.iap.PaymentActivity;
import com.priverex.follower.viewmodel.DialogDetailUserViewModel;
import com.priverex.follower.viewmodel.DialogDetailUserViewModel_HiltModules;
import com.priverex.follower.viewmodel.DialogDetailUserViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.priverex.follower.viewmodel.DialogDetailUserViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.priverex.follower.viewmodel.DialogManageFollowViewModel;
import com.priverex.follower.viewmodel.DialogManageFollowViewModel_HiltModules;
import com.priverex.follower.viewmodel.DialogManageFollowViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.priverex.follower.viewmodel.DialogManageFollowViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.priverex.follower.viewmodel.FollowManagerViewModel;
import com.priverex.follower.viewmodel.FollowManagerViewModel_HiltModules;
import com.priverex.follower.viewmodel.FollowManagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.priverex.follower.viewmodel.FollowManagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.priverex.follower.viewmodel.FollowerActivityViewModel;
import com.priverex.follower.viewmodel.FollowerActivityViewModel_HiltModules;
import com.priverex.follower.viewmodel.FollowerActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.priverex.follower.viewmodel.FollowerActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.priverex.follower.viewmodel.FollowingActivityViewModel;
import com.priverex.follower.viewmodel.FollowingActivityViewModel_HiltModules;
import com.priverex.follower.viewmodel.FollowingActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.priverex.follower.viewmodel.FollowingActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.priverex.follower.viewmodel.LoadAdsViewModel;
import com.priverex.follower.viewmodel.LoadAdsViewModel_HiltModules;
import com.priverex.follower.viewmodel.LoadAdsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.priverex.follower.viewmodel.LoadAdsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.priverex.follower.viewmodel.LoginViewModel;
import com.priverex.follower.viewmodel.LoginViewModel_HiltModules;
import com.priverex.follower.viewmodel.LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.priverex.follower.viewmodel.LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.priverex.follower.viewmodel.LoginWebViewViewModel;
import com.priverex.follower.viewmodel.LoginWebViewViewModel_HiltModules;
import com.priverex.follower.viewmodel.LoginWebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.priverex.follower.viewmodel.LoginWebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.priverex.follower.viewmodel.MainActivityViewModel;
import com.priverex.follower.viewmodel.MainActivityViewModel_HiltModules;
import com.priverex.follower.viewmodel.MainActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.priverex.follower.viewmodel.MainActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.priverex.follower.viewmodel.NotificationViewModel;
import com.priverex.follower.viewmodel.NotificationViewModel_HiltModules;
import com.priverex.follower.viewmodel.NotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.priverex.follower.viewmodel.NotificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.priverex.follower.viewmodel.PaymentViewModel;
import com.priverex.follower.viewmodel.PaymentViewModel_HiltModules;
import com.priverex.follower.viewmodel.PaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.priverex.follower.viewmodel.PaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.priverex.follower.viewmodel.ProfileVisitorViewModel;
import com.priverex.follower.viewmodel.ProfileVisitorViewModel_HiltModules;
import com.priverex.follower.viewmodel.ProfileVisitorViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.priverex.follower.viewmodel.ProfileVisitorViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.priverex.follower.viewmodel.RefreshSuccessViewModel;
import com.priverex.follower.viewmodel.RefreshSuccessViewModel_HiltModules;
import com.priverex.follower.viewmodel.RefreshSuccessViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.priverex.follower.viewmodel.RefreshSuccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.priverex.follower.viewmodel.UserPendingActivityViewModel;
import com.priverex.follower.viewmodel.UserPendingActivityViewModel_HiltModules;
import com.priverex.follower.viewmodel.UserPendingActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.priverex.follower.viewmodel.UserPendingActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.priverex.follower.viewmodel.WatchStorySecretViewModel;
import com.priverex.follower.viewmodel.WatchStorySecretViewModel_HiltModules;
import com.priverex.follower.viewmodel.WatchStorySecretViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.priverex.follower.viewmodel.WatchStorySecretViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Entry point for the object graph; the class is abstract and only offers the static builder(), so
 * the component is obtained through Builder rather than by construction.
 */
public abstract class DaggerMyApplication_HiltComponents_SingletonC {
  /**
   * Each call returns a fresh Builder with no modules set; the caller must supply an
   * ApplicationContextModule before build() will succeed.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules the singleton component needs; only the application context module can be
   * set from outside.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    /**
     * Stays null unless build() fills it, because no setter for it exists in this Builder.
     */
    private NetworkModule networkModule;

    private Builder() {
    }

    /**
     * Rejects a null module at once through checkNotNull instead of failing later inside build();
     * returns this so calls can be chained.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Validates the required module, fills in defaults, then builds the whole singleton component,
     * whose constructor sets up all its providers without creating any provided object yet.
     */
    public MyApplication_HiltComponents.SingletonC build() {
      // Fails here when applicationContextModule() was never called, since the database and OkHttp
      // providers all need the application Context from that module.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // NetworkModule has a no-argument constructor, so a default instance is created here; with
      // no setter in Builder this branch is always taken.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new SingletonCImpl(applicationContextModule, networkModule);
    }
  }

  /**
   * Builds the activity-retained component for one SavedStateHandleHolder, keeping a link to the
   * singleton so the new component can reach shared providers.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Must be set through savedStateHandleHolder() before build(); it stays null otherwise and
     * build() rejects it.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder
        ) {
      // A null holder is refused here, so build() only ever sees a set value or the initial null.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ActivityRetainedC build() {
      // Fails when the holder was not supplied; the new component receives the holder only after
      // this check passes.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builds one activity component from the retained component that created it, so every activity
   * in the same retained scope shares the same retained parent and singleton.
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null activities are refused immediately; the value is later passed to ActivityCImpl's
      // constructor.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ActivityC build() {
      // Stops construction when activity() was not called, so ActivityCImpl is never built without
      // an Activity argument.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds a ViewModelCImpl; both a SavedStateHandle and a ViewModelLifecycle must be supplied
   * before build() succeeds.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Stores the handle that every view model created by the resulting component can receive;
      // null is refused.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Null is refused; the value is passed on to ViewModelCImpl's initialize method.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewModelC build() {
      // Both requirements are checked in turn, so a missing SavedStateHandle is reported before a
      // missing lifecycle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Constructs view models on request. Helper methods build fresh data sources and repositories on
   * every call, while API services, DAOs and database repositories come from the shared
   * SingletonCImpl providers.
   */
  private static final class ViewModelCImpl extends MyApplication_HiltComponents.ViewModelC {
    /**
     * Handed to every view model whose constructor takes a SavedStateHandle (cases 2, 3, 4, 8 to
     * 14 of SwitchingProvider); all of them receive this same instance.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * A self-reference used to pass this component into each SwitchingProvider, which calls back
     * into the helper methods below.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * These fifteen providers are assigned in initialize() and are not wrapped in DoubleCheck, so
     * each get() constructs a new view model instance.
     */
    Provider dialogDetailUserViewModelProvider;

    Provider dialogManageFollowViewModelProvider;

    Provider followManagerViewModelProvider;

    Provider followerActivityViewModelProvider;

    Provider followingActivityViewModelProvider;

    Provider loadAdsViewModelProvider;

    Provider loginViewModelProvider;

    Provider loginWebViewViewModelProvider;

    Provider mainActivityViewModelProvider;

    Provider notificationViewModelProvider;

    Provider paymentViewModelProvider;

    Provider profileVisitorViewModelProvider;

    Provider refreshSuccessViewModelProvider;

    Provider userPendingActivityViewModelProvider;

    Provider watchStorySecretViewModelProvider;

    ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // Must run in the constructor so every provider field is non-null before
      // getHiltViewModelMap() hands them out.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Creates a new data source on each call, backed by the single cached ApiWebService from the
     * singleton component.
     */
    LoadUserInfoDataSource loadUserInfoDataSource() {
      return new LoadUserInfoDataSource(singletonCImpl.provideApiWebServiceProvider.get());
    }

    /**
     * Each call builds a new repository over a new data source; view models that take it (cases 0,
     * 6, 7, 8, 9) each get their own copy.
     */
    LoadUserInfoRepository loadUserInfoRepository() {
      return new LoadUserInfoRepository(loadUserInfoDataSource());
    }

    /**
     * Uses the APIInterface service, not ApiWebService, so requests go through the Retrofit client
     * built from provideBaseURLProvider.
     */
    LoadFriendshipDataSource loadFriendshipDataSource() {
      return new LoadFriendshipDataSource(singletonCImpl.provideApiServiceProvider.get());
    }

    LoadFriendshipRepository loadFriendshipRepository() {
      return new LoadFriendshipRepository(loadFriendshipDataSource());
    }

    /**
     * Combines both API services with three singleton repositories; the services and repositories
     * are shared, while the data source itself is new per call.
     */
    ManagerFollowDataSource managerFollowDataSource() {
      return new ManagerFollowDataSource(singletonCImpl.provideApiWebServiceProvider.get(), singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideFollowRepositoryProvider.get(), singletonCImpl.provideNewFollowerRepositoryProvider.get(), singletonCImpl.provideUnFollowerRepositoryProvider.get());
    }

    /**
     * Wraps a fresh ManagerFollowDataSource; only FollowManagerViewModel (case 2) uses it in this
     * file.
     */
    FollowUserRepository followUserRepository() {
      return new FollowUserRepository(managerFollowDataSource());
    }

    /**
     * Built from three singleton DAOs that come from the same RoomDB instance; a new repository
     * object is created for every view model that asks, in cases 3, 4, 8 and 13.
     */
    CountFollowRepository countFollowRepository() {
      return new CountFollowRepository(singletonCImpl.provideFollowerDaoProvider.get(), singletonCImpl.provideFollowingDaoProvider.get(), singletonCImpl.providePendingDaoProvider.get());
    }

    /**
     * The following, follower and pending loaders all use the shared APIInterface, so they share
     * one Retrofit client and one OkHttpClient.
     */
    LoadUserFollowingDataSource loadUserFollowingDataSource() {
      return new LoadUserFollowingDataSource(singletonCImpl.provideApiServiceProvider.get());
    }

    LoadUserFollowingRepository loadUserFollowingRepository() {
      return new LoadUserFollowingRepository(loadUserFollowingDataSource());
    }

    LoadUserFollowerDataSource loadUserFollowerDataSource() {
      return new LoadUserFollowerDataSource(singletonCImpl.provideApiServiceProvider.get());
    }

    LoadUserFollowerRepository loadUserFollowerRepository() {
      return new LoadUserFollowerRepository(loadUserFollowerDataSource());
    }

    LoadUserPendingDataSource loadUserPendingDataSource() {
      return new LoadUserPendingDataSource(singletonCImpl.provideApiServiceProvider.get());
    }

    LoadUserPendingRepository loadUserPendingRepository() {
      return new LoadUserPendingRepository(loadUserPendingDataSource());
    }

    /**
     * Returned directly, without a repository wrapper, and used only by WatchStorySecretViewModel
     * in case 14.
     */
    LoadStoryDataSource loadStoryDataSource() {
      return new LoadStoryDataSource(singletonCImpl.provideApiWebServiceProvider.get());
    }

    /**
     * Gives each view model provider its SwitchingProvider id from 0 to 14; each id must match the
     * case that constructs that view model in SwitchingProvider.get(), or the wrong class would be
     * built under a key.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.dialogDetailUserViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.dialogManageFollowViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.followManagerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.followerActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.followingActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.loadAdsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.loginWebViewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.mainActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.notificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.paymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.profileVisitorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.refreshSuccessViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.userPendingActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.watchStorySecretViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
    }

    /**
     * Maps each view model class to its provider; the ViewModel factory looks up the requested
     * class here and calls get() to build a new instance.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are class name strings from the LazyMapKey holders, and LazyClassKeyMap lets callers
      // look up by Class while the map holds only names. The expected size 15 matches the fifteen
      // entries, and ImmutableMap's build() throws if two entries share a key.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(15).put(DialogDetailUserViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, dialogDetailUserViewModelProvider).put(DialogManageFollowViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, dialogManageFollowViewModelProvider).put(FollowManagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, followManagerViewModelProvider).put(FollowerActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, followerActivityViewModelProvider).put(FollowingActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, followingActivityViewModelProvider).put(LoadAdsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loadAdsViewModelProvider).put(LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loginViewModelProvider).put(LoginWebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loginWebViewViewModelProvider).put(MainActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, mainActivityViewModelProvider).put(NotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, notificationViewModelProvider).put(PaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, paymentViewModelProvider).put(ProfileVisitorViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, profileVisitorViewModelProvider).put(RefreshSuccessViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, refreshSuccessViewModelProvider).put(UserPendingActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, userPendingActivityViewModelProvider).put(WatchStorySecretViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, watchStorySecretViewModelProvider).build());
    }

    /**
     * No view model here uses assisted injection, so an empty immutable map is returned on every
     * call.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * One Provider class serves all fifteen view models; the id chosen in initialize() picks the
     * switch branch, and the component references let each branch reach both singleton providers
     * and per-call helpers.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; only 0 to 14 are used, and any other value reaches the
       * AssertionError branch.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.priverex.follower.viewmodel.DialogDetailUserViewModel 
          // Gets the MyApplication instance, two fresh network repositories and two cached
          // singleton repositories; argument order must match the DialogDetailUserViewModel
          // constructor.
          return (T) new DialogDetailUserViewModel(singletonCImpl.provideAppLocationProvider.get(), viewModelCImpl.loadUserInfoRepository(), viewModelCImpl.loadFriendshipRepository(), singletonCImpl.provideFollowerRepositoryProvider.get(), singletonCImpl.provideFollowRepositoryProvider.get());

          case 1: // com.priverex.follower.viewmodel.DialogManageFollowViewModel 
          return (T) new DialogManageFollowViewModel(singletonCImpl.provideAppLocationProvider.get(), singletonCImpl.provideFollowingRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get());

          case 2: // com.priverex.follower.viewmodel.FollowManagerViewModel 
          // FollowManagerViewModel receives the component's SavedStateHandle plus a new
          // FollowUserRepository, which itself creates a new ManagerFollowDataSource.
          return (T) new FollowManagerViewModel(singletonCImpl.provideAppLocationProvider.get(), viewModelCImpl.savedStateHandle, viewModelCImpl.followUserRepository(), singletonCImpl.provideFollowRepositoryProvider.get());

          case 3: // com.priverex.follower.viewmodel.FollowerActivityViewModel 
          // For example, a request for id 3 returns a new FollowerActivityViewModel built from the
          // cached MyApplication, this component's handle, the cached FollowerRepository and a new
          // CountFollowRepository over three cached DAOs.
          return (T) new FollowerActivityViewModel(singletonCImpl.provideAppLocationProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.provideFollowerRepositoryProvider.get(), viewModelCImpl.countFollowRepository());

          case 4: // com.priverex.follower.viewmodel.FollowingActivityViewModel 
          return (T) new FollowingActivityViewModel(singletonCImpl.provideAppLocationProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.provideFollowingRepositoryProvider.get(), viewModelCImpl.countFollowRepository());

          case 5: // com.priverex.follower.viewmodel.LoadAdsViewModel 
          return (T) new LoadAdsViewModel(singletonCImpl.provideAppLocationProvider.get());

          case 6: // com.priverex.follower.viewmodel.LoginViewModel 
          return (T) new LoginViewModel(singletonCImpl.provideAppLocationProvider.get(), viewModelCImpl.loadUserInfoRepository(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideFollowRepositoryProvider.get());

          case 7: // com.priverex.follower.viewmodel.LoginWebViewViewModel 
          return (T) new LoginWebViewViewModel(singletonCImpl.provideAppLocationProvider.get(), viewModelCImpl.loadUserInfoRepository(), singletonCImpl.provideUserRepositoryProvider.get());

          case 8: // com.priverex.follower.viewmodel.MainActivityViewModel 
          // Largest branch: fifteen arguments, four new network repositories, eight cached
          // database repositories and a new CountFollowRepository; the first get() here can also
          // trigger creation of both databases and both Retrofit clients if nothing has requested
          // them yet.
          return (T) new MainActivityViewModel(singletonCImpl.provideAppLocationProvider.get(), viewModelCImpl.savedStateHandle, viewModelCImpl.loadUserFollowingRepository(), viewModelCImpl.loadUserInfoRepository(), viewModelCImpl.loadUserFollowerRepository(), viewModelCImpl.loadUserPendingRepository(), singletonCImpl.provideFollowerRepositoryProvider.get(), singletonCImpl.provideFollowingRepositoryProvider.get(), singletonCImpl.providePendingRepositoryProvider.get(), singletonCImpl.provideUnFollowerRepositoryProvider.get(), singletonCImpl.provideBlockMeRepositoryProvider.get(), singletonCImpl.provideActivityRepositoryProvider.get(), singletonCImpl.provideNewFollowerRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), viewModelCImpl.countFollowRepository());

          case 9: // com.priverex.follower.viewmodel.NotificationViewModel 
          // Reuses the cached unfollower, activity, new follower and block-me repositories, so
          // changes made through them elsewhere show up in the same objects here.
          return (T) new NotificationViewModel(singletonCImpl.provideAppLocationProvider.get(), viewModelCImpl.savedStateHandle, viewModelCImpl.loadUserInfoRepository(), singletonCImpl.provideUnFollowerRepositoryProvider.get(), singletonCImpl.provideActivityRepositoryProvider.get(), singletonCImpl.provideNewFollowerRepositoryProvider.get(), singletonCImpl.provideBlockMeRepositoryProvider.get());

          case 10: // com.priverex.follower.viewmodel.PaymentViewModel 
          return (T) new PaymentViewModel(singletonCImpl.provideAppLocationProvider.get(), viewModelCImpl.savedStateHandle);

          case 11: // com.priverex.follower.viewmodel.ProfileVisitorViewModel 
          return (T) new ProfileVisitorViewModel(singletonCImpl.provideAppLocationProvider.get(), viewModelCImpl.savedStateHandle);

          case 12: // com.priverex.follower.viewmodel.RefreshSuccessViewModel 
          return (T) new RefreshSuccessViewModel(singletonCImpl.provideAppLocationProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.provideUserRepositoryProvider.get());

          case 13: // com.priverex.follower.viewmodel.UserPendingActivityViewModel 
          return (T) new UserPendingActivityViewModel(singletonCImpl.provideAppLocationProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.providePendingRepositoryProvider.get(), viewModelCImpl.countFollowRepository());

          case 14: // com.priverex.follower.viewmodel.WatchStorySecretViewModel 
          // Gets the raw LoadStoryDataSource instead of a repository; the data source is new each
          // time but wraps the cached ApiWebService.
          return (T) new WatchStorySecretViewModel(singletonCImpl.provideAppLocationProvider.get(), viewModelCImpl.savedStateHandle, viewModelCImpl.loadStoryDataSource());

          // Reached only if a provider was built with an id outside 0 to 14; the id is passed to
          // the error so the bad value is visible.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Sits between the singleton and the activity components; it owns one cached
   * ActivityRetainedLifecycle and creates ActivityCBuilders that share this instance.
   */
  private static final class ActivityRetainedCImpl extends MyApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so getActivityRetainedLifecycle() returns the same lifecycle object
     * for the lifetime of this component.
     */
    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // Runs before any builder or getter is used, so the lifecycle provider field is never null
      // when read.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // SwitchingProvider id 0 is the only branch in this component's provider; DoubleCheck makes
      // the first get() create the lifecycle and later calls return the cached one.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder, but all builders point at this same retained component,
      // so activities built from it share its cached lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The lifecycle is created lazily on the first call, not when the component is built.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * A smaller switching provider for the retained component; it holds only the singleton and
     * retained references because its one branch needs neither.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Calls the static factory method directly; the DoubleCheck wrapper, not this branch, is
          // what keeps a single instance.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 is a wiring error and fails immediately.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-activity component; it supplies the ViewModel factory pieces, and its inject methods take
   * each activity type.
   */
  private static final class ActivityCImpl extends MyApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Combines the set of known view model keys with a new ViewModelCBuilder; the factory uses
     * that builder to create a fresh ViewModelCImpl with a SavedStateHandle and lifecycle, then
     * looks up the view model in its map.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Lists the same fifteen classes as ViewModelCImpl.getHiltViewModelMap(); a new view model
     * must be added to both maps and to SwitchingProvider, or the factory will not find it. A new
     * map is built on every call.
     */
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(15).put(DialogDetailUserViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DialogDetailUserViewModel_HiltModules.KeyModule.provide()).put(DialogManageFollowViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DialogManageFollowViewModel_HiltModules.KeyModule.provide()).put(FollowManagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FollowManagerViewModel_HiltModules.KeyModule.provide()).put(FollowerActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FollowerActivityViewModel_HiltModules.KeyModule.provide()).put(FollowingActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FollowingActivityViewModel_HiltModules.KeyModule.provide()).put(LoadAdsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoadAdsViewModel_HiltModules.KeyModule.provide()).put(LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoginViewModel_HiltModules.KeyModule.provide()).put(LoginWebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoginWebViewViewModel_HiltModules.KeyModule.provide()).put(MainActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainActivityViewModel_HiltModules.KeyModule.provide()).put(NotificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NotificationViewModel_HiltModules.KeyModule.provide()).put(PaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PaymentViewModel_HiltModules.KeyModule.provide()).put(ProfileVisitorViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProfileVisitorViewModel_HiltModules.KeyModule.provide()).put(RefreshSuccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RefreshSuccessViewModel_HiltModules.KeyModule.provide()).put(UserPendingActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UserPendingActivityViewModel_HiltModules.KeyModule.provide()).put(WatchStorySecretViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WatchStorySecretViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public void injectPaymentActivity(PaymentActivity activity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity activity) {
    }

    @Override
    public void injectNotifyActivity(NotifyActivity activity) {
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
    }

    @Override
    public void injectMyStoreActivity(MyStoreActivity activity) {
    }

    @Override
    public void injectFollowSuccessActivity(FollowSuccessActivity activity) {
    }

    @Override
    public void injectFollowingActivity(FollowingActivity activity) {
    }

    @Override
    public void injectFollowerActivity(FollowerActivity activity) {
    }

    @Override
    public void injectPendingActivity(PendingActivity activity) {
    }

    @Override
    public void injectYourProfileVisitorActivity(YourProfileVisitorActivity activity) {
    }

    @Override
    public void injectWatchStorySecretActivity(WatchStorySecretActivity activity) {
    }

    @Override
    public void injectRefreshSuccessActivity(RefreshSuccessActivity activity) {
    }

    @Override
    public void injectLoginWebViewActivity(LoginWebViewActivity activity) {
    }
  }

  /**
   * Root component. It holds the modules and one DoubleCheck-wrapped provider per shared object,
   * and hands itself to child builders so they can read these providers.
   */
  private static final class SingletonCImpl extends MyApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final NetworkModule networkModule;

    /**
     * Self-reference passed into every SwitchingProvider so branches can read this component's
     * provider fields and modules.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Caches the MyApplication object; every view model branch calls get() on it, and
     * networkErrorHandler() uses it too.
     */
    Provider<MyApplication> provideAppLocationProvider;

    /**
     * The two base URL providers feed two separate Retrofit clients: the web base URL goes to
     * provideRetrofitClientWebProvider, the other to provideRetrofitClientProvider.
     */
    Provider<String> provideBaseURLWebProvider;

    /**
     * One OkHttpClient is shared by both Retrofit clients because each reads this cached provider.
     */
    Provider<OkHttpClient> provideOkHttpClientProvider;

    Provider<Converter.Factory> provideConverterFactoryProvider;

    Provider<Retrofit> provideRetrofitClientWebProvider;

    Provider<ApiWebService> provideApiWebServiceProvider;

    Provider<String> provideBaseURLProvider;

    Provider<Retrofit> provideRetrofitClientProvider;

    Provider<APIInterface> provideApiServiceProvider;

    /**
     * Backs the follower, following, new follower, unfollower, activity, pending and block-me
     * DAOs; UserDao comes from DataRoomDB instead.
     */
    Provider<RoomDB> provideRoomDBProvider;

    Provider<FollowerDao> provideFollowerDaoProvider;

    Provider<FollowerRepository> provideFollowerRepositoryProvider;

    Provider<FollowingDao> provideFollowingDaoProvider;

    Provider<NewFollowerDao> provideNewFollowerDaoProvider;

    Provider<UnFollowerDao> provideUnFollowerDaoProvider;

    Provider<ActivityDao> provideActivityDaoProvider;

    Provider<PendingDao> providePendingDaoProvider;

    Provider<FollowRepository> provideFollowRepositoryProvider;

    Provider<FollowingRepository> provideFollowingRepositoryProvider;

    /**
     * A second database object, used only for UserDao in case 20.
     */
    Provider<DataRoomDB> provideDataRoomDBProvider;

    Provider<UserDao> provideUserDaoProvider;

    Provider<UserRepository> provideUserRepositoryProvider;

    Provider<NewFollowerRepository> provideNewFollowerRepositoryProvider;

    Provider<UnFollowerRepository> provideUnFollowerRepositoryProvider;

    Provider<PendingRepository> providePendingRepositoryProvider;

    Provider<BlockMeDao> provideBlockMeDaoProvider;

    Provider<WhoBlockMeRepository> provideBlockMeRepositoryProvider;

    Provider<ActivityRepository> provideActivityRepositoryProvider;

    /**
     * Stores both modules before the initialize methods run; SwitchingProvider branches read them
     * through singletonCImpl when get() is first called.
     */
    SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        NetworkModule networkModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.networkModule = networkModuleParam;
      // The provider assignments are split over two methods; both must run before the component is
      // returned from Builder.build(), or the block-me and activity repository providers would
      // stay null.
      initialize(applicationContextModuleParam, networkModuleParam);
      initialize2(applicationContextModuleParam, networkModuleParam);

    }

    /**
     * Creates a new handler per call from the cached MyApplication; in this file its only caller
     * is case 4, which DoubleCheck runs once, so one handler ends up inside the OkHttpClient.
     */
    NetworkErrorHandler networkErrorHandler() {
      return new NetworkErrorHandler(provideAppLocationProvider.get());
    }

    /**
     * Assigning a provider does not create its object, because each SwitchingProvider reads other
     * provider fields only inside get(). The assignment order therefore need not follow
     * dependencies, as long as all fields are set before the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final NetworkModule networkModuleParam) {
      // Each provider here pairs DoubleCheck with a SwitchingProvider id; DoubleCheck builds the
      // object on the first get() and returns that same instance afterwards, even across threads.
      this.provideAppLocationProvider = DoubleCheck.provider(new SwitchingProvider<MyApplication>(singletonCImpl, 0));
      this.provideBaseURLWebProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, 3));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 4));
      this.provideConverterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<Converter.Factory>(singletonCImpl, 5));
      // Id 2 differs from the assignment position; ids only select switch branches and must match
      // the case labels in SwitchingProvider.get(), not this order.
      this.provideRetrofitClientWebProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 2));
      this.provideApiWebServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiWebService>(singletonCImpl, 1));
      this.provideBaseURLProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, 8));
      this.provideRetrofitClientProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 7));
      this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<APIInterface>(singletonCImpl, 6));
      // RoomDB is created lazily: the first DAO request, for example through
      // provideFollowerDaoProvider, triggers case 11 and later DAO requests reuse it.
      this.provideRoomDBProvider = DoubleCheck.provider(new SwitchingProvider<RoomDB>(singletonCImpl, 11));
      this.provideFollowerDaoProvider = DoubleCheck.provider(new SwitchingProvider<FollowerDao>(singletonCImpl, 10));
      this.provideFollowerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FollowerRepository>(singletonCImpl, 9));
      this.provideFollowingDaoProvider = DoubleCheck.provider(new SwitchingProvider<FollowingDao>(singletonCImpl, 13));
      this.provideNewFollowerDaoProvider = DoubleCheck.provider(new SwitchingProvider<NewFollowerDao>(singletonCImpl, 14));
      this.provideUnFollowerDaoProvider = DoubleCheck.provider(new SwitchingProvider<UnFollowerDao>(singletonCImpl, 15));
      this.provideActivityDaoProvider = DoubleCheck.provider(new SwitchingProvider<ActivityDao>(singletonCImpl, 16));
      this.providePendingDaoProvider = DoubleCheck.provider(new SwitchingProvider<PendingDao>(singletonCImpl, 17));
      // FollowRepository needs six DAOs; asking for it can create RoomDB and every one of those
      // DAOs on its first get().
      this.provideFollowRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FollowRepository>(singletonCImpl, 12));
      this.provideFollowingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FollowingRepository>(singletonCImpl, 18));
      // DataRoomDB gets id 21, while the UserDao and UserRepository that depend on it get ids 20
      // and 19.
      this.provideDataRoomDBProvider = DoubleCheck.provider(new SwitchingProvider<DataRoomDB>(singletonCImpl, 21));
      this.provideUserDaoProvider = DoubleCheck.provider(new SwitchingProvider<UserDao>(singletonCImpl, 20));
      this.provideUserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserRepository>(singletonCImpl, 19));
      this.provideNewFollowerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NewFollowerRepository>(singletonCImpl, 22));
      this.provideUnFollowerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UnFollowerRepository>(singletonCImpl, 23));
      this.providePendingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PendingRepository>(singletonCImpl, 24));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationContextModule applicationContextModuleParam,
        final NetworkModule networkModuleParam) {
      // The block-me DAO uses RoomDB, the same database as the other DAOs except UserDao.
      this.provideBlockMeDaoProvider = DoubleCheck.provider(new SwitchingProvider<BlockMeDao>(singletonCImpl, 26));
      this.provideBlockMeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WhoBlockMeRepository>(singletonCImpl, 25));
      this.provideActivityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRepository>(singletonCImpl, 27));
    }

    @Override
    public void injectMyApplication(MyApplication application) {
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call creates a new retained-component builder tied to this singleton, so every
      // retained component shares the same cached network and database objects.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Resolves singleton bindings by id from 0 to 27; branches call other providers' get(), so
     * creating one object may build its whole dependency chain.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.priverex.follower.MyApplication 
          // Builds MyApplication by passing the application Context from ApplicationContextModule
          // to the context module's factory method.
          return (T) ContextModule_ProvideAppLocationFactory.provideAppLocation(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // com.priverex.follower.network.retrofit.ApiWebService 
          // Needs the web Retrofit client, so the first ApiWebService request runs case 2, which
          // in turn runs cases 3, 4 and 5.
          return (T) NetworkModule_ProvideApiWebServiceFactory.provideApiWebService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitClientWebProvider.get());

          case 2: // retrofit2.Retrofit 
          // For example, the first provideApiWebServiceProvider.get() reaches here: the web base
          // URL (case 3), the OkHttpClient (case 4, which also builds MyApplication in case 0) and
          // the converter factory (case 5) are created and cached, and a later case 7 reuses cases
          // 4 and 5.
          return (T) NetworkModule_ProvideRetrofitClientWebFactory.provideRetrofitClientWeb(singletonCImpl.networkModule, singletonCImpl.provideBaseURLWebProvider.get(), singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideConverterFactoryProvider.get());

          case 3: // java.lang.String 
          return (T) NetworkModule_ProvideBaseURLWebFactory.provideBaseURLWeb(singletonCImpl.networkModule);

          case 4: // okhttp3.OkHttpClient 
          // Takes the application Context directly from the module rather than through a provider,
          // plus a NetworkErrorHandler made by networkErrorHandler().
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.networkErrorHandler());

          case 5: // retrofit2.Converter.Factory 
          // One converter factory is shared by both Retrofit clients through the cached provider.
          return (T) NetworkModule_ProvideConverterFactoryFactory.provideConverterFactory(singletonCImpl.networkModule);

          case 6: // com.priverex.follower.network.retrofit.APIInterface 
          return (T) NetworkModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitClientProvider.get());

          case 7: // retrofit2.Retrofit 
          // Same as case 2 but with the base URL from case 8; only the base URL differs between
          // the two clients.
          return (T) NetworkModule_ProvideRetrofitClientFactory.provideRetrofitClient(singletonCImpl.networkModule, singletonCImpl.provideBaseURLProvider.get(), singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideConverterFactoryProvider.get());

          case 8: // java.lang.String 
          return (T) NetworkModule_ProvideBaseURLFactory.provideBaseURL(singletonCImpl.networkModule);

          case 9: // com.priverex.follower.database.repository.FollowerRepository 
          return (T) DatabaseModule_ProvideFollowerRepositoryFactory.provideFollowerRepository(singletonCImpl.provideFollowerDaoProvider.get());

          case 10: // com.priverex.follower.database.dao.FollowerDao 
          // Every DAO branch except case 20 reads provideRoomDBProvider, so all of them share one
          // RoomDB instance.
          return (T) DatabaseModule_ProvideFollowerDaoFactory.provideFollowerDao(singletonCImpl.provideRoomDBProvider.get());

          case 11: // com.priverex.follower.database.room.RoomDB 
          // Built from the application Context; this runs at most once because
          // provideRoomDBProvider is DoubleCheck-wrapped.
          return (T) DatabaseModule_ProvideRoomDBFactory.provideRoomDB(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // com.priverex.follower.network.repository.FollowRepository 
          // FollowRepository is created by a database module factory from six RoomDB DAOs, though
          // its class lives in the network repository package.
          return (T) DatabaseModule_ProvideFollowRepositoryFactory.provideFollowRepository(singletonCImpl.provideFollowingDaoProvider.get(), singletonCImpl.provideFollowerDaoProvider.get(), singletonCImpl.provideNewFollowerDaoProvider.get(), singletonCImpl.provideUnFollowerDaoProvider.get(), singletonCImpl.provideActivityDaoProvider.get(), singletonCImpl.providePendingDaoProvider.get());

          case 13: // com.priverex.follower.database.dao.FollowingDao 
          return (T) DatabaseModule_ProvideFollowingDaoFactory.provideFollowingDao(singletonCImpl.provideRoomDBProvider.get());

          case 14: // com.priverex.follower.database.dao.NewFollowerDao 
          return (T) DatabaseModule_ProvideNewFollowerDaoFactory.provideNewFollowerDao(singletonCImpl.provideRoomDBProvider.get());

          case 15: // com.priverex.follower.database.dao.UnFollowerDao 
          return (T) DatabaseModule_ProvideUnFollowerDaoFactory.provideUnFollowerDao(singletonCImpl.provideRoomDBProvider.get());

          case 16: // com.priverex.follower.database.dao.ActivityDao 
          return (T) DatabaseModule_ProvideActivityDaoFactory.provideActivityDao(singletonCImpl.provideRoomDBProvider.get());

          case 17: // com.priverex.follower.database.dao.PendingDao 
          return (T) DatabaseModule_ProvidePendingDaoFactory.providePendingDao(singletonCImpl.provideRoomDBProvider.get());

          case 18: // com.priverex.follower.database.repository.FollowingRepository 
          return (T) DatabaseModule_ProvideFollowingRepositoryFactory.provideFollowingRepository(singletonCImpl.provideFollowingDaoProvider.get());

          case 19: // com.priverex.follower.database.repository.UserRepository 
          return (T) DatabaseModule_ProvideUserRepositoryFactory.provideUserRepository(singletonCImpl.provideUserDaoProvider.get());

          case 20: // com.priverex.follower.database.dao.UserDao 
          // UserDao is the only DAO taken from DataRoomDB, so user records and follow records live
          // in two separate databases.
          return (T) DatabaseModule_ProvideUserDaoFactory.provideUserDao(singletonCImpl.provideDataRoomDBProvider.get());

          case 21: // com.priverex.follower.database.room.DataRoomDB 
          // Like RoomDB, this second database is created lazily on the first UserDao request and
          // then cached.
          return (T) DatabaseModule_ProvideDataRoomDBFactory.provideDataRoomDB(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 22: // com.priverex.follower.database.repository.NewFollowerRepository 
          return (T) DatabaseModule_ProvideNewFollowerRepositoryFactory.provideNewFollowerRepository(singletonCImpl.provideNewFollowerDaoProvider.get());

          case 23: // com.priverex.follower.database.repository.UnFollowerRepository 
          return (T) DatabaseModule_ProvideUnFollowerRepositoryFactory.provideUnFollowerRepository(singletonCImpl.provideUnFollowerDaoProvider.get());

          case 24: // com.priverex.follower.database.repository.PendingRepository 
          return (T) DatabaseModule_ProvidePendingRepositoryFactory.providePendingRepository(singletonCImpl.providePendingDaoProvider.get());

          case 25: // com.priverex.follower.database.repository.WhoBlockMeRepository 
          // Case 25 depends on case 26, so the first request for WhoBlockMeRepository also creates
          // BlockMeDao and, if needed, RoomDB.
          return (T) DatabaseModule_ProvideBlockMeRepositoryFactory.provideBlockMeRepository(singletonCImpl.provideBlockMeDaoProvider.get());

          case 26: // com.priverex.follower.database.dao.BlockMeDao 
          return (T) DatabaseModule_ProvideBlockMeDaoFactory.provideBlockMeDao(singletonCImpl.provideRoomDBProvider.get());

          case 27: // com.priverex.follower.database.repository.ActivityRepository 
          return (T) DatabaseModule_ProvideActivityRepositoryFactory.provideActivityRepository(singletonCImpl.provideActivityDaoProvider.get());

          // Any id outside 0 to 27 means a provider was built with a number that has no branch;
          // the error carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
