/*
 * Exposes the two views of fragment_feeds_refine, a NestedScrollView and the feed
 * FilterSectionView, as final fields, with static factories to inflate or bind that layout. The
 * short inflate and bind overloads add DataBindingUtil.getDefaultComponent() and forward to the
 * versions taking a component. Those versions pass R.layout.fragment_feeds_refine to
 * ViewDataBinding and cast the result to this type. Both fields are assigned once, by the subclass
 * through the constructor.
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

/**
 * Binding for fragment_feeds_refine: the scrolling content with the feed filter section.
 */
public abstract class FragmentFeedsRefineBinding extends ViewDataBinding {
    @NonNull
    public final com.solviria.eventsthatflow.ui.widget.filterview.FilterSectionView myFeedFilter;

    @NonNull
    public final androidx.core.widget.NestedScrollView svContent;

    /**
     * Stores the two views in the order the subclass passes them; nothing else is set up here.
     */
    protected FragmentFeedsRefineBinding(Object _bindingComponent, View _root,
        int _localFieldCount, com.solviria.eventsthatflow.ui.widget.filterview.FilterSectionView myFeedFilter, androidx.core.widget.NestedScrollView svContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myFeedFilter = myFeedFilter;
        this.svContent = svContent;
    }
    @NonNull
    public static FragmentFeedsRefineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null if none was registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFeedsRefineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root; otherwise root only supplies layout
        // params.
        return (FragmentFeedsRefineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feeds_refine, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFeedsRefineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFeedsRefineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the result is detached and carries no container layout
        // params.
        return (FragmentFeedsRefineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feeds_refine, null, false, component);
    }
    @NonNull
    public static FragmentFeedsRefineBinding bind(@NonNull View view) {
        // Binds to a view tree already inflated from fragment_feeds_refine instead of inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFeedsRefineBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view's layout id maps to this binding type.
        return (FragmentFeedsRefineBinding)bind(component, view, R.layout.fragment_feeds_refine);
    }
}
