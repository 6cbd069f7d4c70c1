/*
 * Declares the typed fields for the gallery screen and the static factories that inflate or bind
 * its layout. The subclass looks the views up, and the constructor stores them. It also registers
 * the two included layouts as contained bindings, so their rebinds run inside this one. The
 * inflate and bind overloads without a component fetch the default component from DataBindingUtil.
 * They then delegate to the deprecated overloads that take the component as Object.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

/**
 * Binding for activity_gallery: the gallery's app bar, photo grid, empty state, add-photo button and progress.
 */
public abstract class ActivityGalleryBinding extends ViewDataBinding {
    @NonNull
    public final EmptyViewGalleryBinding emptyView;

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabGalleryAddPhoto;

    @NonNull
    public final AppbarBinding includeAppBar;

    @NonNull
    public final com.solviria.eventsthatflow.ui.widget.AppProgressBar progress;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewGallery;

    protected ActivityGalleryBinding(Object _bindingComponent, View _root,
        int _localFieldCount, EmptyViewGalleryBinding emptyView, com.google.android.material.floatingactionbutton.FloatingActionButton fabGalleryAddPhoto, AppbarBinding includeAppBar, com.solviria.eventsthatflow.ui.widget.AppProgressBar progress, androidx.recyclerview.widget.RecyclerView recyclerViewGallery) {
        // The local field count tells the base class how many observed fields the subclass tracks;
        // the gallery subclass passes 2, one for each include.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        // Makes this binding the container of the empty-view include, so the include's pending
        // work is driven through this binding's rebind.
        setContainedBinding(this.emptyView);
        this.fabGalleryAddPhoto = fabGalleryAddPhoto;
        this.includeAppBar = includeAppBar;
        // The same registration is done for the app bar include; the FAB, progress bar and
        // RecyclerView are plain views and need none.
        setContainedBinding(this.includeAppBar);
        this.progress = progress;
        this.recyclerViewGallery = recyclerViewGallery;
    }
    @NonNull
    public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters, and the returned
        // binding's root is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityGalleryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_gallery, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and no attaching, so the inflated tree stands alone until the caller
        // adds it to a view group.
        return (ActivityGalleryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_gallery, null, false, component);
    }
    @NonNull
    public static ActivityGalleryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGalleryBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the layout id selects which binding class is
        // built for that view.
        return (ActivityGalleryBinding)bind(component, view, R.layout.activity_gallery);
    }
}
