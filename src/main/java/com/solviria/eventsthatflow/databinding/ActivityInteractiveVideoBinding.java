/*
 * Gives typed access to the video player view in activity_interactive_video. It also provides
 * static factories that inflate the layout or bind an existing view to it. The player is the only
 * field, and there are no includes, so the constructor just stores it after the base setup.
 * Overloads without a component fetch DataBindingUtil's default and delegate to the deprecated
 * ones that take it as Object.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.exoplayer2.ui.PlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

/**
 * Holds the views of activity_interactive_video that carry an id.
 */
public abstract class ActivityInteractiveVideoBinding extends ViewDataBinding {

    @NonNull
    public final PlayerView videoPlayer;

    protected ActivityInteractiveVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PlayerView videoPlayer) {
        // The count passed by the subclass is 0, since this layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.videoPlayer = videoPlayer;
    }

    @NonNull
    public static ActivityInteractiveVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters, and the player's
        // layout is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInteractiveVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument makes inflateInternal return this binding type without a
        // cast.
        return ViewDataBinding.<ActivityInteractiveVideoBinding>inflateInternal(inflater, R.layout.activity_interactive_video, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInteractiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInteractiveVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attaching: the caller must add the returned root to a view group
        // itself.
        return ViewDataBinding.<ActivityInteractiveVideoBinding>inflateInternal(inflater, R.layout.activity_interactive_video, null, false, component);
    }

    @NonNull
    public static ActivityInteractiveVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInteractiveVideoBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id selects which binding class is built for the given view.
        return (ActivityInteractiveVideoBinding)bind(component, view, R.layout.activity_interactive_video);
    }
}
