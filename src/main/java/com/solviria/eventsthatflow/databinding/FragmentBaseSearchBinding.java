/*
 * Exposes final, typed references to the views of the search layout: an app bar with a toolbar, a
 * search EditText, a clear ImageButton, a cancel TextView and a RecyclerView. It also provides
 * static factories that produce the binding. The inflate overloads without a component pass
 * DataBindingUtil's default component to the variants that call ViewDataBinding.inflateInternal
 * with R.layout.fragment_base_search. The bind overloads attach to a view already inflated from
 * that layout. The layout has no nested binding, so the constructor only stores the views.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.solviria.eventsthatflow.R;

public abstract class FragmentBaseSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibClear;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvCancel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. It is passed unchanged
   * to the base class.
   */
  protected FragmentBaseSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Toolbar appToolbar, EditText etSearch, ImageButton ibClear,
      RecyclerView list, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.appToolbar = appToolbar;
    this.etSearch = etSearch;
    this.ibClear = ibClear;
    this.list = list;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static FragmentBaseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent goes to the inflater. When it is false, parent only supplies layout
    // parameters and the root stays detached.
    return ViewDataBinding.<FragmentBaseSearchBinding>inflateInternal(inflater, R.layout.fragment_base_search, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentBaseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated detached and has no parent layout parameters.
    return ViewDataBinding.<FragmentBaseSearchBinding>inflateInternal(inflater, R.layout.fragment_base_search, null, false, component);
  }

  public static FragmentBaseSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for the view. The cast holds only for a view
    // inflated from fragment_base_search.
    return (FragmentBaseSearchBinding)bind(component, view, R.layout.fragment_base_search);
  }
}
