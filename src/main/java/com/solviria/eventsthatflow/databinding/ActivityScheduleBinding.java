/*
 * Exposes the views of the activity_schedule layout as public final fields and offers static
 * factories that either inflate that layout or bind to a view already inflated from it. Every
 * factory ends in ViewDataBinding's inflateInternal or bind with R.layout.activity_schedule. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The constructor only
 * assigns the fields handed in by a subclass, which locates the views. It also links the four
 * included loading bindings to this one, so they are invalidated, rebound and given a lifecycle
 * owner together with it.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.AppToolbar;
import com.solviria.eventsthatflow.ui.widget.EmptyView;

/**
 * Abstract, so instances come from the static factories, which return the concrete subclass that
 * locates each view in the inflated tree and passes it to the protected constructor.
 */
public abstract class ActivityScheduleBinding extends ViewDataBinding {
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
  public final FrameLayout contentContainer;

  @NonNull
  public final ViewPager daysPager;

  @NonNull
  public final EmptyView emptyState;

  @NonNull
  public final ConstraintLayout frameScheduleDatePickerBg;

  /**
   * A nested binding for an included layout rather than a view; the constructor registers it as a
   * contained binding.
   */
  @NonNull
  public final ScheduleWeekLoadingBinding includeWeekLoading;

  @NonNull
  public final ScheduleElectiveWeekLoadingBinding includeWeekLoadingElective;

  @NonNull
  public final ImageView ivIconFilter;

  @NonNull
  public final RecyclerView listEvents;

  @NonNull
  public final RecyclerView listScheduleDatePicker;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final AppProgressBar progress;

  @NonNull
  public final ScheduleDayPageLoadingBinding scheduleDayPageLoading;

  @NonNull
  public final ScheduleElectiveDayPageLoadingBinding scheduleDayPageLoadingElective;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final View tooltipAnchor;

  @NonNull
  public final TextView tvFilterCount;

  @NonNull
  public final TextView tvToolbarRefine;

  @NonNull
  public final TextView tvToolbarSearch;

  /**
   * _localFieldCount is the number of observable slots the superclass reserves; the subclass
   * passes 4, one for each included binding it listens to.
   */
  protected ActivityScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Toolbar appToolbar, ConstraintLayout clSearchFilter,
      ConstraintLayout clToolbarRefine, CollapsingToolbarLayout collapsingToolbar,
      FrameLayout contentContainer, ViewPager daysPager, EmptyView emptyState,
      ConstraintLayout frameScheduleDatePickerBg, ScheduleWeekLoadingBinding includeWeekLoading,
      ScheduleElectiveWeekLoadingBinding includeWeekLoadingElective, ImageView ivIconFilter,
      RecyclerView listEvents, RecyclerView listScheduleDatePicker, CoordinatorLayout mainContent,
      AppProgressBar progress, ScheduleDayPageLoadingBinding scheduleDayPageLoading,
      ScheduleElectiveDayPageLoadingBinding scheduleDayPageLoadingElective, AppToolbar toolbar,
      View tooltipAnchor, TextView tvFilterCount, TextView tvToolbarRefine, TextView tvToolbarSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.appToolbar = appToolbar;
    this.clSearchFilter = clSearchFilter;
    this.clToolbarRefine = clToolbarRefine;
    this.collapsingToolbar = collapsingToolbar;
    this.contentContainer = contentContainer;
    this.daysPager = daysPager;
    this.emptyState = emptyState;
    this.frameScheduleDatePickerBg = frameScheduleDatePickerBg;
    this.includeWeekLoading = includeWeekLoading;
    // Registers the included binding as a child of this one, right after its field is set; the
    // same step follows each of the four include fields.
    setContainedBinding(this.includeWeekLoading);
    this.includeWeekLoadingElective = includeWeekLoadingElective;
    setContainedBinding(this.includeWeekLoadingElective);
    this.ivIconFilter = ivIconFilter;
    this.listEvents = listEvents;
    this.listScheduleDatePicker = listScheduleDatePicker;
    this.mainContent = mainContent;
    this.progress = progress;
    this.scheduleDayPageLoading = scheduleDayPageLoading;
    setContainedBinding(this.scheduleDayPageLoading);
    this.scheduleDayPageLoadingElective = scheduleDayPageLoadingElective;
    setContainedBinding(this.scheduleDayPageLoadingElective);
    this.toolbar = toolbar;
    this.tooltipAnchor = tooltipAnchor;
    this.tvFilterCount = tvFilterCount;
    this.tvToolbarRefine = tvToolbarRefine;
    this.tvToolbarSearch = tvToolbarSearch;
  }

  /**
   * Uses the default component; with attachToRoot true the new tree is added to root, with false
   * root only supplies layout parameters.
   */
  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component, which inflateInternal uses together with the layout id to build
   * and return a binding of this type.
   */
  @Deprecated
  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScheduleBinding>inflateInternal(inflater, R.layout.activity_schedule, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is attached somewhere.
   */
  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScheduleBinding>inflateInternal(inflater, R.layout.activity_schedule, null, false, component);
  }

  /**
   * Binds a view that already holds the activity_schedule hierarchy, using the default component.
   */
  @NonNull
  public static ActivityScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is looked up for R.layout.activity_schedule.
    return (ActivityScheduleBinding)bind(component, view, R.layout.activity_schedule);
  }
}
