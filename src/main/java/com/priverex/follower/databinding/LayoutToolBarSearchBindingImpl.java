/*
 * Shows a people count from a LiveData in the search toolbar. setCountPeople observes the LiveData
 * at local slot 0 and marks bit 0x1, and a value change marks the same bit. executeBindings then
 * passes the current value to setNumberPeople on txtNbFollowYouBack. Bit 0x2 is the
 * full-invalidation flag, which the constructor sets through invalidateAll. The search button,
 * edit text and clear button are mapped by id and receive no bindings.
 */
package com.priverex.follower.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priverex.follower.BR;
import com.priverex.follower.R;

public class LayoutToolBarSearchBindingImpl extends LayoutToolBarSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views are found by id into slots 2 to 4, while slots 0 and 1 come from
        // layout binding tags. That is why only the root and the count text have their tags
        // cleared below.
        sViewsWithIds.put(R.id.btnSearch, 2);
        sViewsWithIds.put(R.id.edtSearch, 3);
        sViewsWithIds.put(R.id.btnClearText, 4);
    }

    public LayoutToolBarSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size for slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutToolBarSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.rlToolSearch.setTag(null);
        this.txtNbFollowYouBack.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2, so the next pass takes the 0x3 branch and
                // binds the count.
                mDirtyFlags = 0x2L;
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
        // variable id of countPeople
        if (5 == variableId) {
            setCountPeople((androidx.lifecycle.LiveData<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountPeople(@Nullable androidx.lifecycle.LiveData CountPeople) {
        // Registration happens before the field is stored, moving the observer from the old
        // LiveData to the new one, or dropping it for null.
        updateLiveDataRegistration(0, CountPeople);
        this.mCountPeople = CountPeople;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCountPeople((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountPeople(androidx.lifecycle.LiveData<java.lang.Integer> CountPeople, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock lets a value change during the pass set 0x1
            // again for a later pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> countPeople = mCountPeople;
        java.lang.Integer countPeopleGetValue = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (countPeople != null) {
                    // read countPeople.getValue()
                    countPeopleGetValue = countPeople.getValue();
                }

                // Receives null when no LiveData is set or it holds no value yet, so the adapter
                // is called with null in those cases.
                com.priverex.follower.view.bind.BindingAdapterKt.setNumberPeople(this.txtNbFollowYouBack, countPeopleGetValue);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
