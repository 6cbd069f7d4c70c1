/*
 * Declares the typed view holder for the date dialog layout, exposing its date picker and its OK
 * and cancel buttons, plus static factories that inflate or bind the dialog_date resource. The
 * undeprecated overloads fetch DataBindingUtil's default component and delegate to the deprecated
 * ones. Every path reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build
 * the concrete binding that calls this constructor.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public abstract class DialogDateBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final DatePicker datePicker;
    @NonNull
    public final Button okButton;

    /**
     * Stores the views the subclass found in the inflated hierarchy; the parameter order must
     * match the subclass's call.
     */
    protected DialogDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button cancelButton, DatePicker datePicker, Button okButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.datePicker = datePicker;
        this.okButton = okButton;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout params.
     */
    @NonNull
    public static DialogDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_date, root, attachToRoot, component);
    }

    @NonNull
    public static DialogDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and false return the dialog's root view detached, for the caller to place.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_date, null, false, component);
    }

    public static DialogDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDateBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of a dialog_date hierarchy; the result is cast to
        // this type.
        return (DialogDateBinding)bind(component, view, R.layout.dialog_date);
    }
}
