/*
 * Fills ActivityFollowingBinding from the inflated layout and forwards countPeople to the search
 * toolbar. The root LinearLayout is in slot 0, the two included toolbars are in slots 1 and 2, and
 * the list is in slot 3. Dirty bit 0x1 marks a new countPeople and 0x2 a full refresh.
 * executeBindings passes the value on when either bit is set and then runs the included bindings,
 * which also share this binding's invalidation, pending state and lifecycle owner.
 */
package com.priverex.follower.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priverex.follower.R;

public class ActivityFollowingBindingImpl extends ActivityFollowingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The includes belong to slot 0's view: layout_tool_bar_main becomes slot 1 and
    // layout_tool_bar_search slot 2, matching the bindings[1] and bindings[2] casts below.
    sIncludes.setIncludes(0, new String[] {"layout_tool_bar_main", "layout_tool_bar_search"}, new int[] {1, 2}, new int[] {R.layout.layout_tool_bar_main, R.layout.layout_tool_bar_search});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rclFollowing, 3);
  }


  public ActivityFollowingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityFollowingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (com.priverex.follower.databinding.LayoutToolBarSearchBinding) bindings[2]
        , (com.priverex.follower.databinding.LayoutToolBarMainBinding) bindings[1]
        );
    this.rootViewFollowing.setTag(null);
    // Registering the included bindings ties them to this one, so they are rebound along with it.
    setContainedBinding(this.tBSearch);
    setContainedBinding(this.toolBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    tBSearch.invalidateAll();
    toolBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (tBSearch.hasPendingBindings()) {
      return true;
    }
    if (toolBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 5 is the variable id for countPeople; any other id changes nothing and returns false.
    if (5 == variableId) {
      setCountPeople((androidx.lifecycle.LiveData) variable);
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
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included bindings get the same owner, so LiveData bound inside them is observed with
    // this screen's lifecycle.
    tBSearch.setLifecycleOwner(lifecycleOwner);
    toolBar.setLifecycleOwner(lifecycleOwner);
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
    // Mask 0x3 covers both bits: after setCountPeople the flags hold 0x1, after invalidateAll they
    // hold 0x2, and either case passes the current value on, null included.
    if ((dirtyFlags & 0x3L) != 0) {
      this.tBSearch.setCountPeople(countPeople);
    }
    executeBindingsOn(tBSearch);
    executeBindingsOn(toolBar);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
