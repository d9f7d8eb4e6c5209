/*
 * Concrete binding for the profile visitors screen that drives two views from two Boolean
 * variables: the progress bar from isLoading and btnPremium from isPurchase. Each setter sets its
 * own dirty bit (0x1 or 0x2) and schedules a rebind; invalidateAll sets 0x4, which both masks in
 * executeBindings include. executeBindings takes and clears the flags under the lock, then updates
 * only the views whose bits are present.
 */
package com.priverex.follower.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priverex.follower.R;

public class ActivityYourProfileVisitorBindingImpl extends ActivityYourProfileVisitorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // btnPremium is not in this map; it sits in slot 2 and, like the root and the progress bar,
    // has its tag cleared in the constructor.
    sViewsWithIds.put(R.id.btnBack, 3);
    sViewsWithIds.put(R.id.rclYourProfileVisitor, 4);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.ProgressBar mboundView1;

  public ActivityYourProfileVisitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: root, progress bar, btnPremium, back button and list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityYourProfileVisitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    this.btnPremium.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-refresh bit; masks 0x5 and 0x6 both include it, so the first pass sets
      // both visibilities.
      mDirtyFlags = 0x4L;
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
    // 8 is isLoading and 9 is isPurchase; 8 is the same id the other bindings in this package use
    // for isLoading.
    if (8 == variableId) {
      setIsLoading((java.lang.Boolean) variable);
    }
    else if (9 == variableId) {
      setIsPurchase((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsLoading(@Nullable java.lang.Boolean isLoading) {
    this.mIsLoading = isLoading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setIsPurchase(@Nullable java.lang.Boolean isPurchase) {
    this.mIsPurchase = isPurchase;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isLoading = mIsLoading;
    java.lang.Boolean isPurchase = mIsPurchase;
    // Example: after only setIsPurchase the flags are 0x2, and 0x2 & 0x5 is 0, so the progress bar
    // is left as it is.
    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView1.setVisibility(ViewDataBinding.safeUnbox(isLoading) ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // The mapping is inverted: true hides the button with GONE, while false or null shows it.
      this.btnPremium.setVisibility(ViewDataBinding.safeUnbox(isPurchase) ? View.GONE : View.VISIBLE);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
