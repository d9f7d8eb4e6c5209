/*
 * Declares the binding type for a story row. It holds the avatar, time and username views as final
 * fields, along with a bindable Tray and StoryHandlerClick that a concrete subclass turns into
 * view updates. The static inflate methods inflate the row layout by resource id and cast the
 * result to this type.
 */
package com.priverex.follower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.priverex.follower.model.story_demo.Tray;
import com.priverex.follower.view.adapter.StoryHandlerClick;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemStoryBinding extends ViewDataBinding {


    @NonNull
    public final CircleImageView imgFeedUser;
    @NonNull
    public final TextView txtTime;
    @NonNull
    public final TextView txtUserName;


    /**
     * These fields are protected so the subclass can read them both in executeBindings and, at
     * click time, in its click callback.
     */
    @Bindable
    protected StoryHandlerClick mStoryHandlerClick;
    @Bindable
    protected Tray mTray;

    /**
     * The views arrive already located by the subclass, so these fields stay fixed for the life of
     * the binding.
     */
    protected ItemStoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView imgFeedUser, TextView txtTime, TextView txtUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgFeedUser = imgFeedUser;
        this.txtTime = txtTime;
        this.txtUserName = txtUserName;
    }
    public abstract void setStoryHandlerClick(@Nullable StoryHandlerClick StoryHandlerClick);

    public abstract void setTray(@Nullable Tray Tray);

    @NonNull
    public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; the four-argument overload lets a
        // caller supply its own.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout with this resource id, optionally attaching it to root, and casts
        // the binding returned for it.
        return (ItemStoryBinding) ViewDataBinding.inflateInternal(inflater, 2131558736, root, attachToRoot, component);
    }

}
