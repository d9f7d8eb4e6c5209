/*
 * Fills ActivityLoginBinding from the inflated layout and drives the progress bar from isLoading.
 * mapBindings fills six slots: the root in 0, the progress bar without an id in 1, and the four
 * views with ids in 2 to 5. setIsLoading stores the flag, sets dirty bit 0x1 and schedules a
 * rebind, and invalidateAll sets 0x2. When either bit is set, executeBindings turns the flag into
 * the bar's visibility.
 */
package com.priverex.follower.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priverex.follower.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.t1, 2);
    sViewsWithIds.put(R.id.imgPerson1, 3);
    sViewsWithIds.put(R.id.btnConnect, 4);
    sViewsWithIds.put(R.id.btnPolicy, 5);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.ProgressBar mboundView1;

  public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The progress bar has no id, so it is reachable only through this private field; clearing its
    // tag removes the marker that inflation used to find it.
    this.mboundView1 = (android.widget.ProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    // 8 is the variable id for isLoading; any other id is refused with false.
    if (8 == variableId) {
      setIsLoading((java.lang.Boolean) variable);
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
    // Tells listeners of property 8 that isLoading changed before the rebind is queued.
    notifyPropertyChanged(8);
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
    int isLoadingVisibility = 0;
    if ((dirtyFlags & 0x3L) != 0) {
      // safeUnbox turns null into false, so true shows the bar, while both false and null hide it
      // with GONE, which takes no layout space.
      isLoadingVisibility = ViewDataBinding.safeUnbox(isLoading) ? View.VISIBLE : View.GONE;
      this.mboundView1.setVisibility(isLoadingVisibility);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
