/*
 * Holds the date picker layout's three views as final fields: a WrappingGridView for the calendar
 * grid, the top ConstraintLayout and a bottom divider View. It also offers static inflate and bind
 * entry points. Every overload without a component fills in DataBindingUtil's default one and
 * forwards to a deprecated overload. That overload calls inflateInternal, or ViewDataBinding's
 * bind, with R.layout.fragment_date_picker. A concrete subclass supplies the resolved views
 * through the protected constructor.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.WrappingGridView;

public abstract class FragmentDatePickerBinding extends ViewDataBinding {
  @NonNull
  public final WrappingGridView calGridView;

  /**
   * The subclass fills this with slot 0 of its bindings, the layout's top view. It is not the root
   * parameter of the inflate overloads, which is the parent ViewGroup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View vBottomLine;

  /**
   * Stores the views in the order the subclass passes them; nothing is looked up here.
   */
  protected FragmentDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WrappingGridView calGridView, ConstraintLayout root, View vBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calGridView = calGridView;
    this.root = root;
    this.vBottomLine = vBottomLine;
  }

  @NonNull
  public static FragmentDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; the returned binding is
    // typed by the type argument.
    return ViewDataBinding.<FragmentDatePickerBinding>inflateInternal(inflater, R.layout.fragment_date_picker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the view detached, with no parent layout params.
    return ViewDataBinding.<FragmentDatePickerBinding>inflateInternal(inflater, R.layout.fragment_date_picker, null, false, component);
  }

  public static FragmentDatePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDatePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of fragment_date_picker; the cast to this type relies on that.
    return (FragmentDatePickerBinding)bind(component, view, R.layout.fragment_date_picker);
  }
}
