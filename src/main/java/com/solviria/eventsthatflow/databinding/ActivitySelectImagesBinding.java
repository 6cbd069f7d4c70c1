/*
 * Declares the typed view fields of the image selection screen, plus static inflate and bind
 * methods for R.layout.activity_select_images. The fields are final and set once by the protected
 * constructor, which the concrete binding calls after it has located each view. The included app
 * bar is kept as a binding of its own and linked as contained.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solviria.eventsthatflow.R;

public abstract class ActivitySelectImagesBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flSelectMediaContent;
    @NonNull
    public final FrameLayout flSelectMode;
    @NonNull
    public final AppbarBinding includeAppBar;
    @NonNull
    public final ImageView ivCurrentImage;
    @NonNull
    public final ImageView ivSelectMode;
    /**
     * The root CoordinatorLayout of the layout; the concrete binding passes slot 0 here.
     */
    @NonNull
    public final CoordinatorLayout mainContent;
    @NonNull
    public final RecyclerView rvImageList;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvSelectHint;

    /**
     * _localFieldCount sets how many observer slots the superclass reserves; the nine views arrive
     * already cast.
     */
    protected ActivitySelectImagesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flSelectMediaContent
        , FrameLayout flSelectMode
        , AppbarBinding includeAppBar
        , ImageView ivCurrentImage
        , ImageView ivSelectMode
        , CoordinatorLayout mainContent
        , RecyclerView rvImageList
        , TextView tvDuration
        , TextView tvSelectHint
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flSelectMediaContent = flSelectMediaContent;
        this.flSelectMode = flSelectMode;
        this.includeAppBar = includeAppBar;
        // Makes this binding the container of the app bar binding, so the app bar's rebind
        // requests go through here.
        setContainedBinding(this.includeAppBar);
        this.ivCurrentImage = ivCurrentImage;
        this.ivSelectMode = ivSelectMode;
        this.mainContent = mainContent;
        this.rvImageList = rvImageList;
        this.tvDuration = tvDuration;
        this.tvSelectHint = tvSelectHint;
    }

    @NonNull
    public static ActivitySelectImagesBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default component from DataBindingUtil on to the overload that inflates with
        // no parent and without attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given it supplies layout parameters, and attachToRoot true also adds the
        // inflated view to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static ActivitySelectImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySelectImagesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_images, root, attachToRoot, component);
    }
    @Nullable
    @Deprecated
    public static ActivitySelectImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySelectImagesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_images, null, false, component);
    }
    public static ActivitySelectImagesBinding bind(@NonNull View view) {
        // Only valid for a view inflated from activity_select_images, because bind resolves the
        // binding by that layout id.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySelectImagesBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySelectImagesBinding)bind(component, view, R.layout.activity_select_images);
    }
}
