/*
 * Gives typed access to the views of the fragment_assessment_image layout: the included
 * question-title binding, the root LinearLayout and the image RecyclerView. Instances come from
 * inflate, which builds a new view tree, or from bind, which wraps a tree that already exists.
 * Each overload without a component argument passes DataBindingUtil's default component to the
 * overload that takes one.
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

public abstract class FragmentAssessmentImageBinding extends ViewDataBinding {
  @NonNull
  public final QuestionTitleLayoutBinding questionTitleLayout;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvAssessmentImages;

  protected FragmentAssessmentImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QuestionTitleLayoutBinding questionTitleLayout, LinearLayout root,
      RecyclerView rvAssessmentImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionTitleLayout = questionTitleLayout;
    // Registers this binding as the container of the included title binding, so a rebind the title
    // layout requests is routed through this binding.
    setContainedBinding(this.questionTitleLayout);
    this.root = root;
    this.rvAssessmentImages = rvAssessmentImages;
  }

  @NonNull
  public static FragmentAssessmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssessmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under the given parent, attaching it only when attachToRoot is true, and
    // returns the binding tied to the new root view.
    return ViewDataBinding.<FragmentAssessmentImageBinding>inflateInternal(inflater, R.layout.fragment_assessment_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAssessmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssessmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is built with no parent and is not attached, so the caller must add it to a
    // container itself.
    return ViewDataBinding.<FragmentAssessmentImageBinding>inflateInternal(inflater, R.layout.fragment_assessment_image, null, false, component);
  }

  public static FragmentAssessmentImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAssessmentImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_assessment_image; the cast narrows the general binding
    // that the base lookup returns.
    return (FragmentAssessmentImageBinding)bind(component, view, R.layout.fragment_assessment_image);
  }
}
