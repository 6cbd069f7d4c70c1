/*
 * Declares the typed view holder for the home screen content. It covers layered background images
 * in a container, a logo, a scroll view with a details indicator and a section list, an
 * empty-state view and a floating action button. It also holds the binding of an included
 * common-content layout. Static factories inflate or bind the content_home resource, and the
 * undeprecated overloads pass DataBindingUtil's default component to the deprecated ones. The
 * constructor stores every view and links the included binding to this one, so the concrete
 * subclass can drive that child's rebinds together with its own.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.EmptyView;
import com.solviria.eventsthatflow.ui.widget.HomeSectionListView;

public abstract class ContentHomeBinding extends ViewDataBinding {
    /**
     * Typed as KenBurnsView from the kenburnsview library, so the layout must declare that view
     * class in this position or the subclass's cast fails.
     */
    @NonNull
    public final com.flaviofaria.kenburnsview.KenBurnsView background;
    @NonNull
    public final FrameLayout backgroundContainer;
    @NonNull
    public final ImageView blurBackground;
    @NonNull
    public final LinearLayout detailsIndicator;
    @NonNull
    public final EmptyView empty;
    @NonNull
    public final FrameLayout firstChild;
    @NonNull
    public final FloatingActionButton floatingActionButton;

    /**
     * Not a view but the binding of the included home_common_content layout; the views inside the
     * include are reached through its own fields.
     */
    @NonNull
    public final HomeCommonContentBinding homeCommonContent;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final FrameLayout parent;
    @NonNull
    public final ConstraintLayout sceneRoot;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final HomeSectionListView sectionsContainer;
    @NonNull
    public final ImageView staticBackground;

    protected ContentHomeBinding(Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, com.flaviofaria.kenburnsview.KenBurnsView background,
        FrameLayout backgroundContainer, ImageView blurBackground,
        LinearLayout detailsIndicator, EmptyView empty, FrameLayout firstChild,
        FloatingActionButton floatingActionButton, HomeCommonContentBinding homeCommonContent,
        ImageView logo, FrameLayout parent, ConstraintLayout sceneRoot, NestedScrollView scrollView,
        HomeSectionListView sectionsContainer, ImageView staticBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.backgroundContainer = backgroundContainer;
        this.blurBackground = blurBackground;
        this.detailsIndicator = detailsIndicator;
        this.empty = empty;
        this.firstChild = firstChild;
        this.floatingActionButton = floatingActionButton;
        this.homeCommonContent = homeCommonContent;
        // Registers the included binding as contained in this one, so the child's rebind requests
        // go through this binding rather than scheduling a pass of their own.
        setContainedBinding(this.homeCommonContent);
        this.logo = logo;
        this.parent = parent;
        this.sceneRoot = sceneRoot;
        this.scrollView = scrollView;
        this.sectionsContainer = sectionsContainer;
        this.staticBackground = staticBackground;
    }

    @NonNull
    public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads take the component as a plain Object and pass it straight to
        // inflateInternal with the content_home resource.
        return ViewDataBinding.inflateInternal(inflater, R.layout.content_home, root, attachToRoot, component);
    }

    @NonNull
    public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and false inflate the view detached, with no layout params from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.content_home, null, false, component);
    }

    public static ContentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of a content_home hierarchy; the result is cast to this type.
        return (ContentHomeBinding)bind(component, view, R.layout.content_home);
    }
}
