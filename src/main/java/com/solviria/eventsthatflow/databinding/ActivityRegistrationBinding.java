/*
 * Exposes the activity_registration layout as final fields: each view with an id, including text
 * fields, their TextInputLayout wrappers, buttons and text views, plus the binding of the included
 * register logo. The static factories inflate the layout or bind an existing view through
 * ViewDataBinding with the activity_registration id. Methods without a component argument fall
 * back to DataBindingUtil's default component. The concrete subclass finds the views and calls the
 * protected constructor. That constructor stores every view and registers the logo binding as a
 * child so refresh and lifecycle calls reach it.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;

import com.solviria.eventsthatflow.R;

/**
 * Holds the views of activity_registration that carry an id and the binding of its included logo.
 */
public abstract class ActivityRegistrationBinding extends ViewDataBinding {

    /**
     * From slot 2; it is not the root view.
     */
    @NonNull
    public final ImageView bg;

    @NonNull
    public final EditText confirmPassword;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final Button create;

    @NonNull
    public final EditText email;

    @NonNull
    public final EditText firstName;

    @NonNull
    public final TextView goToLogin;

    /**
     * Binding of the layout_login_logo_register include rather than a view, kept as a child
     * binding.
     */
    @NonNull
    public final LayoutLoginLogoRegisterBinding includeLogo;

    /**
     * Mapped from R.id.invalidateEmail, slot 11.
     */
    @NonNull
    public final TextView invalidateEmail;

    @NonNull
    public final EditText lastName;

    @NonNull
    public final EditText password;

    /**
     * The LinearLayout from slot 15.
     */
    @NonNull
    public final LinearLayout passwordValidationContainer;

    @NonNull
    public final AppProgressBar progress;

    /**
     * Despite its name, this is the NestedScrollView in slot 3; the real root is a separate
     * FrameLayout kept by the subclass.
     */
    @NonNull
    public final NestedScrollView rootContainer;

    @NonNull
    public final Button showConfirmPassword;

    @NonNull
    public final TextView showConfirmPasswordMatch;

    @NonNull
    public final Button showPassword;

    @NonNull
    public final TextView showPasswordValidLength;

    @NonNull
    public final TextView showPasswordValidNumber;

    @NonNull
    public final TextView showPasswordValidSymbol;

    @NonNull
    public final TextView showPasswordValidUpper;

    @NonNull
    public final TextView textTermsPrivacy;

    /**
     * Each til field is a TextInputLayout found by its own id, stored separately from the EditText
     * it contains.
     */
    @NonNull
    public final TextInputLayout tilConfirmPassword;

    @NonNull
    public final TextInputLayout tilEmailAddress;

    @NonNull
    public final TextInputLayout tilFirstName;

    @NonNull
    public final TextInputLayout tilLastName;

    @NonNull
    public final TextInputLayout tilPassword;

    /**
     * Twenty-seven views arrive in alphabetical field order. Because most share a type (nine
     * TextViews, five EditTexts), a wrong order in the subclass would still compile but would swap
     * views, so the subclass casts must follow this list exactly.
     */
    protected ActivityRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView bg, EditText confirmPassword, LinearLayout contentContainer, Button create, EditText email, EditText firstName, TextView goToLogin, LayoutLoginLogoRegisterBinding includeLogo, TextView invalidateEmail, EditText lastName, EditText password, LinearLayout passwordValidationContainer, AppProgressBar progress, NestedScrollView rootContainer, Button showConfirmPassword, TextView showConfirmPasswordMatch, Button showPassword, TextView showPasswordValidLength, TextView showPasswordValidNumber, TextView showPasswordValidSymbol, TextView showPasswordValidUpper, TextView textTermsPrivacy, TextInputLayout tilConfirmPassword, TextInputLayout tilEmailAddress, TextInputLayout tilFirstName, TextInputLayout tilLastName, TextInputLayout tilPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bg = bg;
        this.confirmPassword = confirmPassword;
        this.contentContainer = contentContainer;
        this.create = create;
        this.email = email;
        this.firstName = firstName;
        this.goToLogin = goToLogin;
        this.includeLogo = includeLogo;
        // Ties the logo binding to this one so later invalidation and lifecycle calls are passed
        // down to it.
        setContainedBinding(this.includeLogo);
        this.invalidateEmail = invalidateEmail;
        this.lastName = lastName;
        this.password = password;
        this.passwordValidationContainer = passwordValidationContainer;
        this.progress = progress;
        this.rootContainer = rootContainer;
        this.showConfirmPassword = showConfirmPassword;
        this.showConfirmPasswordMatch = showConfirmPasswordMatch;
        this.showPassword = showPassword;
        this.showPasswordValidLength = showPasswordValidLength;
        this.showPasswordValidNumber = showPasswordValidNumber;
        this.showPasswordValidSymbol = showPasswordValidSymbol;
        this.showPasswordValidUpper = showPasswordValidUpper;
        this.textTermsPrivacy = textTermsPrivacy;
        this.tilConfirmPassword = tilConfirmPassword;
        this.tilEmailAddress = tilEmailAddress;
        this.tilFirstName = tilFirstName;
        this.tilLastName = tilLastName;
        this.tilPassword = tilPassword;
    }

    @NonNull
    public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component variant that forwards to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated layout is added to root or only given its
        // layout parameters.
        return ViewDataBinding.<ActivityRegistrationBinding>inflateInternal(inflater, R.layout.activity_registration, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the caller attaches the returned view.
        return ViewDataBinding.<ActivityRegistrationBinding>inflateInternal(inflater, R.layout.activity_registration, null, false, component);
    }

    @NonNull
    public static ActivityRegistrationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegistrationBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must be the root of an activity_registration layout, because the layout id
        // chooses the binding class.
        return (ActivityRegistrationBinding)bind(component, view, R.layout.activity_registration);
    }
}
