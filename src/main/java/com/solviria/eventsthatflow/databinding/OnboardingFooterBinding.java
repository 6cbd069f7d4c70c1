/*
 * Gives typed access to the back and next buttons of onboarding_footer and offers static factories
 * to inflate that layout or bind a view already inflated from it. All factories end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.onboarding_footer, using
 * DataBindingUtil's default component when none is passed. A concrete subclass finds the two
 * buttons and passes them to the constructor.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

/**
 * Holds the views of onboarding_footer that carry an id.
 */
public abstract class OnboardingFooterBinding extends ViewDataBinding {

    @NonNull
    public final Button back;

    @NonNull
    public final Button next;

    /**
     * Both parameters are Buttons, so passing next before back would compile yet swap the two
     * fields.
     */
    protected OnboardingFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button back, Button next) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.next = next;
    }

    @NonNull
    public static OnboardingFooterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OnboardingFooterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OnboardingFooterBinding>inflateInternal(inflater, R.layout.onboarding_footer, root, attachToRoot, component);
    }

    @NonNull
    public static OnboardingFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the footer's root comes back
        // detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OnboardingFooterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<OnboardingFooterBinding>inflateInternal(inflater, R.layout.onboarding_footer, null, false, component);
    }

    @NonNull
    public static OnboardingFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OnboardingFooterBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id decides which binding class the library builds, which is why the cast to
        // OnboardingFooterBinding holds.
        return (OnboardingFooterBinding)bind(component, view, R.layout.onboarding_footer);
    }
}
