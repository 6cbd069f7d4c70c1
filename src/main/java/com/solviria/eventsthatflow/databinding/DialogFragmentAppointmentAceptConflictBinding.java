/*
 * Declares the typed view holder for a dialog layout. It shows a title and icon with a header, a
 * list with a progress indicator, a separator line, a footer, and accept, cancel and update text
 * views. Static factories inflate or bind the dialog_fragment_appointment_acept_conflict resource.
 * The undeprecated overloads supply DataBindingUtil's default component and delegate to the
 * deprecated ones. The constructor only stores the views that the concrete binding has located;
 * there are no observable fields here.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;

public abstract class DialogFragmentAppointmentAceptConflictBinding extends ViewDataBinding {
    @NonNull
    public final TextView accept;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final ConstraintLayout content;
    /**
     * footer, header and line are typed as plain View, so only View methods are available on them
     * without a cast.
     */
    @NonNull
    public final View footer;
    @NonNull
    public final View header;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final View line;
    @NonNull
    public final RecyclerView list;
    /**
     * AppProgressBar is a widget from the app's ui.widget package. The layout must declare that
     * class for this view, or the subclass's cast fails.
     */
    @NonNull
    public final AppProgressBar progress;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView update;

    /**
     * Each parameter is assigned by position to the field of the same name, so the subclass must
     * pass the views in exactly this order.
     */
    protected DialogFragmentAppointmentAceptConflictBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView accept, TextView cancel, ConstraintLayout content,
        View footer, View header, ImageView icon, View line, RecyclerView list,
        AppProgressBar progress, TextView title, TextView update) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accept = accept;
        this.cancel = cancel;
        this.content = content;
        this.footer = footer;
        this.header = header;
        this.icon = icon;
        this.line = line;
        this.list = list;
        this.progress = progress;
        this.title = title;
        this.update = update;
    }

    @NonNull
    public static DialogFragmentAppointmentAceptConflictBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFragmentAppointmentAceptConflictBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The explicit type argument fixes inflateInternal's generic return type to this binding,
        // so no cast is needed here.
        return ViewDataBinding.<DialogFragmentAppointmentAceptConflictBinding>inflateInternal(inflater, R.layout.dialog_fragment_appointment_acept_conflict, root, attachToRoot, component);
    }

    @NonNull
    public static DialogFragmentAppointmentAceptConflictBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFragmentAppointmentAceptConflictBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false inflate the dialog's view detached, with no layout params from a
        // parent.
        return ViewDataBinding.<DialogFragmentAppointmentAceptConflictBinding>inflateInternal(inflater, R.layout.dialog_fragment_appointment_acept_conflict, null, false, component);
    }

    public static DialogFragmentAppointmentAceptConflictBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFragmentAppointmentAceptConflictBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on bind returning the binding registered for this layout, so the view
        // must be that layout's root.
        return (DialogFragmentAppointmentAceptConflictBinding)bind(component, view, R.layout.dialog_fragment_appointment_acept_conflict);
    }
}
