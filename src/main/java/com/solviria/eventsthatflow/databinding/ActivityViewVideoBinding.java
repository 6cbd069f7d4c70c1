package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

/**
 * Binding for activity_view_video: a plain container; no screen binds views in it.
 */
public abstract class ActivityViewVideoBinding extends ViewDataBinding {

    protected ActivityViewVideoBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }
    @NonNull
    public static ActivityViewVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityViewVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityViewVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_view_video, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityViewVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityViewVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_view_video, null, false, component);
    }
    @NonNull
    public static ActivityViewVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityViewVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityViewVideoBinding)bind(component, view, R.layout.activity_view_video);
    }
}
