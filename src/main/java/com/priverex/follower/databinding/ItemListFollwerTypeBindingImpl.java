/*
 * Binds a follower list row made of a status TextView plus a nested ItemUserBinding for the
 * included user layout. The user and click handler are passed down to that nested binding, and the
 * status text is shown or hidden here. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes a snapshot of the flags, clears them, updates
 * only the views whose inputs changed, and then runs the nested binding. invalidateAll and
 * hasPendingBindings also act on the nested binding, so the row and its included layout stay in
 * step.
 */
package com.priverex.follower.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ItemListFollwerTypeBindingImpl extends ItemListFollwerTypeBinding  {

    /**
     * Records one include on the root at slot 0: the include named item_user goes into bindings
     * index 2 and is inflated from the given layout resource id. The size 3 matches the three
     * slots passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_user"},
            new int[] {2},
            new int[] {2131558737});
        // With no id table, mapBindings gets no extra id-to-index mapping beyond the include
        // entry.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Nested binding for the included user layout: user and click-handler changes are forwarded to
     * it rather than applied to views here.
     */
    @NonNull
    private final com.priverex.follower.databinding.ItemUserBinding mboundView01;

    public ItemListFollwerTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: 0 is the root RelativeLayout, 1 is the status
        // TextView and 2 is the nested ItemUserBinding, which the private constructor then casts
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemListFollwerTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.priverex.follower.databinding.ItemUserBinding) bindings[2];
        // Registers the nested binding as contained in this one, so the executeBindingsOn call at
        // the end of executeBindings runs it as part of this binding's pass.
        setContainedBinding(this.mboundView01);
        this.txtStatus.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings update every view even if no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 rather than OR-ing it in is enough, because every mask tested in
                // executeBindings (0xa, 0xc, 0x9) includes 0x8, so all three branches run.
                mDirtyFlags = 0x8L;
        }
        // The nested binding keeps its own flags, so it must be invalidated separately.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use when they change mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is still pending if the nested binding has unapplied changes, even when this
        // binding's flags are zero.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 19, 15 and 7 match the ids each setter passes to notifyPropertyChanged. Any other id
        // returns false. A value of the wrong type fails at the cast with a ClassCastException.
        if (19 == variableId) {
            setUser((com.priverex.follower.model.UserCommon) variable);
        }
        else if (15 == variableId) {
            setStatus((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setFollowerHandleClick((com.priverex.follower.view.adapter.FollowerAdapter.FollowerHandleClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, OR in its bit under the lock, notify,
     * request a rebind. Setting the same value again still marks the binding dirty.
     */
    public void setUser(@Nullable com.priverex.follower.model.UserCommon User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 is tested by mask 0x9 in executeBindings, so a new user is passed to the
            // nested binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setStatus(@Nullable java.lang.String Status) {
        this.mStatus = Status;
        synchronized(this) {
            // Bit 0x2 is tested by mask 0xa, which recomputes both the text and the visibility of
            // the status.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setFollowerHandleClick(@Nullable com.priverex.follower.view.adapter.FollowerAdapter.FollowerHandleClick FollowerHandleClick) {
        this.mFollowerHandleClick = FollowerHandleClick;
        synchronized(this) {
            // Bit 0x4 is tested by mask 0xc, which forwards the handler to the nested binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout uses the same lifecycle owner as this row.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setter called during the rest
            // of this pass sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.priverex.follower.model.UserCommon user = mUser;
        java.lang.String status = mStatus;
        com.priverex.follower.view.adapter.FollowerAdapter.FollowerHandleClick followerHandleClick = mFollowerHandleClick;
        boolean emptyStatus = false;
        int statusEmptyViewGoneViewVisible = 0;

        if ((dirtyFlags & 0xaL) != 0) {



                // A null status leaves emptyStatus false, so the view stays VISIBLE with null
                // text; only an empty string hides it. Example: "" gives GONE, while "Pending"
                // gives VISIBLE.
                if (status != null) {
                    // read status.isEmpty()
                    emptyStatus = status.isEmpty();
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(emptyStatus) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read emptyStatus ? View.GONE : View.VISIBLE
                statusEmptyViewGoneViewVisible = ((emptyStatus) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Here the nested binding only records the new value and its own dirty bit; the views are
        // updated when executeBindingsOn runs below.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView01.setFollowerHandleClick(followerHandleClick);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView01.setUser(user);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Text and visibility are set under the same mask, so the status view never shows new
            // text with a stale visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStatus, status);
            this.txtStatus.setVisibility(statusEmptyViewGoneViewVisible);
        }
        // Runs the nested binding's pending work now, so values just passed down are applied in
        // this pass instead of waiting for its own scheduled rebind.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): status
        flag 2 (0x4L): followerHandleClick
        flag 3 (0x8L): null
        flag 4 (0x10L): emptyStatus ? View.GONE : View.VISIBLE (false)
        flag 5 (0x20L): emptyStatus ? View.GONE : View.VISIBLE (true)
    flag mapping end*/
}
