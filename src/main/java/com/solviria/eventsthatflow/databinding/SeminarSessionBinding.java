/*
 * Exposes the four TextViews of the seminar_session layout as public final fields. It also offers
 * static ways to inflate that layout or to bind an existing view to it. Each overload without a
 * component fills in DataBindingUtil's default component and forwards to the deprecated
 * Object-typed overload. That overload calls ViewDataBinding.inflateInternal or bind with
 * R.layout.seminar_session. The constructor is protected and only stores the views it is given, so
 * instances come from a subclass such as SeminarSessionBindingImpl through those calls.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public abstract class SeminarSessionBinding extends ViewDataBinding {
  @NonNull
  public final TextView sessionLocation;

  @NonNull
  public final TextView sessionName;

  @NonNull
  public final TextView sessionTime;

  @NonNull
  public final TextView sessionTitle;

  /**
   * The TextViews arrive in the order location, name, time, title, which is not their order in the
   * layout, so a subclass must cast and pass them in exactly this order.
   */
  protected SeminarSessionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView sessionLocation, TextView sessionName, TextView sessionTime, TextView sessionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sessionLocation = sessionLocation;
    this.sessionName = sessionName;
    this.sessionTime = sessionTime;
    this.sessionTitle = sessionTitle;
  }

  @NonNull
  public static SeminarSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated layout is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *             type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static SeminarSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SeminarSessionBinding>inflateInternal(inflater, R.layout.seminar_session, root, attachToRoot, component);
  }

  @NonNull
  public static SeminarSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *             type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static SeminarSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the returned root view is detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<SeminarSessionBinding>inflateInternal(inflater, R.layout.seminar_session, null, false, component);
  }

  public static SeminarSessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *             type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static SeminarSessionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a seminar_session layout, since the generic bind result is cast
    // to this type.
    return (SeminarSessionBinding)bind(component, view, R.layout.seminar_session);
  }
}
