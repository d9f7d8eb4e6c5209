/*
 * Concrete binding for the home page that writes six counts from the main view model into six text
 * views through setNumberFollow. mDirtyFlags has one bit per observed LiveData (0x1 to 0x20), 0x40
 * for a new view model and 0x80 for a full refresh; onFieldChange sets the LiveData bits, while
 * the setter and invalidateAll set the upper two. executeBindings snapshots and clears the flags,
 * then for each tile whose own bit or an upper bit is set it fetches the LiveData, registers it in
 * its local field and writes its current value.
 */
package com.priverex.follower.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priverex.follower.R;

/**
 * Binds the home tiles to the main view model: each count is a LiveData observed in local fields 0 to 5.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids cover the buttons and tile containers in slots 7 to 14; slots 0 to 6 hold the scroll
    // root and the six count text views, located without ids.
    sViewsWithIds.put(R.id.btnYourProfileVisitor, 7);
    sViewsWithIds.put(R.id.btnWatchStory, 8);
    sViewsWithIds.put(R.id.viewNewFollower, 9);
    sViewsWithIds.put(R.id.viewLostFollower, 10);
    sViewsWithIds.put(R.id.viewBlock, 11);
    sViewsWithIds.put(R.id.viewDonFollowYouBack, 12);
    sViewsWithIds.put(R.id.viewYouDonFollowBack, 13);
    sViewsWithIds.put(R.id.viewMutual, 14);
  }

  @NonNull
  private final android.widget.ScrollView mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.TextView mboundView6;

  public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots: root, six count texts, two buttons and six tiles.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 local fields, one per LiveData registration index 0 to 5 used in executeBindings; the
    // views are passed in field order, not slot order.
    super(bindingComponent, root, 6
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[13]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x80 is in every tile mask (0xc1 to 0xe0), so the first pass fetches and registers all six
      // counts.
      mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 10 is mainActivityViewModel; any other id is rejected with false.
    if (10 == variableId) {
      setMainActivityViewModel((com.priverex.follower.viewmodel.MainActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMainActivityViewModel(@Nullable com.priverex.follower.viewmodel.MainActivityViewModel mainActivityViewModel) {
    this.mMainActivityViewModel = mainActivityViewModel;
    synchronized(this) {
      // 0x40 is also in every mask, so a new model, or null, re-fetches all six LiveData and moves
      // the observers to them.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Indexes 0 to 5 are the six count LiveData registered in executeBindings; any other index
      // isn't observed here.
      case 0: case 1: case 2: case 3: case 4: case 5:
        synchronized(this) {
          // Example: a change on local field 3 sets 1 << 3 = 0x8, which only mask 0xc8 matches, so
          // only mboundView4 is rewritten.
          mDirtyFlags |= 1L << localFieldId;
        }
        // Returning true tells the base class a rebind is needed.
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset under the lock, so a change that arrives meanwhile sets its bit for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once so all six tiles use the same model in this pass.
    com.priverex.follower.viewmodel.MainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
    java.lang.Integer countNewFollowerValue = null;
    // 0xc1 = 0x80 | 0x40 | 0x1: a full refresh, a new model, or a change in countNewFollower.
    if ((dirtyFlags & 0xc1L) != 0) {
      androidx.lifecycle.LiveData<java.lang.Integer> countNewFollower = null;
      // With no model the registration below gets null, which drops any earlier observer held in
      // this field.
      if (mainActivityViewModel != null) {
        countNewFollower = mainActivityViewModel.getCountNewFollower();
      }
      // Registering each pass keeps local field 0 tied to whatever LiveData the current model
      // returns; LiveData is only observed while a lifecycle owner is set on this binding.
      updateLiveDataRegistration(0, countNewFollower);
      if (countNewFollower != null) {
        // The current value, which stays null if the LiveData has never been given one.
        countNewFollowerValue = countNewFollower.getValue();
      }
      // The value goes to setNumberFollow even when null; how null is shown is up to that adapter.
      com.priverex.follower.view.bind.BindingAdapterKt.setNumberFollow(this.mboundView1, countNewFollowerValue);
    }
    java.lang.Integer countNewUnFollowerValue = null;
    // 0xc2 = 0x80 | 0x40 | 0x2: local field 1, countNewUnFollower, written into mboundView2.
    if ((dirtyFlags & 0xc2L) != 0) {
      androidx.lifecycle.LiveData<java.lang.Integer> countNewUnFollower = null;
      if (mainActivityViewModel != null) {
        countNewUnFollower = mainActivityViewModel.getCountNewUnFollower();
      }
      updateLiveDataRegistration(1, countNewUnFollower);
      if (countNewUnFollower != null) {
        countNewUnFollowerValue = countNewUnFollower.getValue();
      }
      com.priverex.follower.view.bind.BindingAdapterKt.setNumberFollow(this.mboundView2, countNewUnFollowerValue);
    }
    java.lang.Integer countBlockPeopleValue = null;
    // 0xc4 = 0x80 | 0x40 | 0x4: local field 2, countBlockPeople, written into mboundView3.
    if ((dirtyFlags & 0xc4L) != 0) {
      androidx.lifecycle.LiveData<java.lang.Integer> countBlockPeople = null;
      if (mainActivityViewModel != null) {
        countBlockPeople = mainActivityViewModel.getCountBlockPeople();
      }
      updateLiveDataRegistration(2, countBlockPeople);
      if (countBlockPeople != null) {
        countBlockPeopleValue = countBlockPeople.getValue();
      }
      com.priverex.follower.view.bind.BindingAdapterKt.setNumberFollow(this.mboundView3, countBlockPeopleValue);
    }
    java.lang.Integer countDonfollowMeBackValue = null;
    // 0xc8 = 0x80 | 0x40 | 0x8: local field 3, countDonfollowMeBack, written into mboundView4.
    if ((dirtyFlags & 0xc8L) != 0) {
      androidx.lifecycle.LiveData<java.lang.Integer> countDonfollowMeBack = null;
      if (mainActivityViewModel != null) {
        countDonfollowMeBack = mainActivityViewModel.getCountDonfollowMeBack();
      }
      updateLiveDataRegistration(3, countDonfollowMeBack);
      if (countDonfollowMeBack != null) {
        countDonfollowMeBackValue = countDonfollowMeBack.getValue();
      }
      com.priverex.follower.view.bind.BindingAdapterKt.setNumberFollow(this.mboundView4, countDonfollowMeBackValue);
    }
    java.lang.Integer countYouDonFollowBackValue = null;
    // 0xd0 = 0x80 | 0x40 | 0x10: local field 4, countYouDonFollowBack, written into mboundView5.
    if ((dirtyFlags & 0xd0L) != 0) {
      androidx.lifecycle.LiveData<java.lang.Integer> countYouDonFollowBack = null;
      if (mainActivityViewModel != null) {
        countYouDonFollowBack = mainActivityViewModel.getCountYouDonFollowBack();
      }
      updateLiveDataRegistration(4, countYouDonFollowBack);
      if (countYouDonFollowBack != null) {
        countYouDonFollowBackValue = countYouDonFollowBack.getValue();
      }
      com.priverex.follower.view.bind.BindingAdapterKt.setNumberFollow(this.mboundView5, countYouDonFollowBackValue);
    }
    java.lang.Integer countMutualValue = null;
    // 0xe0 = 0x80 | 0x40 | 0x20: local field 5, countMutual, written into mboundView6.
    if ((dirtyFlags & 0xe0L) != 0) {
      androidx.lifecycle.LiveData<java.lang.Integer> countMutual = null;
      if (mainActivityViewModel != null) {
        countMutual = mainActivityViewModel.getCountMutual();
      }
      updateLiveDataRegistration(5, countMutual);
      if (countMutual != null) {
        countMutualValue = countMutual.getValue();
      }
      com.priverex.follower.view.bind.BindingAdapterKt.setNumberFollow(this.mboundView6, countMutualValue);
    }
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80 before
   * any pass runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
