/*
 * Typed view holder for the assessment question screen with choices. It holds the included
 * question title binding, a RecyclerView and a LinearLayout as final fields. The inflate and bind
 * overloads without a component use DataBindingUtil's default component. All of them reach
 * inflateInternal or ViewDataBinding.bind with this layout's resource id. The concrete subclass
 * passes the located views to the protected constructor.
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

public abstract class FragmentAssessmentChoiceBinding extends ViewDataBinding {
  @NonNull
  public final QuestionTitleLayoutBinding questionTitleLayout;

  @NonNull
  public final RecyclerView recycler;

  /**
   * This field is a LinearLayout inside the layout. It has nothing to do with the ViewGroup root
   * parameter of the inflate methods, which is the parent container.
   */
  @NonNull
  public final LinearLayout root;

  protected FragmentAssessmentChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QuestionTitleLayoutBinding questionTitleLayout, RecyclerView recycler,
      LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionTitleLayout = questionTitleLayout;
    // Makes the question title a child binding of this one. It must follow the assignment above,
    // since it reads the field.
    setContainedBinding(this.questionTitleLayout);
    this.recycler = recycler;
    this.root = root;
  }

  @NonNull
  public static FragmentAssessmentChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent only supplies layout params and the view is not
    // added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAssessmentChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAssessmentChoiceBinding>inflateInternal(inflater, R.layout.fragment_assessment_choice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAssessmentChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAssessmentChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned view still has to be added to a container by the
    // caller.
    return ViewDataBinding.<FragmentAssessmentChoiceBinding>inflateInternal(inflater, R.layout.fragment_assessment_choice, null, false, component);
  }

  public static FragmentAssessmentChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentAssessmentChoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when the view is the root of a tree inflated from this layout resource.
    return (FragmentAssessmentChoiceBinding)bind(component, view, R.layout.fragment_assessment_choice);
  }
}
