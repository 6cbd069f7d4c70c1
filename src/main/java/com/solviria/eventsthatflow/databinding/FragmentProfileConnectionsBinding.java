/*
 * Exposes the views of the profile connections screen as public final fields, and provides static
 * factories that either inflate that layout or wrap a view tree that is already inflated. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads. Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_profile_connections and cast the result to this type. A concrete subclass
 * fills the fields through the protected constructor. The appBarLayout field is itself a binding
 * for an included layout, not a view.
 */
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
import com.solviria.eventsthatflow.ui.widget.EmptyView;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Abstract, so callers only get an instance through inflate or bind, which return the subclass
 * instance registered for this layout.
 */
public abstract class FragmentProfileConnectionsBinding extends ViewDataBinding {
  /**
   * Holds the child binding of the included app bar layout; callers reach its views through its
   * own fields.
   */
  @NonNull
  public final AppbarSearchFilterBinding appBarLayout;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final CoordinatorLayout fragmentContainer;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final AppProgressBar progress;

  @NonNull
  public final ShimmerLayout shimmer;

  @NonNull
  public final AppSmartTabLayout tabLayout;

  @NonNull
  public final CardView tabWrapper;

  /**
   * _localFieldCount tells the superclass how many observable fields to track; the subclass passes
   * 1 here, for the included app bar binding.
   */
  protected FragmentProfileConnectionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppbarSearchFilterBinding appBarLayout, LinearLayout content,
      EmptyView emptyView, CoordinatorLayout fragmentContainer, CoordinatorLayout mainContent,
      ViewPager pager, AppProgressBar progress, ShimmerLayout shimmer, AppSmartTabLayout tabLayout,
      CardView tabWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    // Makes this binding the container of the included binding, so a rebind requested by the app
    // bar layout is scheduled through this parent.
    setContainedBinding(this.appBarLayout);
    this.content = content;
    this.emptyView = emptyView;
    this.fragmentContainer = fragmentContainer;
    this.mainContent = mainContent;
    this.pager = pager;
    this.progress = progress;
    this.shimmer = shimmer;
    this.tabLayout = tabLayout;
    this.tabWrapper = tabWrapper;
  }

  @NonNull
  public static FragmentProfileConnectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root; root also
    // supplies the layout params used when it is inflated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileConnectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which binding class inflateInternal creates, so this cast only holds
    // while the layout maps to this class.
    return ViewDataBinding.<FragmentProfileConnectionsBinding>inflateInternal(inflater, R.layout.fragment_profile_connections, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileConnectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileConnectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root element's layout params are not
    // resolved against any container.
    return ViewDataBinding.<FragmentProfileConnectionsBinding>inflateInternal(inflater, R.layout.fragment_profile_connections, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from fragment_profile_connections.
   */
  public static FragmentProfileConnectionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileConnectionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The casted result comes from the binding registered for this layout id.
    return (FragmentProfileConnectionsBinding)bind(component, view, R.layout.fragment_profile_connections);
  }
}
