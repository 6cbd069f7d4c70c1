/*
 * Declares the binding type for the empty-gallery layout, exposing a Button, an ImageView, two
 * TextViews, a Guideline and a ConstraintLayout as public final fields. The static factories
 * inflate R.layout.empty_view_gallery or bind an existing view through ViewDataBinding. The
 * shorter overloads fill in DataBindingUtil's default component and delegate to the deprecated
 * ones. The protected constructor is the one place the six fields are set.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

/**
 * Binding base class for the empty_view_gallery layout.
 * <p>
 * Prefer {@link EmptyViewGalleryBinding#inflate(LayoutInflater)},
 * {@link EmptyViewGalleryBinding#inflate(LayoutInflater, ViewGroup, boolean)} or
 * {@link EmptyViewGalleryBinding#bind(View)}.
 *
 * @see ViewDataBinding
 * @see DataBindingUtil#setContentView(android.app.Activity, int)
 * @see DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean)
 * @see DataBindingUtil#bind(View)
 */
public abstract class EmptyViewGalleryBinding extends ViewDataBinding {
    /**
     * A plain Button, so callers can attach click listeners to it directly.
     */
    @NonNull
    public final Button buttonEmptyViewGallerySubmitPhoto;

    @NonNull
    public final ConstraintLayout constraintLayoutGalleryEmptyState;

    /**
     * A Guideline draws nothing. Holding it lets callers reposition the views constrained to it,
     * for example through setGuidelinePercent.
     */
    @NonNull
    public final Guideline emptyViewGalleryGuideline;

    @NonNull
    public final ImageView imageViewEmptyViewGalleryIcon;

    @NonNull
    public final TextView textViewEmptyViewGalleryContent;

    @NonNull
    public final TextView textViewViewGalleryTitle;

    /**
     * The six views come in alphabetical field order. The constructor passes the binding
     * component, root and field count up first, then stores the views.
     */
    protected EmptyViewGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button buttonEmptyViewGallerySubmitPhoto,
            ConstraintLayout constraintLayoutGalleryEmptyState, Guideline emptyViewGalleryGuideline,
            ImageView imageViewEmptyViewGalleryIcon, TextView textViewEmptyViewGalleryContent,
            TextView textViewViewGalleryTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonEmptyViewGallerySubmitPhoto = buttonEmptyViewGallerySubmitPhoto;
        this.constraintLayoutGalleryEmptyState = constraintLayoutGalleryEmptyState;
        this.emptyViewGalleryGuideline = emptyViewGalleryGuideline;
        this.imageViewEmptyViewGalleryIcon = imageViewEmptyViewGalleryIcon;
        this.textViewEmptyViewGalleryContent = textViewEmptyViewGalleryContent;
        this.textViewViewGalleryTitle = textViewViewGalleryTitle;
    }

    @NonNull
    public static EmptyViewGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout parameters; the tree is added to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.empty_view_gallery, root,
     *attachToRoot, component)
     */
    @Deprecated
    @NonNull
    public static EmptyViewGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates empty_view_gallery and returns the binding attached to the new
        // tree.
        return ViewDataBinding.<EmptyViewGalleryBinding>inflateInternal(inflater, R.layout.empty_view_gallery, root, attachToRoot, component);
    }

    @NonNull
    public static EmptyViewGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the caller to place the returned view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.empty_view_gallery, null, false,
     *component)
     */
    @Deprecated
    @NonNull
    public static EmptyViewGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // null and false keep the inflated tree detached from any container.
        return ViewDataBinding.<EmptyViewGalleryBinding>inflateInternal(inflater, R.layout.empty_view_gallery, null, false, component);
    }

    @NonNull
    public static EmptyViewGalleryBinding bind(@NonNull View view) {
        // Wraps a view tree that already exists instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    @NonNull
    public static EmptyViewGalleryBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding the library builds. The cast assumes the view was
        // inflated from empty_view_gallery.
        return (EmptyViewGalleryBinding)bind(component, view, R.layout.empty_view_gallery);
    }
}
