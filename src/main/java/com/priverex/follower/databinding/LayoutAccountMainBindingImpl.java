/*
 * Fills the account summary: profile picture, name, last refresh time, and the follower, following
 * and pending-request counts with their labels. The three LiveData counts are registered in
 * observer slots 0 to 2, so a change in any of them comes back through onFieldChange and raises
 * the same dirty bit its setter raises. executeBindings copies and clears the bits, computes
 * derived values only for the groups whose bits are set, then writes the matching views. Bit 0x40,
 * set by invalidateAll, is part of every group mask, so a full rebind redraws everything.
 */
package com.priverex.follower.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverex.follower.R;

public class LayoutAccountMainBindingImpl extends LayoutAccountMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by id; the constructor casts their indices 10 to 14 to
        // btnRefresh, imgRefresh, txtRefresh, btnFollower and btnFollowing.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnRefresh, 10);
        sViewsWithIds.put(2131362489, 11);
        sViewsWithIds.put(2131363556, 12);
        sViewsWithIds.put(2131362077, 13);
        sViewsWithIds.put(2131362078, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public LayoutAccountMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are fifteen slots: 0 to 9 are the views outside the id table, and 10 to 14 come
        // from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutAccountMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the three observer slots used by
        // updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared only on views outside the id table; those mapped through the table keep
        // their tags.
        this.btnRequested.setTag(null);
        this.imgAccountFrag.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView8 and mboundView9 stay private because only this class writes them: the
        // pending count and its singular or plural label.
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.txtChildNbFollower.setTag(null);
        this.txtFullNameUser.setTag(null);
        this.txtNumberFollower.setTag(null);
        this.txtNumberFollowing.setTag(null);
        this.txtTimeLast.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit. Bits 0x1 to 0x20 are one per variable, in the order
                // pending, follower, following, user name, refresh time, picture.
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id routes to one of the six typed setters. The casts mean a value of the wrong type
        // for a known id throws ClassCastException.
        if (20 == variableId) {
            setUserName((java.lang.String) variable);
        }
        else if (17 == variableId) {
            setTimeRefresh((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setProfilePicUrl((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setCountUserPending((androidx.lifecycle.LiveData) variable);
        }
        else if (3 == variableId) {
            setCountFollower((androidx.lifecycle.LiveData) variable);
        }
        else if (4 == variableId) {
            setCountFollowing((androidx.lifecycle.LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserName(@Nullable java.lang.String UserName) {
        this.mUserName = UserName;
        synchronized(this) {
            // A string setter only marks its bit; for example, a new user name raises 0x8 and,
            // through mask 0x48, rewrites only txtFullNameUser.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setTimeRefresh(@Nullable java.lang.String TimeRefresh) {
        this.mTimeRefresh = TimeRefresh;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setProfilePicUrl(@Nullable java.lang.String ProfilePicUrl) {
        this.mProfilePicUrl = ProfilePicUrl;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setCountUserPending(@Nullable androidx.lifecycle.LiveData CountUserPending) {
        // Moves observer slot 0 to the new LiveData and drops the old one; passing null just drops
        // it.
        updateLiveDataRegistration(0, CountUserPending);
        this.mCountUserPending = CountUserPending;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setCountFollower(@Nullable androidx.lifecycle.LiveData CountFollower) {
        updateLiveDataRegistration(1, CountFollower);
        this.mCountFollower = CountFollower;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setCountFollowing(@Nullable androidx.lifecycle.LiveData CountFollowing) {
        updateLiveDataRegistration(2, CountFollowing);
        this.mCountFollowing = CountFollowing;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the registrations in the three setters, so a change from slot 0,
        // 1 or 2 marks pending, follower or following respectively.
        switch (localFieldId) {
            case 0 :
                return onChangeCountUserPending((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeCountFollower((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeCountFollowing((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountUserPending(androidx.lifecycle.LiveData CountUserPending, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports; returning true asks the base
        // class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountFollower(androidx.lifecycle.LiveData CountFollower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountFollowing(androidx.lifecycle.LiveData CountFollowing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so changes that arrive during this pass
            // set fresh bits and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userName = mUserName;
        java.lang.String timeRefresh = mTimeRefresh;
        java.lang.String profilePicUrl = mProfilePicUrl;
        androidx.lifecycle.LiveData countUserPending = mCountUserPending;
        androidx.lifecycle.LiveData countFollower = mCountFollower;
        androidx.lifecycle.LiveData countFollowing = mCountFollowing;
        int txtTimeLastVisibility = 0;
        int countUserPendingVisibility = 0;
        boolean timeRefreshIsEmpty = false;
        boolean countUserPendingIsZero = false;
        boolean countUserPendingMoreThanOne = false;
        boolean countFollowerMoreThanOne = false;
        java.lang.Integer countUserPending_getValue = null;
        java.lang.Integer countFollower_getValue = null;
        java.lang.Integer countFollowing_getValue = null;
        java.lang.String requestText = null;
        java.lang.String followerText = null;

        if ((dirtyFlags & 0x50L) != 0) {

                // A null time counts as not empty, so the time view stays VISIBLE with no text;
                // only "" hides it.
                if (timeRefresh != null) {
                    // read timeRefresh.isEmpty()
                    timeRefreshIsEmpty = timeRefresh.isEmpty();
                }
            if((dirtyFlags & 0x50L) != 0) {
                    // The branch bits, 0x2000 and 0x4000 here and 0x80 to 0x1000 below, live only
                    // in the local copy and record which side of each choice was taken.
                    dirtyFlags |= ((timeRefreshIsEmpty) ? (0x4000L) : (0x2000L)) ;
            }

                // read timeRefresh.isEmpty() ? View.GONE : View.VISIBLE
                txtTimeLastVisibility = ((timeRefreshIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x41L) != 0) {

                // The value is cast to Integer, and safeUnbox turns null, from either a null
                // LiveData or an unset value, into 0.
                if (countUserPending != null) {
                    // read countUserPending.value
                    countUserPending_getValue = (java.lang.Integer) countUserPending.getValue();
                }

                // read safeUnbox(countUserPending.value)
                int countUserPendingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(countUserPending_getValue);

                // read safeUnbox(countUserPending.value) == 0
                countUserPendingIsZero = countUserPendingUnboxed == 0;
                // read safeUnbox(countUserPending.value) > 1
                countUserPendingMoreThanOne = countUserPendingUnboxed > 1;
            if((dirtyFlags & 0x41L) != 0) {
                    dirtyFlags |= ((countUserPendingIsZero) ? (0x100L) : (0x80L)) ;
            }
            // For example, a pending count of 3 is neither zero nor one, so the button, count and
            // label are VISIBLE and the label uses the first resource id. A count of 1 picks the
            // second id, and 0 hides all three views.
            if((dirtyFlags & 0x41L) != 0) {
                    dirtyFlags |= ((countUserPendingMoreThanOne) ? (0x400L) : (0x200L)) ;
            }

                // read safeUnbox(countUserPending.value) == 0 ? View.GONE : View.VISIBLE
                countUserPendingVisibility = ((countUserPendingIsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // plural or singular request label
                requestText = ((countUserPendingMoreThanOne) ? (mboundView9.getResources().getString(2131952311)) : (mboundView9.getResources().getString(2131952309)));
        }
        if ((dirtyFlags & 0x42L) != 0) {

                if (countFollower != null) {
                    // read countFollower.value
                    countFollower_getValue = (java.lang.Integer) countFollower.getValue();
                }

                // read safeUnbox(countFollower.value) > 1
                countFollowerMoreThanOne = androidx.databinding.ViewDataBinding.safeUnbox(countFollower_getValue) > 1;
            // Follower label: a count of 2 or more picks the first resource id, while 0, 1 or null
            // picks the second.
            if((dirtyFlags & 0x42L) != 0) {
                    dirtyFlags |= ((countFollowerMoreThanOne) ? (0x1000L) : (0x800L)) ;
            }

                // plural or singular follower label
                followerText = txtChildNbFollower.getResources().getString(countFollowerMoreThanOne ? 2131951918 : 2131951917);
        }
        if ((dirtyFlags & 0x44L) != 0) {

                // Following has no derived value; the Integer, possibly null, goes to
                // setNumberFollow unchanged.
                if (countFollowing != null) {
                    // read countFollowing.value
                    countFollowing_getValue = (java.lang.Integer) countFollowing.getValue();
                }
        }
        // View writes come after every value is computed. Each block uses the same mask as its
        // computation, so a view is written only when its input or the full bit changed.
        if ((dirtyFlags & 0x41L) != 0) {

            this.btnRequested.setVisibility(countUserPendingVisibility);
            // setNumberFollow receives the raw Integer, which may be null, not the unboxed count
            // that drives visibility.
            com.priverex.follower.view.bind.BindingAdapterKt.setNumberFollow(this.mboundView8, countUserPending_getValue);
            this.mboundView8.setVisibility(countUserPendingVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, requestText);
            this.mboundView9.setVisibility(countUserPendingVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            com.priverex.follower.view.bind.BindingAdapterKt.loadImage(this.imgAccountFrag, profilePicUrl);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtChildNbFollower, followerText);
            com.priverex.follower.view.bind.BindingAdapterKt.setNumberFollow(this.txtNumberFollower, countFollower_getValue);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFullNameUser, userName);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            com.priverex.follower.view.bind.BindingAdapterKt.setNumberFollow(this.txtNumberFollowing, countFollowing_getValue);
        }
        // Text and visibility are written together, so an empty time both blanks and hides
        // txtTimeLast.
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTimeLast, timeRefresh);
            this.txtTimeLast.setVisibility(txtTimeLastVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
