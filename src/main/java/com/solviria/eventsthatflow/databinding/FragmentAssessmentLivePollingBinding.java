/*
 * Gives typed access to the views of the fragment_assessment_live_polling layout: an app bar with
 * two toolbars, an included counter binding, a fragment container, an action button and a progress
 * bar. Instances come from inflate, which builds a new view tree, or from bind, which wraps a tree
 * that already exists. Each overload without a component argument passes DataBindingUtil's default
 * component to the overload that takes one. Only the included counter binding is linked to this
 * binding for rebinds; every other field is a plain view reference.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.component.material.livepolling.LivePollingAppToolbar;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;

public abstract class FragmentAssessmentLivePollingBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final AssessmentCounterLayoutBinding assessmentCounterLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppProgressBar progress;

  @NonNull
  public final LivePollingAppToolbar toolbar;

  /**
   * Protected so that only the subclass that maps the inflated tree supplies these views; each
   * argument is stored unchanged.
   */
  protected FragmentAssessmentLivePollingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton, AppBarLayout appBar, Toolbar appToolbar,
      AssessmentCounterLayoutBinding assessmentCounterLayout, FrameLayout fragmentContainer,
      LinearLayout linearLayout, AppProgressBar progress, LivePollingAppToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.appBar = appBar;
    this.appToolbar = appToolbar;
    this.assessmentCounterLayout = assessmentCounterLayout;
    // Makes this binding the container of the counter binding, so a rebind the counter requests is
    // run through this binding.
    setContainedBinding(this.assessmentCounterLayout);
    this.fragmentContainer = fragmentContainer;
    this.linearLayout = linearLayout;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentAssessmentLivePollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssessmentLivePollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under the given parent, attaching it only when attachToRoot is true, and
    // returns the binding for the new root.
    return ViewDataBinding.<FragmentAssessmentLivePollingBinding>inflateInternal(inflater, R.layout.fragment_assessment_live_polling, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAssessmentLivePollingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssessmentLivePollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree with no parent and does not attach it; the caller adds the root view to a
    // container.
    return ViewDataBinding.<FragmentAssessmentLivePollingBinding>inflateInternal(inflater, R.layout.fragment_assessment_live_polling, null, false, component);
  }

  public static FragmentAssessmentLivePollingBinding bind(@NonNull View view) {
    // Same as the two-argument form, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAssessmentLivePollingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_assessment_live_polling; the cast narrows the general
    // binding that the base lookup returns.
    return (FragmentAssessmentLivePollingBinding)bind(component, view, R.layout.fragment_assessment_live_polling);
  }
}
