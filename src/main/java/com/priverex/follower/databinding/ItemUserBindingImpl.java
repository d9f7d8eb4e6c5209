/*
 * Renders one user row from a UserCommon. It sets the avatar and name texts, shows a progress bar
 * while the user is loading, and styles a follow button whose background and text colour depend on
 * followedByViewer, requestedByViewer, isAccept and loading. The setters mark dirty bits.
 * executeBindings records which branch each flag takes as extra bits, uses them to decide which
 * derived values to compute, and applies everything whenever the user bit or the full-invalidate
 * bit is set. Clicks on the row and on the button go through two listeners to itemClick and
 * manageAction, which read mUser and the handler at click time.
 */
package com.priverex.follower.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemUserBindingImpl extends ItemUserBinding implements com.priverex.follower.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The ProgressBar at slot 5; both its visibility and its tint depend on the user.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    /**
     * mCallback5 uses source id 2 and is attached to the button, which leads to manageAction.
     * mCallback4 uses id 1 and is attached to the root, which leads to itemClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ItemUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root ConstraintLayout, 1 the avatar, 2 the username, 3 the full
        // name, 4 the button and 5 the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.btnManageFollow.setTag(null);
        this.imgUser.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.txtFullNameUser.setTag(null);
        this.txtUserNameUser.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.priverex.follower.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.priverex.follower.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x4 so the first pass runs every 0x5 block and also attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 19 and 7 match the ids used by ItemListFollwerTypeBindingImpl, so the parent and
        // this nested binding accept the same variable ids.
        if (19 == variableId) {
            setUser((com.priverex.follower.model.UserCommon) variable);
        }
        else if (7 == variableId) {
            setFollowerHandleClick((com.priverex.follower.view.adapter.FollowerAdapter.FollowerHandleClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.priverex.follower.model.UserCommon User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setFollowerHandleClick(@Nullable com.priverex.follower.view.adapter.FollowerAdapter.FollowerHandleClick FollowerHandleClick) {
        this.mFollowerHandleClick = FollowerHandleClick;
        synchronized(this) {
            // Bit 0x2 is in neither mask 0x5 nor 0x4, so a new handler redraws nothing; only the
            // click callbacks see it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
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
        com.priverex.follower.model.UserCommon user = mUser;
        java.lang.String userProfilePicUrl = null;
        boolean userIsAccept = false;
        java.lang.String userUsername = null;
        boolean userRequestedByViewer = false;
        java.lang.String userFullName = null;
        int mboundView5FollowedByViewerColor = 0;
        boolean userLoading = false;
        int userFollowedByViewerBtnManageFollowColor = 0;
        boolean emptyFullName = false;
        boolean userFollowedByViewer = false;
        boolean userRequestedByViewerUserIsAccept = false;
        int userLoadingBtnManageFollowTextColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxUserLoadingViewVISIBLEViewINVISIBLE = 0;
        int emptyFullNameViewGoneViewVisible = 0;
        android.graphics.drawable.Drawable userFollowedByViewerBtnManageFollowDrawable = null;
        android.graphics.drawable.Drawable btnManageFollowBackground = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null user every flag stays false and every string stays null, so the row
                // gets the not-followed, not-loading styling with empty texts.
                if (user != null) {
                    // read user.username
                    userUsername = user.getUsername();
                    // read user.requestedByViewer
                    userRequestedByViewer = user.getRequestedByViewer();
                    // read user.loading
                    userLoading = user.isLoading();
                    // read user.profilePicUrl
                    userProfilePicUrl = user.getProfilePicUrl();
                    // read user.followedByViewer
                    userFollowedByViewer = user.getFollowedByViewer();
                    // read user.fullName
                    userFullName = user.getFullName();
                }
            if((dirtyFlags & 0x5L) != 0) {
                // The not-requested bit 0x20 later decides whether isAccept is read at all.
                if(userRequestedByViewer) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(userLoading) {
                        // Loading sets 0x1400 and not loading sets 0xa00. The 0x200 inside 0xa00
                        // later gates computing the follow-based text colour, which is used only
                        // when the user is not loading.
                        dirtyFlags |= 0x1400L;
                }
                else {
                        dirtyFlags |= 0xa00L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(userFollowedByViewer) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x200L) != 0) {
                if(userFollowedByViewer) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x80L) != 0) {
                if(userFollowedByViewer) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read userLoading ? View.VISIBLE : View.INVISIBLE
                androidxDatabindingViewDataBindingSafeUnboxUserLoadingViewVISIBLEViewINVISIBLE = ((userLoading) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // progress tint depends on whether the user is followed
                mboundView5FollowedByViewerColor = ((userFollowedByViewer) ? (getColorFromResource(mboundView5, 2131099746)) : (getColorFromResource(mboundView5, 2131099749)));


                // A null full name keeps emptyFullName false, so the view stays VISIBLE with null
                // text; only "" hides it.
                if (userFullName != null) {
                    // read userFullName.isEmpty()
                    emptyFullName = userFullName.isEmpty();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(emptyFullName) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read emptyFullName ? View.GONE : View.VISIBLE
                emptyFullNameViewGoneViewVisible = ((emptyFullName) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: not loading and followed selects the first colour resource; not followed
        // selects the second. While loading, this block is skipped and transparent is chosen
        // further down.
        if ((dirtyFlags & 0x200L) != 0) {

                // button text color depends on whether the user is followed
                if(userFollowedByViewer) {
                    userFollowedByViewerBtnManageFollowColor = getColorFromResource(btnManageFollow, 2131099746);
                } else {
                    userFollowedByViewerBtnManageFollowColor = getColorFromResource(btnManageFollow, 2131099749);
                }
        }
        // isAccept is read only when the user was not requested, because a requested user makes
        // the combined value true regardless.
        if ((dirtyFlags & 0x20L) != 0) {

            if (user != null) {
                // read user.isAccept()
                userIsAccept = user.isAccept();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // read userRequestedByViewer ? true : user.isAccept()
            userRequestedByViewerUserIsAccept = ((userRequestedByViewer) ? (true) : (userIsAccept));
            // read userLoading ? @android:color/transparent : userFollowedByViewerBtnManageFollowColor
            userLoadingBtnManageFollowTextColor = ((userLoading) ? (getColorFromResource(btnManageFollow, android.R.color.transparent)) : (userFollowedByViewerBtnManageFollowColor));
            if((dirtyFlags & 0x5L) != 0) {
                // Example: requested false with isAccept true gives true and sets bit 0x100, so
                // the special background is used; both false gives 0x80 and falls back to the
                // follow-based drawable.
                if(userRequestedByViewerUserIsAccept) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // The follow-based drawable is loaded only when bit 0x80 is set. Otherwise it stays null,
        // and the ternary below picks the special background instead.
        if ((dirtyFlags & 0x80L) != 0) {

            // button background depends on whether the user is followed
            userFollowedByViewerBtnManageFollowDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnManageFollow.getContext(), userFollowedByViewer ? 2131231797 : 2131231796);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // requested or accepted users get their own background
            btnManageFollowBackground = ((userRequestedByViewerUserIsAccept) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnManageFollow.getContext(), 2131231782)) : (userFollowedByViewerBtnManageFollowDrawable));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnManageFollow, btnManageFollowBackground);
            // Receives the whole user, null included, rather than a derived value.
            com.priverex.follower.view.bind.BindingAdapterKt.setStateFollow(this.btnManageFollow, user);
            this.btnManageFollow.setTextColor(userLoadingBtnManageFollowTextColor);
            com.priverex.follower.view.bind.BindingAdapterKt.loadImage(this.imgUser, userProfilePicUrl);
            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxUserLoadingViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFullNameUser, userFullName);
            this.txtFullNameUser.setVisibility(emptyFullNameViewGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserNameUser, userUsername);
            // setIndeterminateTintList needs API 21, so older builds skip the tint but still get
            // the visibility change.
            if(getBuildSdkInt() >= 21) {
                this.mboundView5.setIndeterminateTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(mboundView5FollowedByViewerColor));
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Both listeners are attached only in passes that follow invalidateAll.
            this.btnManageFollow.setOnClickListener(mCallback5);
            this.mboundView0.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the row and 2 is the button. Both cases skip when the handler is null but
        // pass mUser even when it is null.
        switch(sourceId) {
            case 1: {
                // user
                com.priverex.follower.model.UserCommon user = mUser;
                // followerHandleClick
                com.priverex.follower.view.adapter.FollowerAdapter.FollowerHandleClick followerHandleClick = mFollowerHandleClick;
                // followerHandleClick != null
                boolean followerHandleClickJavaLangObjectNull = false;



                followerHandleClickJavaLangObjectNull = (followerHandleClick) != (null);
                if (followerHandleClickJavaLangObjectNull) {




                    followerHandleClick.itemClick(user);
                }
                break;
            }
            case 2: {
                // user
                com.priverex.follower.model.UserCommon user = mUser;
                // followerHandleClick
                com.priverex.follower.view.adapter.FollowerAdapter.FollowerHandleClick followerHandleClick = mFollowerHandleClick;
                // followerHandleClick != null
                boolean followerHandleClickJavaLangObjectNull = false;



                followerHandleClickJavaLangObjectNull = (followerHandleClick) != (null);
                if (followerHandleClickJavaLangObjectNull) {




                    followerHandleClick.manageAction(user);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): followerHandleClick
        flag 2 (0x4L): null
        flags 0x8L / 0x10L: user.followedByViewer false / true
        flags 0x20L / 0x40L: user.requestedByViewer false / true
        flags 0x80L / 0x100L: (user.requestedByViewer || user.isAccept()) false / true
        flags 0x200L, 0x800L / 0x400L, 0x1000L: user.loading false / true
        flags 0x2000L / 0x4000L: user.followedByViewer false / true, under 0x200L
        flags 0x8000L / 0x10000L: user.followedByViewer false / true, under 0x80L
        flags 0x20000L / 0x40000L: user.fullName.isEmpty() false / true
    flag mapping end*/
}
