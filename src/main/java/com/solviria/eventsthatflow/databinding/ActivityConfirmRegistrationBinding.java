/*
 * Declares the typed view references for the confirm registration screen, including an included
 * logo layout held as its own binding, and the static inflate and bind entry points. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). All of them end in
 * inflateInternal or bind with activity_confirm_registration, and the constructor only stores what
 * the subclass has mapped.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;

public abstract class ActivityConfirmRegistrationBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bg;

    /**
     * The included logo is held as a binding object rather than a view, and its own views are
     * reached through it.
     */
    @NonNull
    public final LayoutLoginLogoBinding includeLogo;

    @NonNull
    public final TextView message;

    @NonNull
    public final AppProgressBar progress;

    @NonNull
    public final CoordinatorLayout rootContainer;

    @NonNull
    public final TextView sendMessage;

    @NonNull
    public final Button signIn;

    @NonNull
    public final TextView welcome;

    /**
     * _localFieldCount comes from the subclass as 1, for the included logo binding. The parameter
     * order must match the subclass's casts.
     */
    protected ActivityConfirmRegistrationBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView bg, LayoutLoginLogoBinding includeLogo, TextView message,
        AppProgressBar progress, CoordinatorLayout rootContainer, TextView sendMessage,
        Button signIn, TextView welcome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bg = bg;
        this.includeLogo = includeLogo;
        // Registers the logo binding as contained in this one, so a rebind the logo requests is
        // forwarded here and runs within this binding's pass.
        setContainedBinding(this.includeLogo);
        this.message = message;
        this.progress = progress;
        this.rootContainer = rootContainer;
        this.sendMessage = sendMessage;
        this.signIn = signIn;
        this.welcome = welcome;
    }

    @NonNull
    public static ActivityConfirmRegistrationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so any binding component set up for the whole app applies.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityConfirmRegistrationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated views are added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<ActivityConfirmRegistrationBinding>inflateInternal(inflater, R.layout.activity_confirm_registration, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityConfirmRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityConfirmRegistrationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no root, the caller must attach getRoot() to a parent itself.
        return ViewDataBinding.<ActivityConfirmRegistrationBinding>inflateInternal(inflater, R.layout.activity_confirm_registration, null, false, component);
    }

    @NonNull
    public static ActivityConfirmRegistrationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityConfirmRegistrationBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id selects the concrete binding class, which is why the cast holds.
        return (ActivityConfirmRegistrationBinding)bind(component, view, R.layout.activity_confirm_registration);
    }
}
