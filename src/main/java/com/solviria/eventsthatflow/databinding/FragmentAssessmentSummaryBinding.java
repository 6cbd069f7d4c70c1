/*
 * Gives typed access to the two views of the fragment_assessment_summary layout: a RecyclerView
 * and the root LinearLayout. Instances come from inflate, which builds a new view tree, or from
 * bind, which wraps an existing one; each overload without a component argument passes
 * DataBindingUtil's default component. No included binding is linked here.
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

public abstract class FragmentAssessmentSummaryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout root;

  /**
   * Protected so that only the subclass that maps the inflated tree supplies the two views.
   */
  protected FragmentAssessmentSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler, LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.root = root;
  }

  @NonNull
  public static FragmentAssessmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssessmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under the given parent, attaching only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<FragmentAssessmentSummaryBinding>inflateInternal(inflater, R.layout.fragment_assessment_summary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAssessmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssessmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used and the view is not attached; the caller places the root.
    return ViewDataBinding.<FragmentAssessmentSummaryBinding>inflateInternal(inflater, R.layout.fragment_assessment_summary, null, false, component);
  }

  public static FragmentAssessmentSummaryBinding bind(@NonNull View view) {
    // Same as the two-argument form, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAssessmentSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_assessment_summary; the cast narrows the general
    // binding.
    return (FragmentAssessmentSummaryBinding)bind(component, view, R.layout.fragment_assessment_summary);
  }
}
