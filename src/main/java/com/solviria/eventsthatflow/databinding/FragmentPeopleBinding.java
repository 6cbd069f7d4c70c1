/*
 * Gives fragment_people's views typed fields, including the binding of the included
 * appbar_search_filter layout, and offers static factories that inflate the layout or bind an
 * existing tree. Every inflate path ends in inflateInternal with R.layout.fragment_people, which
 * returns the concrete binding; bind wraps a view already built from that layout. The protected
 * constructor stores the views found by the subclass and registers the app bar binding as
 * contained, so the two bind together.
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
 * Binding for R.layout.fragment_people: each public field is a view of that layout, found when it is mapped.
 */
public abstract class FragmentPeopleBinding extends ViewDataBinding {
  @NonNull
  public final com.solviria.eventsthatflow.databinding.AppbarSearchFilterBinding appBar;

  @NonNull
  public final android.widget.LinearLayout content;

  @NonNull
  public final com.solviria.eventsthatflow.ui.widget.EmptyView emptyView;

  @NonNull
  public final androidx.viewpager.widget.ViewPager pager;

  @NonNull
  public final io.supercharge.shimmerlayout.ShimmerLayout progressContent;

  @NonNull
  public final com.solviria.eventsthatflow.ui.widget.AppSmartTabLayout tabLayout;

  @NonNull
  public final android.widget.FrameLayout tabWrapper;

  protected FragmentPeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.solviria.eventsthatflow.databinding.AppbarSearchFilterBinding appBar, android.widget.LinearLayout content, com.solviria.eventsthatflow.ui.widget.EmptyView emptyView, androidx.viewpager.widget.ViewPager pager, io.supercharge.shimmerlayout.ShimmerLayout progressContent, com.solviria.eventsthatflow.ui.widget.AppSmartTabLayout tabLayout, android.widget.FrameLayout tabWrapper) {
    // The parameters are in field-name order, and the subclass maps its slots onto them, for
    // example appBar from slot 1 and tabWrapper from slot 3.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    // Must come after the assignment, because it registers the stored appBar. It links appBar to
    // this binding so its pending work runs from this binding's executeBindings.
    setContainedBinding(this.appBar);
    this.content = content;
    this.emptyView = emptyView;
    this.pager = pager;
    this.progressContent = progressContent;
    this.tabLayout = tabLayout;
    this.tabWrapper = tabWrapper;
  }

  @NonNull
  public static FragmentPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. The tree is attached to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPeopleBinding>inflateInternal(inflater, R.layout.fragment_people, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached tree with no parent layout params.
    return ViewDataBinding.<FragmentPeopleBinding>inflateInternal(inflater, R.layout.fragment_people, null, false, component);
  }

  public static FragmentPeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPeopleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_people, since the result is cast to this type.
    return (FragmentPeopleBinding)bind(component, view, R.layout.fragment_people);
  }
}
