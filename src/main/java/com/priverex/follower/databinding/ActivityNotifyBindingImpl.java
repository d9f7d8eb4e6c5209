/*
 * Wires the notification layout and its included toolbar binding, and has no variables of its own.
 * Nearly all its work is driving the toolbar child: invalidateAll, setLifecycleOwner and
 * executeBindings each pass through to it. hasPendingBindings also reports true when the child has
 * pending work.
 */
package com.priverex.follower.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priverex.follower.BR;
import com.priverex.follower.R;

public class ActivityNotifyBindingImpl extends ActivityNotifyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 4 slots. The toolbar include sits in root view 0 at slot 1; the tabs and pager are found
        // by id at slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_tool_bar_main"},
            new int[] {1},
            new int[] {2131558747});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_notification, 2);
        sViewsWithIds.put(R.id.vp_notification, 3);
    }

    public ActivityNotifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityNotifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the toolbar child and handled as case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.priverex.follower.databinding.LayoutToolBarMainBinding) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.rootViewNotify.setTag(null);
        setContainedBinding(this.toolBar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The mask is replaced with the invalidate-all bit, and the toolbar child is invalidated too
     * before the rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((com.priverex.follower.databinding.LayoutToolBarMainBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) in the toolbar sets flag 0x1; property-specific
     * notifications return false.
     */
    private boolean onChangeToolBar(com.priverex.follower.databinding.LayoutToolBarMainBinding ToolBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are swapped out under the lock. No view here depends on a variable, so the only work
     * is running the toolbar's pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
    }
    /**
     * Starts with all bits set, so the binding counts as pending before its first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBar
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
