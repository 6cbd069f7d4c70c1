/*
 * Gives typed access to the avatar image and three text views of list_item_seminar_user, and
 * offers static factories to inflate that layout or bind a view already inflated from it. All
 * overloads reduce to two library entry points, inflateInternal and bind, keyed by
 * R.layout.list_item_seminar_user. When no component is given, DataBindingUtil's default
 * DataBindingComponent is used. The concrete subclass finds the views and passes them to the
 * constructor.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.solviria.eventsthatflow.ui.widget.BezelImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

/**
 * Holds the views of list_item_seminar_user that carry an id.
 */
public abstract class ListItemSeminarUserBinding extends ViewDataBinding {

    @NonNull
    public final BezelImageView bivAvatar;

    @NonNull
    public final TextView tvCompany;

    @NonNull
    public final TextView tvPosition;

    @NonNull
    public final TextView tvUsername;

    /**
     * Three parameters share the TextView type. Swapping tvCompany, tvPosition and tvUsername
     * would still compile but put each text in the wrong view, so subclasses must keep this order.
     */
    protected ListItemSeminarUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BezelImageView bivAvatar, TextView tvCompany, TextView tvPosition, TextView tvUsername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bivAvatar = bivAvatar;
        this.tvCompany = tvCompany;
        this.tvPosition = tvPosition;
        this.tvUsername = tvUsername;
    }

    @NonNull
    public static ListItemSeminarUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemSeminarUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemSeminarUserBinding>inflateInternal(inflater, R.layout.list_item_seminar_user, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemSeminarUserBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent variant passes a null root and attachToRoot false. The root view therefore
        // comes back detached and is not added to any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemSeminarUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ListItemSeminarUserBinding>inflateInternal(inflater, R.layout.list_item_seminar_user, null, false, component);
    }

    @NonNull
    public static ListItemSeminarUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemSeminarUserBinding bind(@NonNull View view,
        @Nullable Object component) {
        // R.layout.list_item_seminar_user tells the library which binding class to build, which is
        // why the cast to this type holds.
        return (ListItemSeminarUserBinding)bind(component, view, R.layout.list_item_seminar_user);
    }
}
