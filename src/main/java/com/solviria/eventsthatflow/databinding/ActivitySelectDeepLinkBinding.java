/*
 * Exposes the views of the activity_select_deep_link layout as fields: a FrameLayout, a
 * RecyclerView and an included app bar binding. It also provides static inflate and bind factories
 * for that layout. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_select_deep_link. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The protected constructor stores the views found by a
 * subclass and links the app bar binding as a contained child.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solviria.eventsthatflow.R;

/**
 * Abstract; callers get instances from the static factories, which return the concrete subclass
 * that finds each view.
 */
public abstract class ActivitySelectDeepLinkBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Binding of the app bar include rather than a view.
   */
  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final RecyclerView listViewSelectDeepLinkList;

  protected ActivitySelectDeepLinkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, AppbarBinding includeAppBar,
      RecyclerView listViewSelectDeepLinkList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.includeAppBar = includeAppBar;
    // Links the app bar binding to this one as a contained binding.
    setContainedBinding(this.includeAppBar);
    this.listViewSelectDeepLinkList = listViewSelectDeepLinkList;
  }

  @NonNull
  public static ActivitySelectDeepLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the tree is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectDeepLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectDeepLinkBinding>inflateInternal(inflater, R.layout.activity_select_deep_link, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectDeepLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectDeepLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectDeepLinkBinding>inflateInternal(inflater, R.layout.activity_select_deep_link, null, false, component);
  }

  @NonNull
  public static ActivitySelectDeepLinkBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_select_deep_link, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectDeepLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is resolved for R.layout.activity_select_deep_link.
    return (ActivitySelectDeepLinkBinding)bind(component, view, R.layout.activity_select_deep_link);
  }
}
