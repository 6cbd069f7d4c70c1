/*
 * Gives typed access to the views of the fragment_assessment_scale layout: an included question
 * title, a recycler, a container, three text labels and a Group that spans labels. Instances come
 * from inflate, which builds a new view tree, or from bind, which wraps a tree that already
 * exists. Each overload without a component argument passes DataBindingUtil's default component to
 * the overload that takes one. The field named root holds a ConstraintLayout and is not the root
 * of the layout.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solviria.eventsthatflow.R;

public abstract class FragmentAssessmentScaleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final Group labelGroup;

  @NonNull
  public final TextView labelLast;

  @NonNull
  public final TextView labelSelect;

  @NonNull
  public final QuestionTitleLayoutBinding questionTitleLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Protected so that only the subclass that maps the inflated tree supplies these views; the
   * arguments are stored as given.
   */
  protected FragmentAssessmentScaleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, TextView labelFirst, Group labelGroup,
      TextView labelLast, TextView labelSelect, QuestionTitleLayoutBinding questionTitleLayout,
      RecyclerView recycler, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.labelFirst = labelFirst;
    this.labelGroup = labelGroup;
    this.labelLast = labelLast;
    this.labelSelect = labelSelect;
    this.questionTitleLayout = questionTitleLayout;
    // Makes this binding the container of the title binding, so the title's rebind requests run
    // through this binding.
    setContainedBinding(this.questionTitleLayout);
    this.recycler = recycler;
    this.root = root;
  }

  @NonNull
  public static FragmentAssessmentScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssessmentScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under the given parent, attaching only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<FragmentAssessmentScaleBinding>inflateInternal(inflater, R.layout.fragment_assessment_scale, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAssessmentScaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssessmentScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used and nothing is attached; the caller must place the returned root view.
    return ViewDataBinding.<FragmentAssessmentScaleBinding>inflateInternal(inflater, R.layout.fragment_assessment_scale, null, false, component);
  }

  public static FragmentAssessmentScaleBinding bind(@NonNull View view) {
    // Same as the two-argument form, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAssessmentScaleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_assessment_scale; the cast narrows the general
    // binding.
    return (FragmentAssessmentScaleBinding)bind(component, view, R.layout.fragment_assessment_scale);
  }
}
