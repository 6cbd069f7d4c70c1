/*
 * Declares typed references for the attendee invite email details screen, plus static entry points
 * that inflate or bind its layout. The app bar and the content section are nested bindings, and
 * the constructor registers both with this binding; the scroll view is a plain view reference.
 * Every inflate and bind overload resolves to R.layout.activity_attendee_invite_email_details
 * through ViewDataBinding. When the caller gives no component, the default binding component is
 * used.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public abstract class ActivityAttendeeInviteEmailDetailsBinding extends ViewDataBinding {
    @NonNull
    public final LayoutContentAttendeeInviteEmailDetailsBinding content;

    @NonNull
    public final AppbarBinding includeAppBar;

    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    protected ActivityAttendeeInviteEmailDetailsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LayoutContentAttendeeInviteEmailDetailsBinding content, AppbarBinding includeAppBar,
        androidx.core.widget.NestedScrollView nestedScrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        // Registers the content binding as a child of this binding; the app bar is registered the
        // same way just below.
        setContainedBinding(this.content);
        this.includeAppBar = includeAppBar;
        setContainedBinding(this.includeAppBar);
        this.nestedScrollView = nestedScrollView;
    }
    @NonNull
    public static ActivityAttendeeInviteEmailDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAttendeeInviteEmailDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the layout id producing this binding subtype.
        return (ActivityAttendeeInviteEmailDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_attendee_invite_email_details, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAttendeeInviteEmailDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the detached overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAttendeeInviteEmailDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means the view is created detached and takes no layout params
        // from a parent.
        return (ActivityAttendeeInviteEmailDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_attendee_invite_email_details, null, false, component);
    }
    @NonNull
    public static ActivityAttendeeInviteEmailDetailsBinding bind(@NonNull View view) {
        // Binds to a view that is already inflated; the view must be this layout's root.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAttendeeInviteEmailDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id on the given view, then casts it to this type.
        return (ActivityAttendeeInviteEmailDetailsBinding)bind(component, view, R.layout.activity_attendee_invite_email_details);
    }
}
