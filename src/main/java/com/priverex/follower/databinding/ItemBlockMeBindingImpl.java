/*
 * Implements the row binding. The constructor maps the layout's four views, clears their binding
 * tags and marks everything dirty, so the first frame is bound too. mDirtyFlags holds the shared
 * state: bit 0x1 means a new BlockMe and bit 0x2 means invalidateAll. It is read and written only
 * under synchronized(this), because the setters and the scheduled executeBindings can run at
 * different times. executeBindings takes and clears the flags, then writes the picture URL,
 * username and full name into the views.
 */
package com.priverex.follower.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priverex.follower.R;

public class ItemBlockMeBindingImpl extends ItemBlockMeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemBlockMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the size of the bindings array: the root plus the three views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemBlockMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 0 is the root, 1 the image, 2 the username and 3 the full name. The parent constructor
    // takes the full name before the username, so 3 comes before 2.
    super(bindingComponent, root, 0
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the binding tags that mapBindings used to find these views.
    this.imgUser.setTag(null);
    this.txtFullNameUser.setTag(null);
    this.txtUserNameUser.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can return it
    // later.
    setRootTag(root);
    // Sets 0x2 and schedules a bind. Before any BlockMe is set, that bind passes null to loadImage
    // and to both setText calls.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns instead of ORing. 0x2 alone already passes the 0x3 test in executeBindings,
      // so a pending 0x1 bit adds nothing.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variableId 2 is mapped to setBlockMe; it is also the id that notifyPropertyChanged
    // sends. Any other id returns false, which tells the caller that this layout has no such
    // variable.
    if (2 == variableId) {
      setBlockMe((com.priverex.follower.model.BlockMe) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBlockMe(@Nullable com.priverex.follower.model.BlockMe blockMe) {
    this.mBlockMe = blockMe;
    synchronized(this) {
      // ORs the bit in, so a pending 0x2 from invalidateAll is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    // requestRebind only schedules executeBindings, so several setter calls made before it runs
    // produce a single bind.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered, so there is never a field change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies the flags and clears them under the lock. A setBlockMe that lands after this point
      // sets a bit again and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the field once, so all three views come from the same BlockMe.
    com.priverex.follower.model.BlockMe blockMe = mBlockMe;
    java.lang.String blockMeProfilePicUrl = null;
    java.lang.String blockMeUserName = null;
    java.lang.String blockMeFullName = null;
    // The mask 0x3 accepts either bit. With no bits set, no view is touched.
    if ((dirtyFlags & 0x3L) != 0) {
      if (blockMe != null) {
        blockMeProfilePicUrl = blockMe.getProfilePicUrl();
        blockMeUserName = blockMe.getUserName();
        blockMeFullName = blockMe.getFullName();
      }
      // A null BlockMe sends null to all three adapters: the texts become empty, and what the
      // image then shows is up to loadImage.
      com.priverex.follower.view.bind.BindingAdapterKt.loadImage(this.imgUser, blockMeProfilePicUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserNameUser, blockMeUserName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFullNameUser, blockMeFullName);
    }
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces the value with 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
