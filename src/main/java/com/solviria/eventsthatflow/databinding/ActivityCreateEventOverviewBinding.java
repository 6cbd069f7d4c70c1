/*
 * Holds the views of the event-overview layout (a fragment container, the included app bar
 * binding, a RecyclerView, the root CoordinatorLayout and a progress widget) plus static factories
 * that inflate activity_create_event_overview or bind an existing view. Overloads without a
 * component pass the default one on to the deprecated forms.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;

/**
 * Abstract; the views are supplied by a subclass that maps them from the inflated tree.
 */
public abstract class ActivityCreateEventOverviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final RecyclerView listFields;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final AppProgressBar progress;

  /**
   * _localFieldCount counts the observed local fields the subclass tracks; the views follow in
   * field order.
   */
  protected ActivityCreateEventOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer, AppbarBinding includeAppBar,
      RecyclerView listFields, CoordinatorLayout mainContent, AppProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.includeAppBar = includeAppBar;
    // Registers the app bar as a child binding once its field is assigned.
    setContainedBinding(this.includeAppBar);
    this.listFields = listFields;
    this.mainContent = mainContent;
    this.progress = progress;
  }

  @NonNull
  public static ActivityCreateEventOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateEventOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and casts the binding to this
    // type.
    return ViewDataBinding.<ActivityCreateEventOverviewBinding>inflateInternal(inflater, R.layout.activity_create_event_overview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateEventOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateEventOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the returned view is detached.
    return ViewDataBinding.<ActivityCreateEventOverviewBinding>inflateInternal(inflater, R.layout.activity_create_event_overview, null, false, component);
  }

  public static ActivityCreateEventOverviewBinding bind(@NonNull View view) {
    // Binds an existing view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateEventOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding to create for view; the result is cast to this type.
    return (ActivityCreateEventOverviewBinding)bind(component, view, R.layout.activity_create_event_overview);
  }
}
