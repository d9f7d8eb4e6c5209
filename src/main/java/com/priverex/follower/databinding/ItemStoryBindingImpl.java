/*
 * Fills a story row from a Tray. The avatar URL and username come from tray.getUser(), and the
 * time view gets tray.getLatestReelMedia(). A click on the root calls
 * StoryHandlerClick.openProfile with the tray's user. The setters mark dirty bits and request a
 * rebind, and executeBindings applies them. The root listener is attached once on a full
 * invalidate, because the callback reads the current tray and handler each time it fires.
 */
package com.priverex.follower.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemStoryBindingImpl extends ItemStoryBinding implements com.priverex.follower.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id table, so mapBindings fills four slots: the root, the avatar, the
        // time text and the username text.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Routes root clicks to _internalCallbackOnClick with source id 1. Because it reads mTray and
     * mStoryHandlerClick at click time, it never needs to be reattached when they change.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.imgFeedUser.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtTime.setTag(null);
        this.txtUserName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.priverex.follower.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x4 so the first pass both fills the views (mask 0x5) and attaches the click
        // listener (mask 0x4).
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
        // Ids 18 and 16 match the ids the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (18 == variableId) {
            setTray((com.priverex.follower.model.story_demo.Tray) variable);
        }
        else if (16 == variableId) {
            setStoryHandlerClick((com.priverex.follower.view.adapter.StoryHandlerClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTray(@Nullable com.priverex.follower.model.story_demo.Tray Tray) {
        this.mTray = Tray;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x5, so a new tray refills the avatar, time and name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setStoryHandlerClick(@Nullable com.priverex.follower.view.adapter.StoryHandlerClick StoryHandlerClick) {
        this.mStoryHandlerClick = StoryHandlerClick;
        synchronized(this) {
            // Bit 0x2 is in neither mask 0x5 nor 0x4, so changing the handler alone redraws
            // nothing; the click path picks up the new handler because it reads the field when
            // clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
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
        com.priverex.follower.model.story_demo.Tray tray = mTray;
        java.lang.String userProfilePicUrl = null;
        com.priverex.follower.model.story_demo.User user = null;
        java.lang.String userUsername = null;
        long trayLatestReelMedia = 0L;

        // A null tray leaves the URL and username null and the time 0. A tray with a null user
        // still sets the time but leaves the image and name null. These defaults are still passed
        // to the view adapters below.
        if ((dirtyFlags & 0x5L) != 0) {



                if (tray != null) {
                    // read tray.getLatestReelMedia()
                    trayLatestReelMedia = tray.getLatestReelMedia();
                    // read tray.getUser()
                    user = tray.getUser();
                }


                if (user != null) {
                    // read tray.user.profilePicUrl
                    userProfilePicUrl = user.getProfilePicUrl();
                    // read tray.user.username
                    userUsername = user.getUsername();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // These are app binding adapters called directly with the derived values, so whatever
            // they do with null or 0 decides how an empty row looks.
            com.priverex.follower.view.bind.BindingAdapterKt.loadImage(this.imgFeedUser, userProfilePicUrl);
            com.priverex.follower.view.adapter.StoryAdapterKt.setTime(this.txtTime, trayLatestReelMedia);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserName, userUsername);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only in passes that follow invalidateAll, which is when bit
            // 0x4 is set.
            this.mboundView0.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // tray
        com.priverex.follower.model.story_demo.Tray tray = mTray;
        // storyHandlerClick
        com.priverex.follower.view.adapter.StoryHandlerClick storyHandlerClick = mStoryHandlerClick;
        // storyHandlerClick != null
        boolean storyHandlerClickJavaLangObjectNull = false;
        com.priverex.follower.model.story_demo.User trayUser = null;


        // The click does nothing when the handler or the tray is null. A tray with a null user
        // still calls openProfile(null).
        storyHandlerClickJavaLangObjectNull = (storyHandlerClick) != (null);
        if (storyHandlerClickJavaLangObjectNull) {




            if (tray != null) {
                // read tray.user
                trayUser = tray.getUser();


                storyHandlerClick.openProfile(trayUser);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tray
        flag 1 (0x2L): storyHandlerClick
        flag 2 (0x4L): null
    flag mapping end*/
}
