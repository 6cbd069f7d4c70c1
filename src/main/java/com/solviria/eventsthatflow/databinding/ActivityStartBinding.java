/*
 * Exposes the id-bearing views of activity_start as final fields, plus the binding of the layout
 * it includes for the logo. Static factories either inflate activity_start or bind an existing
 * view to it. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.activity_start, and the bind overloads hand the view and layout id to
 * ViewDataBinding.bind. The concrete subclass supplies every field through the protected
 * constructor, which also links the included binding to this one.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

/**
 * Holds the views of activity_start that carry an id and the binding of its included logo.
 */
public abstract class ActivityStartBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bg;

    @NonNull
    public final LinearLayout content;

    /**
     * Unlike the other fields, this is a whole binding rather than a view; the included layout's
     * own views are reached through it.
     */
    @NonNull
    public final LayoutLoginLogoBinding includeLogo;

    @NonNull
    public final Button logIn;

    @NonNull
    public final Button signUp;

    @NonNull
    public final TextView viewPolicy;

    protected ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView bg, LinearLayout content, LayoutLoginLogoBinding includeLogo, Button logIn, Button signUp, TextView viewPolicy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bg = bg;
        this.content = content;
        this.includeLogo = includeLogo;
        // Registers includeLogo as contained in this binding. This call must come after the
        // assignment, because it reads the field just set.
        setContainedBinding(this.includeLogo);
        this.logIn = logIn;
        this.signUp = signUp;
        this.viewPolicy = viewPolicy;
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent and attachToRoot false, the inflated root is left detached, and the
     * caller must add binding.getRoot() where it belongs.
     */
    @NonNull
    @Deprecated
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, null, false, component);
    }

    /**
     * Behaves like the two-argument bind with DataBindingUtil.getDefaultComponent() as the
     * component.
     */
    @NonNull
    public static ActivityStartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStartBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ActivityStartBinding)bind(component, view, R.layout.activity_start);
    }
}
