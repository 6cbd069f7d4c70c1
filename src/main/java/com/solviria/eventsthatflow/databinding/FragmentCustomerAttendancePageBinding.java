/*
 * Exposes the four views of the customer attendance page layout as final fields: a RecyclerView,
 * an EmptyView, a ShimmerLayout and a LinearLayout of placeholder content. It also offers static
 * entry points that either inflate that layout or bind a view that is already inflated. Every
 * inflate overload without a component passes DataBindingUtil's default component down to one of
 * the two overloads that call inflateInternal with R.layout.fragment_customer_attendance_page. The
 * bind pair works the same way through ViewDataBinding's bind. The class is abstract with a
 * protected constructor, so instances come from a concrete subclass that resolves the views and
 * passes them in.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.EmptyView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public abstract class FragmentCustomerAttendancePageBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyStateCustomerAttendanceList;

  @NonNull
  public final LinearLayout fakeContentCustomerAttendanceList;

  @NonNull
  public final RecyclerView recyclerListCustomerAttendance;

  @NonNull
  public final ShimmerLayout shimmerCustomerAttendanceList;

  /**
   * The constructor resolves nothing itself; it stores the references it receives. The subclass
   * must pass them in this parameter order.
   */
  protected FragmentCustomerAttendancePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyView emptyStateCustomerAttendanceList,
      LinearLayout fakeContentCustomerAttendanceList, RecyclerView recyclerListCustomerAttendance,
      ShimmerLayout shimmerCustomerAttendanceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateCustomerAttendanceList = emptyStateCustomerAttendanceList;
    this.fakeContentCustomerAttendanceList = fakeContentCustomerAttendanceList;
    this.recyclerListCustomerAttendance = recyclerListCustomerAttendance;
    this.shimmerCustomerAttendanceList = shimmerCustomerAttendanceList;
  }

  @NonNull
  public static FragmentCustomerAttendancePageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, so this overload and the three-argument one behave
    // like the deprecated overloads called with that component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCustomerAttendancePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerAttendancePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and attaches it only when attachToRoot is
    // true; the type argument fixes the returned binding type.
    return ViewDataBinding.<FragmentCustomerAttendancePageBinding>inflateInternal(inflater, R.layout.fragment_customer_attendance_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerAttendancePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view gets no layout params from
    // a parent and stays detached until the caller adds it.
    return ViewDataBinding.<FragmentCustomerAttendancePageBinding>inflateInternal(inflater, R.layout.fragment_customer_attendance_page, null, false, component);
  }

  public static FragmentCustomerAttendancePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomerAttendancePageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of fragment_customer_attendance_page; a view from another
    // layout yields no binding of this type.
    return (FragmentCustomerAttendancePageBinding)bind(component, view, R.layout.fragment_customer_attendance_page);
  }
}
