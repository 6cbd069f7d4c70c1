/*
 * Exposes the single logo ImageView of layout_onboarding_cadence_logo and the static ways to
 * obtain a binding for that layout. The three-argument and one-argument inflate forms and
 * bind(View) supply DataBindingUtil's default component. They then delegate to the deprecated
 * overloads, which pass the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * A concrete subclass supplies the mapped logo view to the protected constructor, which stores it
 * once.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

/**
 * Holds the views of layout_onboarding_cadence_logo that carry an id.
 */
public abstract class LayoutOnboardingCadenceLogoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView logo;

    protected LayoutOnboardingCadenceLogoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView logo) {
        // _localFieldCount tells the base class how many observable fields it must track;
        // LayoutOnboardingCadenceLogoBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
    }

    @NonNull
    public static LayoutOnboardingCadenceLogoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutOnboardingCadenceLogoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutOnboardingCadenceLogoBinding>inflateInternal(inflater, R.layout.layout_onboarding_cadence_logo, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutOnboardingCadenceLogoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutOnboardingCadenceLogoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as inflating with a null root and attachToRoot false, so the caller must add
        // getRoot() to a parent itself.
        return ViewDataBinding.<LayoutOnboardingCadenceLogoBinding>inflateInternal(inflater, R.layout.layout_onboarding_cadence_logo, null, false, component);
    }

    @NonNull
    public static LayoutOnboardingCadenceLogoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutOnboardingCadenceLogoBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (LayoutOnboardingCadenceLogoBinding)bind(component, view, R.layout.layout_onboarding_cadence_logo);
    }
}
