/*
 * Exposes the location groups layout's views as typed fields: a FrameLayout, a RecyclerView, a
 * ShimmerLayout from the shimmerlayout library, the CoordinatorLayout root and the included app
 * bar binding. Each inflate and bind overload resolves through the data binding library with
 * R.layout.activity_new_appointment_location_groups; overloads without a component use the default
 * one. The subclass that the library returns fills these fields through the protected constructor.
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

import io.supercharge.shimmerlayout.ShimmerLayout;

public abstract class ActivityNewAppointmentLocationGroupsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final RecyclerView listGroups;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ShimmerLayout shimmerFakeItems;

  protected ActivityNewAppointmentLocationGroupsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, AppbarBinding includeAppBar,
      RecyclerView listGroups, CoordinatorLayout mainContent, ShimmerLayout shimmerFakeItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.includeAppBar = includeAppBar;
    // Registering the nested binding routes the app bar's rebind requests through this binding, so
    // its passes run them too.
    setContainedBinding(this.includeAppBar);
    this.listGroups = listGroups;
    this.mainContent = mainContent;
    this.shimmerFakeItems = shimmerFakeItems;
  }

  @NonNull
  public static ActivityNewAppointmentLocationGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When a parent root is given, the root element's layout params are resolved against it;
    // attachToRoot set to true also adds the tree to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityNewAppointmentLocationGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewAppointmentLocationGroupsBinding>inflateInternal(inflater, R.layout.activity_new_appointment_location_groups, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewAppointmentLocationGroupsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityNewAppointmentLocationGroupsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the returned tree still has to be placed by the caller.
    return ViewDataBinding.<ActivityNewAppointmentLocationGroupsBinding>inflateInternal(inflater, R.layout.activity_new_appointment_location_groups, null, false, component);
  }

  @NonNull
  public static ActivityNewAppointmentLocationGroupsBinding bind(@NonNull View view) {
    // This overload uses the default component; the view must be the root of a tree inflated from
    // this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ActivityNewAppointmentLocationGroupsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a subclass of this type.
    return (ActivityNewAppointmentLocationGroupsBinding)bind(component, view, R.layout.activity_new_appointment_location_groups);
  }
}
