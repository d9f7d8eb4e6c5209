/*
 * Binds the main screen to a MainActivityViewModel. The root drawer and the motion layout inside
 * it hold three included child bindings (account panel, toolbar, drawer page), plus a pager, tabs
 * and a banner view. Setting the view model, or a change in any observed LiveData or
 * ObservableField, sets a bit in mDirtyFlags. executeBindings takes and clears those bits under
 * the lock, re-reads only the view-model values tied to the set bits, and pushes them into the
 * account child; the view model itself goes to the toolbar and drawer children. The children are
 * invalidated, given the lifecycle owner and executed together with this binding.
 */
package com.priverex.follower.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.R;
import com.priverex.follower.BR;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Tells mapBindings which included layouts sit inside which view. View 0 holds the
     * layout_drawer include at slot 4, and view 1 holds layout_account_main and
     * layout_tool_bar_main at slots 2 and 3. The last array of each call gives the layout resource
     * ids.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 8 is the total number of binding slots, matching the mapBindings count and the
        // bindings[0..7] casts below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_drawer"},
            new int[] {4},
            new int[] {2131558741});
        sIncludes.setIncludes(1, 
            new String[] {"layout_account_main", "layout_tool_bar_main"},
            new int[] {2, 3},
            new int[] {2131558739,
                2131558747});
        // Views listed here are found by id rather than by tag: slots 5 and 6, and slot 7, which
        // is looked up through the Material library's R.id.container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363621, 5);
        sViewsWithIds.put(2131363420, 6);
        sViewsWithIds.put(R.id.container, 7);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 8-slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first 8 is the number of local observable slots, which matches localFieldId cases 0
        // to 7 in onFieldChange.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[1]
            , (com.appodeal.ads.BannerView) bindings[7]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.priverex.follower.databinding.LayoutAccountMainBinding) bindings[2]
            , (com.priverex.follower.databinding.LayoutDrawerBinding) bindings[4]
            , (com.priverex.follower.databinding.LayoutToolBarMainBinding) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.constraintLayout.setTag(null);
        this.drawerMemu.setTag(null);
        // Each included child binding is linked to this one, so its rebinding is driven from this
        // parent.
        setContainedBinding(this.layoutAccount);
        setContainedBinding(this.pageDrawble);
        setContainedBinding(this.rlToolbar);
        setRootTag(root);
        // Sets the invalidate-all bit and schedules the first full bind.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x200 rather than OR-ing into it. Every mask tested in
     * executeBindings includes 0x200, so one pass re-reads and re-applies every value. The
     * children are invalidated before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        layoutAccount.invalidateAll();
        rlToolbar.invalidateAll();
        pageDrawble.invalidateAll();
        requestRebind();
    }

    /**
     * Own flags are checked under the lock first. Pending work in any of the three children also
     * counts, so a fully bound parent with a dirty child still reports true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutAccount.hasPendingBindings()) {
            return true;
        }
        if (rlToolbar.hasPendingBindings()) {
            return true;
        }
        if (pageDrawble.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 10 is accepted; any other id returns false. A value of the wrong type fails
     * the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setMainActivityViewModel((com.priverex.follower.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 8 (0x100). Every re-read mask in executeBindings includes 0x100, so a new view
     * model refreshes all five values and moves each listener to the new model's LiveData or
     * ObservableField.
     */
    @Override
    public void setMainActivityViewModel(@Nullable com.priverex.follower.viewmodel.MainActivityViewModel MainActivityViewModel) {
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * LiveData observation needs a lifecycle owner, so the owner is handed to each child as well
     * as to this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutAccount.setLifecycleOwner(lifecycleOwner);
        rlToolbar.setLifecycleOwner(lifecycleOwner);
        pageDrawble.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the registration slot. Slots 0, 2, 3, 4 and 6 are the view-model fields
     * registered in executeBindings, and slots 1, 5 and 7 are the child bindings. Returning true
     * tells the base class to schedule a rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityViewModelCountFollower((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeRlToolbar((com.priverex.follower.databinding.LayoutToolBarMainBinding) object, fieldId);
            case 2 :
                return onChangeMainActivityViewModelCountUserPending((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeMainActivityViewModelCountFollowing((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeMainActivityViewModelUserFromLocal((androidx.lifecycle.LiveData<com.priverex.follower.model.User>) object, fieldId);
            case 5 :
                return onChangeLayoutAccount((com.priverex.follower.databinding.LayoutAccountMainBinding) object, fieldId);
            case 6 :
                return onChangeMainActivityViewModelTimeRefresh((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangePageDrawble((com.priverex.follower.databinding.LayoutDrawerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) sets flag 0. A notification about one named
     * property returns false and triggers nothing.
     */
    private boolean onChangeMainActivityViewModelCountFollower(androidx.lifecycle.LiveData<java.lang.Integer> MainActivityViewModelCountFollower, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The same pattern applies to the toolbar child, on flag 1. The other handlers below differ
     * only in slot and bit.
     */
    private boolean onChangeRlToolbar(com.priverex.follower.databinding.LayoutToolBarMainBinding RlToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainActivityViewModelCountUserPending(androidx.lifecycle.LiveData<java.lang.Integer> MainActivityViewModelCountUserPending, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainActivityViewModelCountFollowing(androidx.lifecycle.LiveData<java.lang.Integer> MainActivityViewModelCountFollowing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainActivityViewModelUserFromLocal(androidx.lifecycle.LiveData<com.priverex.follower.model.User> MainActivityViewModelUserFromLocal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutAccount(com.priverex.follower.databinding.LayoutAccountMainBinding LayoutAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainActivityViewModelTimeRefresh(androidx.databinding.ObservableField<java.lang.String> MainActivityViewModelTimeRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageDrawble(com.priverex.follower.databinding.LayoutDrawerBinding PageDrawble, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock, so a change arriving during this pass sets
     * fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> mainActivityViewModelCountFollower = null;
        java.lang.String mainActivityViewModelTimeRefreshGet = null;
        java.lang.Integer mainActivityViewModelCountFollowerGetValue = null;
        java.lang.Integer mainActivityViewModelCountFollowingGetValue = null;
        java.lang.Integer mainActivityViewModelCountUserPendingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> mainActivityViewModelCountUserPending = null;
        androidx.lifecycle.LiveData<java.lang.Integer> mainActivityViewModelCountFollowing = null;
        androidx.lifecycle.LiveData<com.priverex.follower.model.User> mainActivityViewModelUserFromLocal = null;
        com.priverex.follower.model.User mainActivityViewModelUserFromLocalGetValue = null;
        java.lang.String mainActivityViewModelUserFromLocalProfilePicUrl = null;
        java.lang.String mainActivityViewModelUserFromLocalUserName = null;
        com.priverex.follower.viewmodel.MainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        androidx.databinding.ObservableField<java.lang.String> mainActivityViewModelTimeRefresh = null;

        // 0x35d is the OR of the five value bits (0x1, 0x4, 0x8, 0x10, 0x40) with 0x100 and 0x200.
        // If none is set, the whole read phase is skipped.
        if ((dirtyFlags & 0x35dL) != 0) {


            // Example: a countFollower change sets 0x1, and 0x1 & 0x301 is non-zero, so only this
            // read block and the setCountFollower call run. A new view model (0x100) matches all
            // five blocks.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (mainActivityViewModel != null) {
                        // read MainActivityViewModel.countFollower
                        mainActivityViewModelCountFollower = mainActivityViewModel.getCountFollower();
                    }
                    // Registration runs even when the value is null, so the slot-0 listener moves
                    // to the current LiveData, or is dropped, when the view model changes.
                    updateLiveDataRegistration(0, mainActivityViewModelCountFollower);


                    if (mainActivityViewModelCountFollower != null) {
                        // read MainActivityViewModel.countFollower.getValue()
                        mainActivityViewModelCountFollowerGetValue = mainActivityViewModelCountFollower.getValue();
                    }
                }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (mainActivityViewModel != null) {
                        // read MainActivityViewModel.countUserPending
                        mainActivityViewModelCountUserPending = mainActivityViewModel.getCountUserPending();
                    }
                    updateLiveDataRegistration(2, mainActivityViewModelCountUserPending);


                    if (mainActivityViewModelCountUserPending != null) {
                        // read MainActivityViewModel.countUserPending.getValue()
                        mainActivityViewModelCountUserPendingGetValue = mainActivityViewModelCountUserPending.getValue();
                    }
                }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (mainActivityViewModel != null) {
                        // read MainActivityViewModel.countFollowing
                        mainActivityViewModelCountFollowing = mainActivityViewModel.getCountFollowing();
                    }
                    updateLiveDataRegistration(3, mainActivityViewModelCountFollowing);


                    if (mainActivityViewModelCountFollowing != null) {
                        // read MainActivityViewModel.countFollowing.getValue()
                        mainActivityViewModelCountFollowingGetValue = mainActivityViewModelCountFollowing.getValue();
                    }
                }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (mainActivityViewModel != null) {
                        // read MainActivityViewModel.userFromLocal
                        mainActivityViewModelUserFromLocal = mainActivityViewModel.getUserFromLocal();
                    }
                    updateLiveDataRegistration(4, mainActivityViewModelUserFromLocal);


                    if (mainActivityViewModelUserFromLocal != null) {
                        // read MainActivityViewModel.userFromLocal.getValue()
                        mainActivityViewModelUserFromLocalGetValue = mainActivityViewModelUserFromLocal.getValue();
                    }


                    // With no user value, both strings stay null and are passed to the account
                    // binding as null.
                    if (mainActivityViewModelUserFromLocalGetValue != null) {
                        // read MainActivityViewModel.userFromLocal.getValue().profilePicUrl
                        mainActivityViewModelUserFromLocalProfilePicUrl = mainActivityViewModelUserFromLocalGetValue.getProfilePicUrl();
                        // read MainActivityViewModel.userFromLocal.getValue().userName
                        mainActivityViewModelUserFromLocalUserName = mainActivityViewModelUserFromLocalGetValue.getUserName();
                    }
                }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (mainActivityViewModel != null) {
                        // read MainActivityViewModel.timeRefresh
                        mainActivityViewModelTimeRefresh = mainActivityViewModel.getTimeRefresh();
                    }
                    // ObservableField uses updateRegistration, while the LiveData fields above use
                    // updateLiveDataRegistration; slot 6 matches case 6 in onFieldChange.
                    updateRegistration(6, mainActivityViewModelTimeRefresh);


                    if (mainActivityViewModelTimeRefresh != null) {
                        // read MainActivityViewModel.timeRefresh.get()
                        mainActivityViewModelTimeRefreshGet = mainActivityViewModelTimeRefresh.get();
                    }
                }
        }


        if ((dirtyFlags & 0x310L) != 0) {

                layoutAccount.setProfilePicUrl(mainActivityViewModelUserFromLocalProfilePicUrl);
                layoutAccount.setUserName(mainActivityViewModelUserFromLocalUserName);
        }
        if ((dirtyFlags & 0x340L) != 0) {

                layoutAccount.setTimeRefresh(mainActivityViewModelTimeRefreshGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

                // Passes the LiveData object itself, not the Integer value read above.
                layoutAccount.setCountFollower(mainActivityViewModelCountFollower);
        }
        if ((dirtyFlags & 0x308L) != 0) {

                layoutAccount.setCountFollowing(mainActivityViewModelCountFollowing);
        }
        if ((dirtyFlags & 0x304L) != 0) {

                layoutAccount.setCountUserPending(mainActivityViewModelCountUserPending);
        }
        // The toolbar and drawer get the view model only when it is replaced or on a full
        // invalidate.
        if ((dirtyFlags & 0x300L) != 0) {

                pageDrawble.setMainActivityViewModel(mainActivityViewModel);
                rlToolbar.setMainActivityViewModel(mainActivityViewModel);
        }
        // Children run after their variables are set above, so they show the new values in the
        // same pass.
        executeBindingsOn(layoutAccount);
        executeBindingsOn(rlToolbar);
        executeBindingsOn(pageDrawble);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until its first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainActivityViewModel.countFollower
        flag 1 (0x2L): rlToolbar
        flag 2 (0x4L): mainActivityViewModel.countUserPending
        flag 3 (0x8L): mainActivityViewModel.countFollowing
        flag 4 (0x10L): mainActivityViewModel.userFromLocal
        flag 5 (0x20L): layoutAccount
        flag 6 (0x40L): mainActivityViewModel.timeRefresh
        flag 7 (0x80L): pageDrawble
        flag 8 (0x100L): mainActivityViewModel
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
