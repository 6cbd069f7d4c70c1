/*
 * Declares the binding type for the well-done dialog layout, exposing its root CoordinatorLayout,
 * a content ConstraintLayout, a WellDoneView and two text views as public final fields. The static
 * inflate and bind factories differ only in whether a parent and a component are given. Each ends
 * in a ViewDataBinding call with R.layout.dialog_fragment_well_done, and the protected constructor
 * is where the five fields are stored.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.WellDoneView;

/**
 * Binding base class for the dialog_fragment_well_done layout.
 * <p>
 * Prefer {@link DialogFragmentWellDoneBinding#inflate(LayoutInflater)},
 * {@link DialogFragmentWellDoneBinding#inflate(LayoutInflater, ViewGroup, boolean)} or
 * {@link DialogFragmentWellDoneBinding#bind(View)}.
 *
 * @see ViewDataBinding
 * @see DataBindingUtil#setContentView(android.app.Activity, int)
 * @see DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean)
 * @see DataBindingUtil#bind(View)
 */
public abstract class DialogFragmentWellDoneBinding extends ViewDataBinding {
    /**
     * Typed as the app's WellDoneView widget, not a CheckBox, whatever the name suggests.
     */
    @NonNull
    public final WellDoneView checkBox;

    @NonNull
    public final ConstraintLayout containerContent;

    /**
     * Gives a CoordinatorLayout-typed handle on the layout's top view, so callers need no cast to
     * use it that way.
     */
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Parameters come in alphabetical field order, the same order the subclass passes its casted
     * slots.
     */
    protected DialogFragmentWellDoneBinding(Object _bindingComponent, View _root,
            int _localFieldCount, WellDoneView checkBox, ConstraintLayout containerContent,
            CoordinatorLayout root, TextView subtitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.containerContent = containerContent;
        // The parameter root shadows the field of the same name, so this assignment only works
        // with the this. prefix.
        this.root = root;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public static DialogFragmentWellDoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Here root is the inflation parent, unrelated to the root field, which static code cannot
        // reach anyway.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_well_done, root,
     *attachToRoot, component)
     */
    @Deprecated
    @NonNull
    public static DialogFragmentWellDoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and returns its binding, passing the component
        // through unchanged.
        return ViewDataBinding.<DialogFragmentWellDoneBinding>inflateInternal(inflater, R.layout.dialog_fragment_well_done, root, attachToRoot, component);
    }

    @NonNull
    public static DialogFragmentWellDoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, so the caller must attach the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_well_done, null,
     *false, component)
     */
    @Deprecated
    @NonNull
    public static DialogFragmentWellDoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogFragmentWellDoneBinding>inflateInternal(inflater, R.layout.dialog_fragment_well_done, null, false, component);
    }

    @NonNull
    public static DialogFragmentWellDoneBinding bind(@NonNull View view) {
        // Binds a tree that is already inflated; DataBindingUtil's default component is filled in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    @NonNull
    public static DialogFragmentWellDoneBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the layout id matching this class. A view from a different layout
        // must not be passed here.
        return (DialogFragmentWellDoneBinding)bind(component, view, R.layout.dialog_fragment_well_done);
    }
}
