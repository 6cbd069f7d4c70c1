package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.AppSmartTabLayout;

/**
 * Abstract binding for fragment_customer_attendance. appBar is the nested binding of the included
 * appbar_search_filter layout.
 */
public abstract class FragmentCustomerAttendanceBinding extends ViewDataBinding {
  @NonNull
  public final AppbarSearchFilterBinding appBar;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CoordinatorLayout fragmentContainer;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final AppProgressBar progressCustomerAttendance;

  @NonNull
  public final AppSmartTabLayout tabLayoutCustomerAttendanceCategory;

  @NonNull
  public final CardView tabWrapper;

  @NonNull
  public final ViewPager viewPagerCustomerAttendanceCategory;

  /**
   * Arguments must follow this order. fragmentContainer and mainContent are both
   * CoordinatorLayouts, so swapping them compiles but binds the wrong view.
   */
  protected FragmentCustomerAttendanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppbarSearchFilterBinding appBar, LinearLayout content,
      CoordinatorLayout fragmentContainer, CoordinatorLayout mainContent,
      AppProgressBar progressCustomerAttendance,
      AppSmartTabLayout tabLayoutCustomerAttendanceCategory, CardView tabWrapper,
      ViewPager viewPagerCustomerAttendanceCategory) {
    // The base class must be set up before the contained binding is registered below.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    // Registers appBar as contained in this binding, so a rebind request from appBar is routed
    // through this binding.
    setContainedBinding(this.appBar);
    this.content = content;
    this.fragmentContainer = fragmentContainer;
    this.mainContent = mainContent;
    this.progressCustomerAttendance = progressCustomerAttendance;
    this.tabLayoutCustomerAttendanceCategory = tabLayoutCustomerAttendanceCategory;
    this.tabWrapper = tabWrapper;
    this.viewPagerCustomerAttendanceCategory = viewPagerCustomerAttendanceCategory;
  }

  @NonNull
  public static FragmentCustomerAttendanceBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentCustomerAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentCustomerAttendanceBinding>inflateInternal(inflater, R.layout.fragment_customer_attendance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomerAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentCustomerAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentCustomerAttendanceBinding>inflateInternal(inflater, R.layout.fragment_customer_attendance, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_customer_attendance, because the result is cast
   * to this binding type.
   */
  public static FragmentCustomerAttendanceBinding bind(@NonNull View view) {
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
  public static FragmentCustomerAttendanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the base class builds, and the cast relies on that being
    // this type.
    return (FragmentCustomerAttendanceBinding)bind(component, view, R.layout.fragment_customer_attendance);
  }
}
