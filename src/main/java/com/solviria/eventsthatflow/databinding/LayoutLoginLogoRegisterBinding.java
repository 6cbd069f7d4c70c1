/*
 * Gives typed access to the logo image and logo text of layout_login_logo_register, plus static
 * entry points that produce a binding for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind with it. The shorter forms fill in DataBindingUtil's default component. The
 * fields are final and set once by the protected constructor, which a concrete subclass calls
 * after mapping the inflated views.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

/**
 * Holds the views of layout_login_logo_register that carry an id.
 */
public abstract class LayoutLoginLogoRegisterBinding extends ViewDataBinding {

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView logoText;

    protected LayoutLoginLogoRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView logo, TextView logoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.logoText = logoText;
    }

    @NonNull
    public static LayoutLoginLogoRegisterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, LayoutInflater adds the inflated tree to root; with false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLoginLogoRegisterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLoginLogoRegisterBinding>inflateInternal(inflater, R.layout.layout_login_logo_register, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLoginLogoRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLoginLogoRegisterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given and nothing is attached, so the returned root carries no
        // parent-supplied layout parameters.
        return ViewDataBinding.<LayoutLoginLogoRegisterBinding>inflateInternal(inflater, R.layout.layout_login_logo_register, null, false, component);
    }

    @NonNull
    public static LayoutLoginLogoRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLoginLogoRegisterBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (LayoutLoginLogoRegisterBinding)bind(component, view, R.layout.layout_login_logo_register);
    }
}
