/*
 * Concrete binding for a follow list page that wraps an included toolbar binding, rlToolSearch,
 * passes the countPeople LiveData into it and shows its own progress bar from isLoading. The
 * parent keeps the child in step: invalidateAll, hasPendingBindings and setLifecycleOwner all pass
 * through to rlToolSearch, and every executeBindings ends by running the child's pending bindings.
 * countPeople is only handed on here, never registered as an observed field, so any display of the
 * count happens in the toolbar binding.
 */
package com.priverex.follower.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priverex.follower.R;

public class FragCommonFollowBindingImpl extends FragCommonFollowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots in all; the include record says the root, index 0, contains one included layout,
    // layout_tool_bar_search, whose binding goes in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"layout_tool_bar_search"}, new int[] {1}, new int[] {R.layout.layout_tool_bar_search});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rclUserFrag, 3);
    sViewsWithIds.put(R.id.txtNoItem, 4);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.ProgressBar mboundView2;

  public FragCommonFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root, 1 the toolbar binding, 2 the progress bar, 3 the list and 4 the empty
    // text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragCommonFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.priverex.follower.databinding.LayoutToolBarSearchBinding) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.ProgressBar) bindings[2];
    this.mboundView2.setTag(null);
    // Registers the toolbar as a child of this binding, so its rebinds are coordinated with this
    // one.
    setContainedBinding(this.rlToolSearch);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-refresh bit, present in both masks 0x5 and 0x6 used by executeBindings.
      mDirtyFlags = 0x4L;
    }
    // Also invalidates the toolbar so its views are rebound along with this page.
    rlToolSearch.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child counts as pending for this binding too.
    if (rlToolSearch.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (5 == variableId) {
      // Id 5 is countPeople and 8 is isLoading; the LiveData is cast as a raw type, with no check
      // of its value type.
      setCountPeople((androidx.lifecycle.LiveData) variable);
    }
    else if (8 == variableId) {
      setIsLoading((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCountPeople(@Nullable androidx.lifecycle.LiveData countPeople) {
    this.mCountPeople = countPeople;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setIsLoading(@Nullable java.lang.Boolean isLoading) {
    this.mIsLoading = isLoading;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner to the toolbar as well, so any LiveData it observes follows this page's
    // lifecycle.
    rlToolSearch.setLifecycleOwner(lifecycleOwner);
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
    androidx.lifecycle.LiveData countPeople = mCountPeople;
    java.lang.Boolean isLoading = mIsLoading;
    if ((dirtyFlags & 0x5L) != 0) {
      // Only a countPeople change (0x1) or a full refresh (0x4) hands the LiveData to the toolbar
      // again; setting isLoading alone (0x2) skips this.
      this.rlToolSearch.setCountPeople(countPeople);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView2.setVisibility(ViewDataBinding.safeUnbox(isLoading) ? View.VISIBLE : View.GONE);
    }
    // Runs last so the toolbar binds with the countPeople just passed to it; the child skips its
    // work when it has nothing pending.
    executeBindingsOn(rlToolSearch);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
