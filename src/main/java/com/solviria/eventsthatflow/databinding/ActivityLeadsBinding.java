/*
 * Exposes the views of the activity_leads layout as final fields and offers static factories that
 * either inflate that layout or attach to a view that is already inflated. Each factory without a
 * component argument forwards to its deprecated twin, passing DataBindingUtil's default component.
 * Those twins hand the layout id to ViewDataBinding, which builds the concrete subclass and passes
 * the views it found up through the protected constructor. The included app bar is held as its own
 * binding rather than as a view, and is linked as a child so that refresh and lifecycle calls can
 * reach it.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solviria.eventsthatflow.R;

/**
 * Binding for R.layout.activity_leads: each public field is a view of that layout, found when it is mapped.
 */
public abstract class ActivityLeadsBinding extends ViewDataBinding {
  /**
   * Binding of the included app bar layout, not a view; the app bar's own views are reached
   * through this object.
   */
  @NonNull
  public final com.solviria.eventsthatflow.databinding.AppbarSearchFilterBinding appBar;

  @NonNull
  public final com.solviria.eventsthatflow.ui.widget.AppProgressBar progressLead;

  @NonNull
  public final com.solviria.eventsthatflow.ui.widget.AppSmartTabLayout tabLayoutLeadsCategory;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPagerLeadsCategory;

  @NonNull
  public final android.view.View vTabLayoutLeadsUnderline;

  /**
   * Receives views the subclass has already located, so the argument order must match the order in
   * which the subclass casts its slots. setContainedBinding marks the app bar binding as a child
   * of this one instead of a separate root.
   */
  protected ActivityLeadsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.solviria.eventsthatflow.databinding.AppbarSearchFilterBinding appBar, com.solviria.eventsthatflow.ui.widget.AppProgressBar progressLead, com.solviria.eventsthatflow.ui.widget.AppSmartTabLayout tabLayoutLeadsCategory, androidx.viewpager.widget.ViewPager viewPagerLeadsCategory, android.view.View vTabLayoutLeadsUnderline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    setContainedBinding(this.appBar);
    this.progressLead = progressLead;
    this.tabLayoutLeadsCategory = tabLayoutLeadsCategory;
    this.viewPagerLeadsCategory = viewPagerLeadsCategory;
    this.vTabLayoutLeadsUnderline = vTabLayoutLeadsUnderline;
  }

  @NonNull
  public static ActivityLeadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Public entry point: the same inflation as the four-argument form, using the default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLeadsBinding>inflateInternal(inflater, R.layout.activity_leads, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLeadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the returned view is not added to any parent.
    return ViewDataBinding.<ActivityLeadsBinding>inflateInternal(inflater, R.layout.activity_leads, null, false, component);
  }

  public static ActivityLeadsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLeadsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_leads layout, because the layout id
    // passed here selects which binding class is built.
    return (ActivityLeadsBinding)bind(component, view, R.layout.activity_leads);
  }
}
