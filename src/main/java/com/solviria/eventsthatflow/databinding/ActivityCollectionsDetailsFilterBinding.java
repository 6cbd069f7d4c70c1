/*
 * Declares the typed view fields for the collections-details filter layout and the static entry
 * points that produce an instance. The inflate overloads hand the layout resource to
 * ViewDataBinding.inflateInternal, while the bind overloads attach to a root that is already
 * inflated. Each overload without a component argument fills in DataBindingUtil's default
 * component and delegates to the deprecated overload that takes one. The protected constructor
 * stores each view once, so a subclass must supply every field when it is constructed.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.FilterSection;

/**
 * Data binding for the activity_collections_details_filter layout.
 */
public abstract class ActivityCollectionsDetailsFilterBinding extends ViewDataBinding {

  //region Constructor
  protected ActivityCollectionsDetailsFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             LinearLayout filterContainer,
                                             FilterSection filterSectionCollectionFilterArrange,
                                             FilterSection filterSectionCollectionFilterOfflineAccess,
                                             FilterSection filterSectionCollectionFilterTopics,
                                             FilterSection filterSectionCollectionFilterType,
                                             View headerLayout, AppbarBinding includeAppBar,
                                             CoordinatorLayout mainContent, AppProgressBar progress,
                                             ScrollView svMain, TextView tvFilter) {
    // The local field count sets how many observable slots the base class tracks; the Impl passes
    // 1, for the included app bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.filterContainer = filterContainer;
    this.filterSectionCollectionFilterArrange = filterSectionCollectionFilterArrange;
    this.filterSectionCollectionFilterOfflineAccess = filterSectionCollectionFilterOfflineAccess;
    this.filterSectionCollectionFilterTopics = filterSectionCollectionFilterTopics;
    this.filterSectionCollectionFilterType = filterSectionCollectionFilterType;
    this.headerLayout = headerLayout;
    this.includeAppBar = includeAppBar;
    // Links the included app-bar binding to this one, so its rebind requests are handled through
    // this binding. It must follow the assignment above, because it reads that field.
    setContainedBinding(this.includeAppBar);
    this.mainContent = mainContent;
    this.progress = progress;
    this.svMain = svMain;
    this.tvFilter = tvFilter;
  }
  //endregion

  //region Widgets
  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final FilterSection filterSectionCollectionFilterArrange;

  @NonNull
  public final FilterSection filterSectionCollectionFilterOfflineAccess;

  @NonNull
  public final FilterSection filterSectionCollectionFilterTopics;

  @NonNull
  public final FilterSection filterSectionCollectionFilterType;

  /**
   * Typed as a plain View, so callers need a cast to use any widget-specific method.
   */
  @NonNull
  public final View headerLayout;

  /**
   * A nested binding for the included app bar rather than a view; its own views are reached
   * through its fields.
   */
  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final AppProgressBar progress;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextView tvFilter;
  //endregion

  //region Public Methods
  @NonNull
  public static ActivityCollectionsDetailsFilterBinding inflate(@NonNull LayoutInflater _inflater,
      @Nullable ViewGroup _parent, boolean _attachToParent) {
    // Uses the process-wide default component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(_inflater, _parent, _attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCollectionsDetailsFilterBinding inflate(@NonNull LayoutInflater _inflater,
      @Nullable ViewGroup _parent, boolean _attachToParent,
      @Nullable Object _dataBindingComponent) {
    // With _attachToParent true, the inflated root is added to _parent; with false, _parent only
    // supplies layout parameters for the root.
    return (ActivityCollectionsDetailsFilterBinding)ViewDataBinding.inflateInternal(_inflater, com.solviria.eventsthatflow.R.layout.activity_collections_details_filter, _parent, _attachToParent, _dataBindingComponent);
  }

  @NonNull
  public static ActivityCollectionsDetailsFilterBinding inflate(@NonNull LayoutInflater _inflater) {
    return inflate(_inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCollectionsDetailsFilterBinding inflate(@NonNull LayoutInflater _inflater,
      @Nullable Object _dataBindingComponent) {
    // Passes no parent and false, so the root is neither attached nor given layout parameters from
    // a container.
    return (ActivityCollectionsDetailsFilterBinding)ViewDataBinding.inflateInternal(_inflater, com.solviria.eventsthatflow.R.layout.activity_collections_details_filter, null, false, _dataBindingComponent);
  }

  @NonNull
  public static ActivityCollectionsDetailsFilterBinding bind(@NonNull View _root) {
    return bind(_root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCollectionsDetailsFilterBinding bind(@NonNull View _root,
      @Nullable Object _dataBindingComponent) {
    // Looks up the binding for this layout resource, so _root must come from the
    // activity_collections_details_filter layout for the cast to hold.
    return (ActivityCollectionsDetailsFilterBinding)bind(_dataBindingComponent, _root, com.solviria.eventsthatflow.R.layout.activity_collections_details_filter);
  }
  //endregion

}
