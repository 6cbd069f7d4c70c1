/*
 * Exposes the views of the activity_login layout that carry an id, plus the binding of its
 * included logo, as final fields. The static inflate and bind factories resolve the binding
 * through ViewDataBinding using the activity_login layout id, defaulting to DataBindingUtil's
 * default component when none is given. The concrete subclass locates the views and passes them to
 * the protected constructor. That constructor stores them and registers the logo binding as a
 * child.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.ui.widget.AppProgressBar;

import com.solviria.eventsthatflow.R;

/**
 * Holds the views of activity_login that carry an id and the binding of its included logo.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bg;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView help;

    /**
     * Binding of the included logo layout rather than a view; it is refreshed together with this
     * binding.
     */
    @NonNull
    public final LayoutLoginLogoBinding includeLogo;

    @NonNull
    public final EditText loginInput;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final AppProgressBar progress;

    /**
     * Mapped from slot 0, so this field is the layout's root view itself.
     */
    @NonNull
    public final FrameLayout rootContainer;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final Button signIn;

    @NonNull
    public final TextView textTermsPrivacy;

    /**
     * Parameters arrive in alphabetical field order, which the subclass must keep when it casts
     * its slots. setContainedBinding on includeLogo lets this binding act as the logo's parent for
     * invalidation and lifecycle.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView bg, LinearLayout container, TextView help, LayoutLoginLogoBinding includeLogo, EditText loginInput, EditText passwordInput, AppProgressBar progress, FrameLayout rootContainer, NestedScrollView scrollContainer, Button signIn, TextView textTermsPrivacy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bg = bg;
        this.container = container;
        this.help = help;
        this.includeLogo = includeLogo;
        setContainedBinding(this.includeLogo);
        this.loginInput = loginInput;
        this.passwordInput = passwordInput;
        this.progress = progress;
        this.rootContainer = rootContainer;
        this.scrollContainer = scrollContainer;
        this.signIn = signIn;
        this.textTermsPrivacy = textTermsPrivacy;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, then inflates through the deprecated overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root. With false, root, when not
        // null, only supplies layout parameters.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent: root is null and attachToRoot is false, so the caller must
        // attach the view.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only when the view came from activity_login, because the layout id picks
        // which binding class is returned.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
