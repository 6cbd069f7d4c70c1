/*
 * Typed view holder for the free-text assessment question screen. It holds the included question
 * title binding, a LinearLayout and an EditText for the answer as final fields. The static inflate
 * and bind overloads without a component add DataBindingUtil's default component. They then use
 * inflateInternal or ViewDataBinding.bind with this layout's resource id. The concrete subclass
 * provides the located views through the protected constructor.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public abstract class FragmentAssessmentFreeTextBinding extends ViewDataBinding {
  @NonNull
  public final QuestionTitleLayoutBinding questionTitleLayout;

  /**
   * Unrelated to the ViewGroup root parameter of the static inflate methods, which is the parent
   * container.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText text;

  protected FragmentAssessmentFreeTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QuestionTitleLayoutBinding questionTitleLayout, LinearLayout root,
      EditText text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionTitleLayout = questionTitleLayout;
    // Registers the question title as a child binding once the field is set, so its pending work
    // is run from this binding.
    setContainedBinding(this.questionTitleLayout);
    this.root = root;
    this.text = text;
  }

  @NonNull
  public static FragmentAssessmentFreeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only provides layout params, and the caller adds the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAssessmentFreeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAssessmentFreeTextBinding>inflateInternal(inflater, R.layout.fragment_assessment_free_text, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAssessmentFreeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAssessmentFreeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching. The returned view has no container until the caller
    // adds it.
    return ViewDataBinding.<FragmentAssessmentFreeTextBinding>inflateInternal(inflater, R.layout.fragment_assessment_free_text, null, false, component);
  }

  public static FragmentAssessmentFreeTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentAssessmentFreeTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from this layout resource, or the cast to this
    // type fails.
    return (FragmentAssessmentFreeTextBinding)bind(component, view, R.layout.fragment_assessment_free_text);
  }
}
