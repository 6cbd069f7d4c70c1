/*
 * Declares typed handles for the new-customer layout and the static inflate and bind entry points
 * for it. The layout holds two includes, the appbar and the customer content form, and both are
 * linked to this binding as contained bindings. The subclass passes in views it has found, and
 * each field is set once in the constructor. Inflation goes through
 * ViewDataBinding.inflateInternal with the layout's resource id, and the shorter overloads supply
 * DataBindingUtil's default component.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNewCustomerBinding extends ViewDataBinding {
    @NonNull
    public final com.solviria.eventsthatflow.ui.widget.AppProgressBar appProgressBarNewCustomerProgress;
    @NonNull
    public final com.solviria.eventsthatflow.databinding.AppbarBinding appbar;
    @NonNull
    public final com.solviria.eventsthatflow.databinding.ActivityCustomerNewContentBinding content;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView svContent;

    /**
     * _localFieldCount comes from the subclass, which passes 2, one for each include.
     */
    protected ActivityNewCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
          com.solviria.eventsthatflow.ui.widget.AppProgressBar appProgressBarNewCustomerProgress,
          com.solviria.eventsthatflow.databinding.AppbarBinding appbar,
          com.solviria.eventsthatflow.databinding.ActivityCustomerNewContentBinding content,
          android.widget.FrameLayout frameLayout, androidx.core.widget.NestedScrollView svContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appProgressBarNewCustomerProgress = appProgressBarNewCustomerProgress;
        this.appbar = appbar;
        // Both includes are registered as contained, so this binding can forward invalidation and
        // execution to each one.
        setContainedBinding(this.appbar);
        this.content = content;
        setContainedBinding(this.content);
        this.frameLayout = frameLayout;
        this.svContent = svContent;
    }
    @NonNull
    public static ActivityNewCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and no attachment.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewCustomerBinding inflate(@NonNull LayoutInflater inflater, @NonNull android.view.ViewGroup parent, boolean attachToParent) {
        // attachToParent decides whether the root is added to parent or parent only shapes its
        // layout params.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ActivityNewCustomerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.solviria.eventsthatflow.R.layout.activity_new_customer, parent, attachToParent, component);
    }
    @NonNull
    @Deprecated
    public static ActivityNewCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityNewCustomerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.solviria.eventsthatflow.R.layout.activity_new_customer, null, false, component);
    }
    public static ActivityNewCustomerBinding bind(@NonNull View view) {
        // Wraps an existing view tree that came from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNewCustomerBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the lookup find the binding class that matches this layout before the
        // cast.
        return (ActivityNewCustomerBinding)bind(component, view, com.solviria.eventsthatflow.R.layout.activity_new_customer);
    }
}
