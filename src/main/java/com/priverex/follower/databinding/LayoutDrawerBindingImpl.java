/*
 * Fills the drawer header from the view model's userFromLocal LiveData: profile picture, a display
 * name and the username. The LiveData is fetched and registered in observer slot 0 inside
 * executeBindings, not in the setter, so a new view model and a new value both lead to the same
 * pass. Bit 0x1 marks a LiveData change, 0x2 a new view model and 0x4 a full rebind. Any of them,
 * through mask 0x7, recomputes and rewrites all three views.
 */
package com.priverex.follower.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutDrawerBindingImpl extends LayoutDrawerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The constructor casts indices 4 to 7, filled here by id, to the included settings root,
        // btnLogout, btnDownUp and rclUser.
        sViewsWithIds.put(2131362177, 4);
        sViewsWithIds.put(2131362085, 5);
        sViewsWithIds.put(2131362075, 6);
        sViewsWithIds.put(2131363265, 7);
    }

    public LayoutDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot for userFromLocal. The
        // settings root at index 4 is wrapped with LayoutSettingBinding.bind, giving null if that
        // view was not found.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (bindings[4] != null) ? com.priverex.follower.databinding.LayoutSettingBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.RelativeLayout) bindings[0]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root, at index 0, is itself the pageDrawble field.
        this.pageDrawble.setTag(null);
        this.profileImage.setTag(null);
        this.txtFullName.setTag(null);
        this.txtUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the full-rebind bit, and it replaces any pending bits.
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
        if (10 == variableId) {
            setMainActivityViewModel((com.priverex.follower.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainActivityViewModel(@Nullable com.priverex.follower.viewmodel.MainActivityViewModel MainActivityViewModel) {
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            // Only 0x2 is raised here. Registration waits for executeBindings, so the old view
            // model's LiveData stays observed until that pass runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registration, so every observed change comes from the user
                // LiveData.
                return onChangeMainActivityViewModelUserFromLocal((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainActivityViewModelUserFromLocal(androidx.lifecycle.LiveData MainActivityViewModelUserFromLocal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock, so a change during this pass sets a fresh
            // bit and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mainActivityViewModelResultProfilePicUrl = null;
        java.lang.String mainActivityViewModelResultUserName = null;
        com.priverex.follower.viewmodel.MainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        androidx.lifecycle.LiveData mainActivityViewModelUserFromLocal = null;
        com.priverex.follower.model.User mainActivityViewModelResult = null;
        boolean mainActivityViewModelResultFullNameIsEmpty = false;
        java.lang.String mainActivityViewModelResultFullName = null;
        java.lang.String mainActivityViewModelResultFullName_mainActivityViewModelResultUserName = null;

        if ((dirtyFlags & 0x7L) != 0) {

                    // A null view model gives a null LiveData, and registering null drops any
                    // earlier observation in slot 0.
                    if (mainActivityViewModel != null) {
                        // read mainActivityViewModel.userFromLocal
                        mainActivityViewModelUserFromLocal = mainActivityViewModel.getUserFromLocal();
                    }
                    // Registering on every pass, after reading the current LiveData, keeps slot 0
                    // pointed at whatever the view model returns now.
                    updateLiveDataRegistration(0, mainActivityViewModelUserFromLocal);


                    if (mainActivityViewModelUserFromLocal != null) {
                        // read mainActivityViewModel.userFromLocal.getValue()
                        mainActivityViewModelResult = (com.priverex.follower.model.User) mainActivityViewModelUserFromLocal.getValue();
                    }


                    // A null LiveData, value or user leaves all three strings null, which clears
                    // both texts and passes null to loadImage.
                    if (mainActivityViewModelResult != null) {
                        // read mainActivityViewModel.userFromLocal.getValue().profilePicUrl
                        mainActivityViewModelResultProfilePicUrl = mainActivityViewModelResult.getProfilePicUrl();
                        // read mainActivityViewModel.userFromLocal.getValue().userName
                        mainActivityViewModelResultUserName = mainActivityViewModelResult.getUserName();
                        // read mainActivityViewModel.userFromLocal.getValue().fullName
                        mainActivityViewModelResultFullName = mainActivityViewModelResult.getFullName();
                    }


                    // read mainActivityViewModel.userFromLocal.getValue().fullName.isEmpty()
                    mainActivityViewModelResultFullNameIsEmpty = (mainActivityViewModelResultFullName) != null ? mainActivityViewModelResultFullName.isEmpty() : false;
                // Display name choice: with fullName "" and userName "a_user", txtFullName shows
                // "a_user"; with a null fullName, isEmpty is taken as false and txtFullName gets
                // null, so it shows no text. The 0x10 or 0x8 bit lives only in the local copy.
                if((dirtyFlags & 0x7L) != 0) {
                    if(mainActivityViewModelResultFullNameIsEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read mainActivityViewModel.userFromLocal.getValue().fullName.isEmpty()? mainActivityViewModel.userFromLocal.getValue().userName : mainActivityViewModel.userFromLocal.getValue().fullName
                    mainActivityViewModelResultFullName_mainActivityViewModelResultUserName = ((mainActivityViewModelResultFullNameIsEmpty ? mainActivityViewModelResultUserName : mainActivityViewModelResultFullName));
        }
        // This block uses the same mask as the computation, so the views are written only after
        // their values were recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

            com.priverex.follower.view.bind.BindingAdapterKt.loadImage(this.profileImage, mainActivityViewModelResultProfilePicUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFullName, mainActivityViewModelResultFullName_mainActivityViewModelResultUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserName, mainActivityViewModelResultUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
