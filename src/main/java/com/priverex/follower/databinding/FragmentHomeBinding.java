/*
 * Abstract holder for the fragment_home layout: it exposes the two buttons and the six tile
 * containers as final fields and stores the one binding variable, a MainActivityViewModel. The
 * count text views inside the tiles aren't exposed; the subclass reads the counts from the view
 * model's LiveData and writes them itself. All inflate overloads end in inflateInternal with
 * R.layout.fragment_home.
 */
package com.priverex.follower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priverex.follower.R;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.priverex.follower.viewmodel.MainActivityViewModel;

/**
 * The home page: the stories and visitors buttons and one tile with its count per list of the main view model.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnWatchStory;

  @NonNull
  public final TextView btnYourProfileVisitor;

  @NonNull
  public final LinearLayout viewBlock;

  @NonNull
  public final LinearLayout viewDonFollowYouBack;

  @NonNull
  public final LinearLayout viewLostFollower;

  @NonNull
  public final LinearLayout viewMutual;

  @NonNull
  public final LinearLayout viewNewFollower;

  @NonNull
  public final LinearLayout viewYouDonFollowBack;

  /**
   * Null is allowed; the subclass then registers no LiveData and passes null to each count's
   * adapter.
   */
  @Bindable
  protected MainActivityViewModel mMainActivityViewModel;

  /**
   * _localFieldCount comes from the subclass as 6, one per LiveData count it observes.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnWatchStory, TextView btnYourProfileVisitor, LinearLayout viewBlock, LinearLayout viewDonFollowYouBack, LinearLayout viewLostFollower, LinearLayout viewMutual, LinearLayout viewNewFollower, LinearLayout viewYouDonFollowBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWatchStory = btnWatchStory;
    this.btnYourProfileVisitor = btnYourProfileVisitor;
    this.viewBlock = viewBlock;
    this.viewDonFollowYouBack = viewDonFollowYouBack;
    this.viewLostFollower = viewLostFollower;
    this.viewMutual = viewMutual;
    this.viewNewFollower = viewNewFollower;
    this.viewYouDonFollowBack = viewYouDonFollowBack;
  }

  /**
   * The subclass stores the model, sets bit 0x40 and schedules a rebind, so all six counts refresh
   * on the next pass.
   */
  public abstract void setMainActivityViewModel(@Nullable MainActivityViewModel mainActivityViewModel);

  @Nullable
  public MainActivityViewModel getMainActivityViewModel() {
    // Returns the stored field directly, so it shows the last model set even before rebinding.
    return mMainActivityViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding built for fragment_home with the given component.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree detached, with no parent to resolve the root's layout params.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }
}
