/*
 * Gives typed access to the forgot-password screen's views and to the binding of its included logo
 * layout. All static inflate and bind overloads end in ViewDataBinding with
 * R.layout.activity_forgot_password; the non-deprecated ones first add DataBindingUtil's default
 * component. The constructor stores the views and makes this binding the container of includeLogo.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.ui.widget.AppProgressBar;

import com.solviria.eventsthatflow.R;

/**
 * Holds the views of activity_forgot_password that carry an id and the binding of its included logo.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bg;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final EditText email;

    @NonNull
    public final LayoutLoginLogoBinding includeLogo;

    @NonNull
    public final AppProgressBar progress;

    @NonNull
    public final Button reset;

    @NonNull
    public final LinearLayout rootActivityContent;

    protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView bg, LinearLayout content, EditText email, LayoutLoginLogoBinding includeLogo, AppProgressBar progress, Button reset, LinearLayout rootActivityContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bg = bg;
        this.content = content;
        this.email = email;
        this.includeLogo = includeLogo;
        // Registers this as includeLogo's containing binding, so rebinds the logo asks for are
        // scheduled here. It reads the field, so it must follow the assignment above.
        setContainedBinding(this.includeLogo);
        this.progress = progress;
        this.reset = reset;
        this.rootActivityContent = rootActivityContent;
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root lends layout params and, when attachToRoot is true, receives the inflated tree; the
        // component used is the default one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attach, so the caller must add getRoot() to a hierarchy itself.
        return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
    }

    @NonNull
    public static ActivityForgotPasswordBinding bind(@NonNull View view) {
        // Same as the two-argument bind, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForgotPasswordBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds because this layout id selects this class's implementation.
        return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
    }
}
