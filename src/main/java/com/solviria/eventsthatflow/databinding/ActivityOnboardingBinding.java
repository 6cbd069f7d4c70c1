/*
 * Declares the onboarding layout's three typed view fields and the static entry points that create
 * or attach its binding. The overloads that take no component use DataBindingUtil's default
 * component and pass it to the deprecated Object-typed overloads. Those inflate
 * activity_onboarding through ViewDataBinding.inflateInternal, while bind wraps a view that
 * already exists. A concrete subclass locates the progress bar and the two FrameLayouts and passes
 * them to the protected constructor.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityOnboardingBinding extends ViewDataBinding {
    @NonNull
    public final com.solviria.eventsthatflow.ui.widget.AppProgressBar bpProgressBarOnboarding;
    @NonNull
    public final android.widget.FrameLayout frameLayoutOnboardingFragmentContainer;
    @NonNull
    public final android.widget.FrameLayout rootOnboardintContainer;
    /**
     * The parameter order is progress bar, fragment container, then root container, and the
     * subclass passes its array slots 2, 1 and 0 in that order.
     */
    protected ActivityOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.solviria.eventsthatflow.ui.widget.AppProgressBar bpProgressBarOnboarding
        , android.widget.FrameLayout frameLayoutOnboardingFragmentContainer
        , android.widget.FrameLayout rootOnboardintContainer
    ) {
        // There are no includes, so no contained binding is registered and the base class only
        // needs the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.bpProgressBarOnboarding = bpProgressBarOnboarding;
        this.frameLayoutOnboardingFragmentContainer = frameLayoutOnboardingFragmentContainer;
        this.rootOnboardintContainer = rootOnboardintContainer;
    }
    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root is only an optional parent and may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_onboarding and returns the binding built for it, cast to this type.
        return androidx.databinding.ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, com.solviria.eventsthatflow.R.layout.activity_onboarding, root, attachToRoot,
            component);
    }
    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with no parent and is not attached, so the caller must place it.
        return androidx.databinding.ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, com.solviria.eventsthatflow.R.layout.activity_onboarding, null, false, component);
    }
    public static ActivityOnboardingBinding bind(@NonNull android.view.View view) {
        // Attaches a binding to a view already inflated from activity_onboarding, using the
        // default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityOnboardingBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The lookup is keyed by the activity_onboarding layout id, and its result is cast to this
        // binding type.
        return (ActivityOnboardingBinding)bind(component, view, com.solviria.eventsthatflow.R.layout.activity_onboarding);
    }
}
