/*
 * Typed handle for an app bar with search and filter controls. It holds an AppBarLayout with a
 * collapsing toolbar, two toolbar views, two ConstraintLayout groups, a filter icon with a count
 * label, refine and search labels, and a separator view. All eleven fields are final and are
 * assigned once in the constructor by a concrete subclass. The static inflate and bind overloads
 * resolve to ViewDataBinding calls on the appbar_search_filter layout.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppToolbar;

public abstract class AppbarSearchFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final ConstraintLayout clSearchFilter;

  @NonNull
  public final ConstraintLayout clToolbarRefine;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView ivIconFilter;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvFilterCount;

  @NonNull
  public final TextView tvToolbarRefine;

  @NonNull
  public final TextView tvToolbarSearch;

  @NonNull
  public final View vSeparationLine;

  /**
   * Parameters arrive in the same order as the fields, which is alphabetical by name. Several
   * share a type, such as the two ConstraintLayouts and three TextViews, so a caller that swaps
   * two of them still compiles but wires the wrong view.
   */
  protected AppbarSearchFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Toolbar appToolbar, ConstraintLayout clSearchFilter,
      ConstraintLayout clToolbarRefine, CollapsingToolbarLayout collapsingToolbar,
      ImageView ivIconFilter, AppToolbar toolbar, TextView tvFilterCount, TextView tvToolbarRefine,
      TextView tvToolbarSearch, View vSeparationLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.appToolbar = appToolbar;
    this.clSearchFilter = clSearchFilter;
    this.clToolbarRefine = clToolbarRefine;
    this.collapsingToolbar = collapsingToolbar;
    this.ivIconFilter = ivIconFilter;
    this.toolbar = toolbar;
    this.tvFilterCount = tvFilterCount;
    this.tvToolbarRefine = tvToolbarRefine;
    this.tvToolbarSearch = tvToolbarSearch;
    this.vSeparationLine = vSeparationLine;
  }

  /**
   * attachToRoot decides whether the new tree is added to root; the default component comes from
   * DataBindingUtil.
   */
  @NonNull
  public static AppbarSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppbarSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppbarSearchFilterBinding>inflateInternal(inflater, R.layout.appbar_search_filter, root, attachToRoot, component);
  }

  /**
   * No parent and not attached, so the caller adds the returned root.
   */
  @NonNull
  public static AppbarSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppbarSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppbarSearchFilterBinding>inflateInternal(inflater, R.layout.appbar_search_filter, null, false, component);
  }

  /**
   * Wraps a view already inflated from appbar_search_filter, using the default component.
   */
  public static AppbarSearchFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppbarSearchFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppbarSearchFilterBinding)bind(component, view, R.layout.appbar_search_filter);
  }
}
