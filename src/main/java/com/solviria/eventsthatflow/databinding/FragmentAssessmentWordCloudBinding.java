/*
 * Holds final, typed references to the views of the word-cloud assessment layout: an add button, a
 * text input, a flexbox tag container, a counter, a label, a divider line and a nested
 * question-title binding. It also offers static factories that produce it. The inflate overloads
 * without a component pass DataBindingUtil's default component to the variants that call
 * ViewDataBinding.inflateInternal with R.layout.fragment_assessment_word_cloud. The bind overloads
 * wrap a view already inflated from that layout. The subclass constructor fills each field once,
 * so callers can read the references but cannot replace them.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.solviria.eventsthatflow.R;

public abstract class FragmentAssessmentWordCloudBinding extends ViewDataBinding {
  @NonNull
  public final Button btnWordCloudAssessmentAdd;

  @NonNull
  public final EditText etWordCloudAssessmentInput;

  @NonNull
  public final FlexboxLayout flWordCloudAssessmentTagContainer;

  /**
   * This field holds the binding of the included question title layout, not a plain view, so that
   * layout's own views are reached through its fields.
   */
  @NonNull
  public final QuestionTitleLayoutBinding questionTitleLayout;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvWordCloudAssessmentCounter;

  @NonNull
  public final TextView tvWordCloudAssessmentLabel;

  @NonNull
  public final View viewWordCloudAssessmentLine;

  protected FragmentAssessmentWordCloudBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnWordCloudAssessmentAdd, EditText etWordCloudAssessmentInput,
      FlexboxLayout flWordCloudAssessmentTagContainer,
      QuestionTitleLayoutBinding questionTitleLayout, LinearLayout root,
      TextView tvWordCloudAssessmentCounter, TextView tvWordCloudAssessmentLabel,
      View viewWordCloudAssessmentLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWordCloudAssessmentAdd = btnWordCloudAssessmentAdd;
    this.etWordCloudAssessmentInput = etWordCloudAssessmentInput;
    this.flWordCloudAssessmentTagContainer = flWordCloudAssessmentTagContainer;
    this.questionTitleLayout = questionTitleLayout;
    // Registering the nested binding as contained means a rebind requested inside the included
    // layout is forwarded to this binding instead of being scheduled on its own.
    setContainedBinding(this.questionTitleLayout);
    this.root = root;
    this.tvWordCloudAssessmentCounter = tvWordCloudAssessmentCounter;
    this.tvWordCloudAssessmentLabel = tvWordCloudAssessmentLabel;
    this.viewWordCloudAssessmentLine = viewWordCloudAssessmentLine;
  }

  @NonNull
  public static FragmentAssessmentWordCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAssessmentWordCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A null parent is allowed. With attachToParent false, the inflated root is not added to
    // parent, which then only supplies layout parameters.
    return ViewDataBinding.<FragmentAssessmentWordCloudBinding>inflateInternal(inflater, R.layout.fragment_assessment_word_cloud, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentAssessmentWordCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAssessmentWordCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is inflated detached and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<FragmentAssessmentWordCloudBinding>inflateInternal(inflater, R.layout.fragment_assessment_word_cloud, null, false, component);
  }

  public static FragmentAssessmentWordCloudBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAssessmentWordCloudBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding class to build for the view. The cast holds
    // only for a view inflated from fragment_assessment_word_cloud.
    return (FragmentAssessmentWordCloudBinding)bind(component, view, R.layout.fragment_assessment_word_cloud);
  }
}
