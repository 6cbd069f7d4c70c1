/*
 * Wraps the list_item_collection layout in a typed object that exposes its image view and two text
 * views as final fields. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.list_item_collection, and the data binding library uses
 * that layout id to pick the concrete subclass. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and delegate to the overload that takes a component.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

/**
 * Holds the views of list_item_collection that carry an id.
 */
public abstract class ListItemCollectionBinding extends ViewDataBinding {

    /**
     * Filled from slot 1 of the array that ListItemCollectionBindingImpl maps.
     */
    @NonNull
    public final ImageView imageViewCollectionList;

    @NonNull
    public final TextView textViewCollectionItemCounts;

    @NonNull
    public final TextView textViewCollectionListName;

    /**
     * Subclasses pass in views already found in the inflated tree. _localFieldCount is the number
     * of observable fields the binding tracks, and ListItemCollectionBindingImpl passes 0.
     */
    protected ListItemCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageViewCollectionList, TextView textViewCollectionItemCounts, TextView textViewCollectionListName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewCollectionList = imageViewCollectionList;
        this.textViewCollectionItemCounts = textViewCollectionItemCounts;
        this.textViewCollectionListName = textViewCollectionListName;
    }

    @NonNull
    public static ListItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root only supplies layout params and the returned view has no
        // parent. If it is true, the view is also added to root.
        return ViewDataBinding.<ListItemCollectionBinding>inflateInternal(inflater, R.layout.list_item_collection, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the root view gets no parent
        // layout params and is not attached anywhere.
        return ViewDataBinding.<ListItemCollectionBinding>inflateInternal(inflater, R.layout.list_item_collection, null, false, component);
    }

    @NonNull
    public static ListItemCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemCollectionBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on view having been inflated from list_item_collection, because the
        // lookup is keyed by that layout id.
        return (ListItemCollectionBinding)bind(component, view, R.layout.list_item_collection);
    }
}
