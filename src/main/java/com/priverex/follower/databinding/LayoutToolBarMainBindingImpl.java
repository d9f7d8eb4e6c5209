/*
 * Drives the main toolbar from a MainActivityViewModel. Setting the model, or a change in its
 * indexCurrentTag, marks dirty bits and requests a rebind, and executeBindings then turns the
 * current tag into three things: the three-dot button's visibility, the notification button's
 * bottom margin and the title text. A full invalidation, which the constructor triggers, also
 * reads the notification status from ManageDataLocal and shows or hides the notification image.
 * Every access to mDirtyFlags is synchronized on the instance, so flag updates and the
 * read-and-clear in executeBindings do not interleave.
 */
package com.priverex.follower.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priverex.follower.BR;
import com.priverex.follower.R;

public class LayoutToolBarMainBindingImpl extends LayoutToolBarMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 5);
    }

    public LayoutToolBarMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 covers slots 0 to 5, and the private constructor below casts each slot
        // to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutToolBarMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single indexCurrentTag
        // registration at slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings matched; btnBack is absent from this list because it
        // was found by id.
        this.btn3Dot.setTag(null);
        this.btnNotification.setTag(null);
        this.imgNotification.setTag(null);
        this.rlToolbar.setTag(null);
        this.txtNameTagMain.setTag(null);
        setRootTag(root);
        // Sets the dirty bits to the full-invalidation value so the first binding pass evaluates
        // every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any finer bits already pending are replaced by the
                // full-invalidation bit 0x4.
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
        // variable id of mainActivityViewModel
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
            // Bit 0x2 marks a new view model, so executeBindings will re-read indexCurrentTag and
            // re-register the listener on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the indexCurrentTag field registered in executeBindings, and no other
                // slots exist.
                return onChangeMainActivityViewModelIndexCurrentTag((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainActivityViewModelIndexCurrentTag(androidx.databinding.ObservableField<java.lang.Integer> MainActivityViewModelIndexCurrentTag, int fieldId) {
        // Only BR._all is treated as a change here; notifications for any other field id leave the
        // flags untouched.
        if (fieldId == BR._all) {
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
            // Copies and clears the flags in one locked step, so a change arriving during the pass
            // sets fresh bits that are kept for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.priverex.follower.viewmodel.MainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        java.lang.Integer mainActivityViewModelIndexCurrentTagGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> mainActivityViewModelIndexCurrentTag = null;
        int mainActivityViewModelIndexCurrentTagGetInt = 0;
        boolean mainActivityViewModelIndexCurrentTagGetNot1 = false;
        boolean mainActivityViewModelIndexCurrentTagGetNot1And3 = false;
        int bottomMargin = 0;
        int btn3DotVisibility = 0;

        if ((dirtyFlags & 0x4L) != 0) {
            // read ManageDataLocal.INSTANCE.isStatusNotification()
            dirtyFlags |= com.priverex.follower.utils.ManageDataLocal.INSTANCE.isStatusNotification() ? 0x100L : 0x80L;
        }

        if ((dirtyFlags & 0x7L) != 0) {

                if (mainActivityViewModel != null) {
                    // read mainActivityViewModel.indexCurrentTag
                    mainActivityViewModelIndexCurrentTag = mainActivityViewModel.getIndexCurrentTag();
                }
                // Registering at slot 0 moves the change listener to the current field, or removes
                // it when the model or field is null.
                updateRegistration(0, mainActivityViewModelIndexCurrentTag);

                if (mainActivityViewModelIndexCurrentTag != null) {
                    // read mainActivityViewModel.indexCurrentTag.get()
                    mainActivityViewModelIndexCurrentTagGet = mainActivityViewModelIndexCurrentTag.get();
                }

                // A null model, field or value unboxes to 0, which differs from both 1 and 3. With
                // no model, the result is therefore a margin of 10 and the three-dot button gone.
                mainActivityViewModelIndexCurrentTagGetInt = androidx.databinding.ViewDataBinding.safeUnbox(mainActivityViewModelIndexCurrentTagGet);
                // read mainActivityViewModel.indexCurrentTag.get() != 1
                mainActivityViewModelIndexCurrentTagGetNot1 = mainActivityViewModelIndexCurrentTagGetInt != 1;
            if(mainActivityViewModelIndexCurrentTagGetNot1) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        // Evaluates the second comparison only when the tag is not 1, giving the short-circuit of
        // tag != 1 && tag != 3.
        if ((dirtyFlags & 0x10L) != 0) {
                // read mainActivityViewModel.indexCurrentTag.get() != 3
                mainActivityViewModelIndexCurrentTagGetNot1And3 = mainActivityViewModelIndexCurrentTagGetInt != 3;
        }

        if ((dirtyFlags & 0x7L) != 0) {
                // read indexCurrentTag.get() != 1 ? indexCurrentTag.get() != 3 : false
                if (!mainActivityViewModelIndexCurrentTagGetNot1) {
                    mainActivityViewModelIndexCurrentTagGetNot1And3 = false;
                }
            if(mainActivityViewModelIndexCurrentTagGetNot1And3) {
                    dirtyFlags |= 0x440L;
            }
            else {
                    dirtyFlags |= 0x220L;
            }

                // Worked values: tag 2 gives true, so the margin is 10 and btn3Dot is GONE. Tag 1
                // or 3 gives false, so the margin is 0 and btn3Dot is VISIBLE.
                bottomMargin = ((mainActivityViewModelIndexCurrentTagGetNot1And3) ? (10) : (0));
                btn3DotVisibility = ((mainActivityViewModelIndexCurrentTagGetNot1And3) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0x7L) != 0) {
                this.btn3Dot.setVisibility(btn3DotVisibility);
                com.priverex.follower.view.bind.BindingAdapterKt.setBottomMargin(this.btnNotification, bottomMargin);
                // Receives the boxed tag itself, which is null when no model, field or value is
                // set.
                com.priverex.follower.view.bind.BindingAdapterKt.setTitleHome(this.txtNameTagMain, mainActivityViewModelIndexCurrentTagGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // Runs only on a full invalidation, so a later change in the stored notification
                // status shows up only after invalidateAll.
                this.imgNotification.setVisibility(com.priverex.follower.utils.ManageDataLocal.INSTANCE.isStatusNotification() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Starts with every bit set, though the constructor's invalidateAll replaces it with 0x4
     * before any binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
