/*
 * Exposes the six id-bearing views of the activity_sso_login layout as final fields, and offers
 * static factories that either inflate that layout or attach to a view that is already inflated.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_sso_login.
 * The bind overloads hand the view and the same layout id to ViewDataBinding.bind. The concrete
 * subclass supplies every field through the protected constructor, so the fields are fixed once
 * construction ends.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.AppToolbar;

import com.solviria.eventsthatflow.R;

/**
 * Holds the views of activity_sso_login that carry an id.
 */
public abstract class ActivitySsoLoginBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final AppProgressBar progress;

    @NonNull
    public final ProgressBar progressSsoProgress;

    @NonNull
    public final AppToolbar toolbar;

    @NonNull
    public final WebView webViewSsoWebView;

    /**
     * Subclasses pass each view already cast to its type, in this parameter order;
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ActivitySsoLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, FrameLayout content, AppProgressBar progress, ProgressBar progressSsoProgress, AppToolbar toolbar, WebView webViewSsoWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.content = content;
        this.progress = progress;
        this.progressSsoProgress = progressSsoProgress;
        this.toolbar = toolbar;
        this.webViewSsoWebView = webViewSsoWebView;
    }

    /**
     * Supplies DataBindingUtil.getDefaultComponent() as the component and then takes the
     * four-argument path, so a caller without its own DataBindingComponent gets the default one.
     */
    @NonNull
    public static ActivitySsoLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySsoLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySsoLoginBinding>inflateInternal(inflater, R.layout.activity_sso_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySsoLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and attachToRoot false, so the returned root is not added to any
     * ViewGroup; the caller must place binding.getRoot() itself.
     */
    @NonNull
    @Deprecated
    public static ActivitySsoLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivitySsoLoginBinding>inflateInternal(inflater, R.layout.activity_sso_login, null, false, component);
    }

    @NonNull
    public static ActivitySsoLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells ViewDataBinding.bind which layout's binding to build for the view; the
     * result is then cast to this type.
     */
    @Deprecated
    public static ActivitySsoLoginBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ActivitySsoLoginBinding)bind(component, view, R.layout.activity_sso_login);
    }
}
