package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.BezelImageView;

/**
 * Abstract binding for fragment_customer_attendance_add. appbar is the nested binding of an
 * included layout, and the other fields are plain views.
 */
public abstract class FragmentCustomerAttendanceAddBinding extends ViewDataBinding {
  @NonNull
  public final AppbarBinding appbar;

  @NonNull
  public final BezelImageView customerIcon;

  @NonNull
  public final FrameLayout flAttending;

  @NonNull
  public final FrameLayout flNotAttending;

  @NonNull
  public final ImageView ivAttending;

  @NonNull
  public final ImageView ivNotAttending;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final FrameLayout progressCustomerAttendance;

  @NonNull
  public final TextView tvCustomerAffiliation;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerTitle;

  @NonNull
  public final TextView tvSelectedCustomerLabel;

  @NonNull
  public final View vBottomSeparator;

  @NonNull
  public final View vMiddleSeparator;

  @NonNull
  public final View vTopSeparator;

  /**
   * Arguments must follow this order. There are three FrameLayouts, two ImageViews, four TextViews
   * and three Views, so a swap between same-typed views compiles but binds the wrong one.
   */
  protected FragmentCustomerAttendanceAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppbarBinding appbar, BezelImageView customerIcon,
      FrameLayout flAttending, FrameLayout flNotAttending, ImageView ivAttending,
      ImageView ivNotAttending, ConstraintLayout mainContent,
      FrameLayout progressCustomerAttendance, TextView tvCustomerAffiliation,
      TextView tvCustomerName, TextView tvCustomerTitle, TextView tvSelectedCustomerLabel,
      View vBottomSeparator, View vMiddleSeparator, View vTopSeparator) {
    // The base class must be set up before the contained binding is registered below.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    // Registers appbar as contained in this binding, so a rebind request from appbar is routed
    // through this binding instead of being scheduled on its own.
    setContainedBinding(this.appbar);
    this.customerIcon = customerIcon;
    this.flAttending = flAttending;
    this.flNotAttending = flNotAttending;
    this.ivAttending = ivAttending;
    this.ivNotAttending = ivNotAttending;
    this.mainContent = mainContent;
    this.progressCustomerAttendance = progressCustomerAttendance;
    this.tvCustomerAffiliation = tvCustomerAffiliation;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerTitle = tvCustomerTitle;
    this.tvSelectedCustomerLabel = tvSelectedCustomerLabel;
    this.vBottomSeparator = vBottomSeparator;
    this.vMiddleSeparator = vMiddleSeparator;
    this.vTopSeparator = vTopSeparator;
  }

  @NonNull
  public static FragmentCustomerAttendanceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so binding adapters come from whatever component
    // DataBindingUtil currently holds as default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to Data Binding library classes
   * if Data Binding is not enabled.
   * Use the other version of this method which receives DataBindingComponent instance
   * as parameter instead
   */
  @Deprecated
  @NonNull
  public static FragmentCustomerAttendanceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentCustomerAttendanceAddBinding>inflateInternal(inflater, R.layout.fragment_customer_attendance_add, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomerAttendanceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to Data Binding library classes
   * if Data Binding is not enabled.
   * Use the other version of this method which receives DataBindingComponent instance
   * as parameter instead
   */
  @Deprecated
  @NonNull
  public static FragmentCustomerAttendanceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentCustomerAttendanceAddBinding>inflateInternal(inflater, R.layout.fragment_customer_attendance_add, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_customer_attendance_add, because the result is
   * cast to this binding type.
   */
  public static FragmentCustomerAttendanceAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to Data Binding library classes
   * if Data Binding is not enabled.
   * Use the other version of this method which receives DataBindingComponent instance
   * as parameter instead
   */
  @Deprecated
  public static FragmentCustomerAttendanceAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the base class builds, and the cast relies on that being
    // this type.
    return (FragmentCustomerAttendanceAddBinding)bind(component, view, R.layout.fragment_customer_attendance_add);
  }
}
