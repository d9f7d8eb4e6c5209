/*
 * Binds one visitor-profile row. A user object fills the avatar, full name and username views, and
 * a tap on btnManageFollow passes that user's username to a click handler. Each setter stores its
 * variable, raises a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose bits are set. The click
 * handler is not bound into any view; the shared listener reads it, together with the user, when
 * each click arrives.
 */
package com.priverex.follower.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemUserVisitorProfileBindingImpl extends ItemUserVisitorProfileBinding implements com.priverex.follower.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemUserVisitorProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots, indices 0 to 4, which the private constructor casts to the
        // root layout and the four bound views. Both the include table and the id table are null,
        // so no view is added by id or include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemUserVisitorProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable is registered, and onFieldChange returns
        // false for every slot.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each bound view's tag is cleared once the view has been mapped, and setRootTag then ties
        // the root to this binding.
        this.btnManageFollow.setTag(null);
        this.imgUser.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtFullNameUser.setTag(null);
        this.txtUserNameUser.setTag(null);
        setRootTag(root);
        // One listener, built with source id 1, serves every bind pass. It is attached only when
        // the full-rebind bit is set.
        mCallback1 = new com.priverex.follower.generated.callback.OnClickListener(this, 1);
        // Setting the full bit makes the first executeBindings pass fill every view and attach the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind bit. It replaces any bits already pending rather than
                // joining them.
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
        // An unknown id leaves both variables untouched and returns false, so the caller can tell
        // that the variable does not belong to this layout.
        if (19 == variableId) {
            setUser((com.priverex.follower.view.activity.ProfileVisitor) variable);
        }
        else if (14 == variableId) {
            setProfileVisitorHandleClick((com.priverex.follower.view.activity.ProfileVisitorHandleClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.priverex.follower.view.activity.ProfileVisitor User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 marks the user as changed. executeBindings tests it through mask 0x5, so a
            // new user, including null, redraws the avatar and both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setProfileVisitorHandleClick(@Nullable com.priverex.follower.view.activity.ProfileVisitorHandleClick ProfileVisitorHandleClick) {
        this.mProfileVisitorHandleClick = ProfileVisitorHandleClick;
        synchronized(this) {
            // No view depends on bit 0x2, so a new handler changes nothing on screen; the next
            // click simply reads the new field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means a setter that runs during this pass
        // sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userProfilePicUrl = null;
        java.lang.String userUsername = null;
        com.priverex.follower.view.activity.ProfileVisitor user = mUser;
        int txtFullNameUserVisibleGone = 0;
        boolean userFullNameIsEmpty = false;
        java.lang.String userFullName = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null user leaves all three strings null, so both texts are cleared and
                // loadImage receives null.
                if (user != null) {
                    // read user.profilePicUrl
                    userProfilePicUrl = user.getProfilePicUrl();
                    // read user.username
                    userUsername = user.getUsername();
                    // read user.fullName
                    userFullName = user.getFullName();
                }


                // read user.fullName.isEmpty()
                userFullNameIsEmpty = (userFullName) != null ? userFullName.isEmpty() : false;
            // Only an empty full name hides the name view: "" gives GONE, while a null name counts
            // as not empty and leaves the view VISIBLE with no text. The 0x10 or 0x8 bit set here
            // lives only in the local copy and records which branch was taken.
            if((dirtyFlags & 0x5L) != 0) {
                if(userFullNameIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read user.fullName.isEmpty() ? View.GONE : View.VISIBLE
                txtFullNameUserVisibleGone = ((userFullNameIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnManageFollow.setOnClickListener(mCallback1);
        }
        // Every user-driven view is written in one block after all values are computed, so the
        // name text and its visibility come from the same read.
        if ((dirtyFlags & 0x5L) != 0) {

            com.priverex.follower.view.bind.BindingAdapterKt.loadImage(this.imgUser, userProfilePicUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFullNameUser, userFullName);
            this.txtFullNameUser.setVisibility(txtFullNameUserVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserNameUser, userUsername);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // user != null
        boolean userJavaLangObjectNull = false;
        // profileVisitorHandle != null
        boolean profileVisitorHandleJavaLangObjectNull = false;
        // user.username
        java.lang.String userUsername = null;
        // Reading both fields once into locals keeps the null checks and the call working on the
        // same objects even if a setter swaps them mid-click.
        com.priverex.follower.view.activity.ProfileVisitor user = mUser;
        com.priverex.follower.view.activity.ProfileVisitorHandleClick profileVisitorHandle = mProfileVisitorHandleClick;


        profileVisitorHandleJavaLangObjectNull = (profileVisitorHandle) != (null);
        // If either the handler or the user is null, the click does nothing; otherwise the handler
        // gets the username, which may itself be null.
        if (profileVisitorHandleJavaLangObjectNull) {


            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {


                userUsername = user.getUsername();

                profileVisitorHandle.profileVisitorClick(userUsername);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
