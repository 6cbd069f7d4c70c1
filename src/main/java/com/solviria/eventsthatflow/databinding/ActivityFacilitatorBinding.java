/*
 * Gives typed access to the views of the activity_facilitator layout: avatar, background, name,
 * email and biography, the root CoordinatorLayout, and the included app bar as its own
 * AppbarBinding. The static inflate and bind methods pass the layout id to ViewDataBinding, which
 * creates the concrete binding and feeds the mapped views into the protected constructor; the
 * overloads without a component use DataBindingUtil's default component.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.BezelImageView;

public abstract class ActivityFacilitatorBinding extends ViewDataBinding {
  @NonNull
  public final BezelImageView avatar;

  @NonNull
  public final View background;

  @NonNull
  public final TextView biography;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * Parameters after the first three follow the fields in alphabetical order, and the implementing
   * class passes views by that position, so a reordered list would put views in the wrong fields
   * or fail a cast.
   */
  protected ActivityFacilitatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BezelImageView avatar, View background, TextView biography, TextView email, TextView fullName,
      AppbarBinding includeAppBar, CoordinatorLayout mainContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.background = background;
    this.biography = biography;
    this.email = email;
    this.fullName = fullName;
    this.includeAppBar = includeAppBar;
    // Marks this binding as the container of the app bar binding, so the child is treated as part
    // of this layout.
    setContainedBinding(this.includeAppBar);
    this.mainContent = mainContent;
  }

  @NonNull
  public static ActivityFacilitatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFacilitatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFacilitatorBinding>inflateInternal(inflater, R.layout.activity_facilitator, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFacilitatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFacilitatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated tree stands alone until the caller adds
    // it, for example with setContentView on getRoot().
    return ViewDataBinding.<ActivityFacilitatorBinding>inflateInternal(inflater, R.layout.activity_facilitator, null, false, component);
  }

  public static ActivityFacilitatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFacilitatorBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or creates the binding for a view already inflated from activity_facilitator; the
    // cast assumes view is that layout's root.
    return (ActivityFacilitatorBinding)bind(component, view, R.layout.activity_facilitator);
  }
}
