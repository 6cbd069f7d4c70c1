/*
 * Exposes the views of the activity_material_assessment layout as typed fields, and offers static
 * entry points that either inflate that layout or attach to a view already inflated from it. Each
 * entry point ends in a ViewDataBinding helper that builds the concrete binding, and that
 * binding's constructor fills these fields once. The two included layouts are held as their own
 * bindings and registered as children of this one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;

/**
 * Abstract, so callers hold this type while the layout-specific subclass supplies the rebinding
 * logic. Every field is final and is set only in the constructor.
 */
public abstract class ActivityMaterialAssessmentBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  /**
   * Holds the binding of an included layout rather than a plain view, so the views inside the
   * include are reached through its own fields.
   */
  @NonNull
  public final AssessmentCounterLayoutBinding assessmentCounterLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppProgressBar progress;

  protected ActivityMaterialAssessmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton, AssessmentCounterLayoutBinding assessmentCounterLayout,
      FrameLayout fragmentContainer, AppbarBinding includeAppBar, LinearLayout linearLayout,
      AppProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.assessmentCounterLayout = assessmentCounterLayout;
    // Registers the include as a child binding, so a rebind the child requests is routed through
    // this binding. includeAppBar is registered the same way below.
    setContainedBinding(this.assessmentCounterLayout);
    this.fragmentContainer = fragmentContainer;
    this.includeAppBar = includeAppBar;
    setContainedBinding(this.includeAppBar);
    this.linearLayout = linearLayout;
    this.progress = progress;
  }

  /**
   * The non-deprecated overloads pass DataBindingUtil's default component, so callers need not
   * supply one. attachToRoot decides whether the inflated tree is added to root.
   */
  @NonNull
  public static ActivityMaterialAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMaterialAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMaterialAssessmentBinding>inflateInternal(inflater, R.layout.activity_material_assessment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMaterialAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMaterialAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view comes back detached and no parent
    // layout params are applied to it.
    return ViewDataBinding.<ActivityMaterialAssessmentBinding>inflateInternal(inflater, R.layout.activity_material_assessment, null, false, component);
  }

  public static ActivityMaterialAssessmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMaterialAssessmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the library pick the binding class for this layout. The cast
    // relies on that class extending this one.
    return (ActivityMaterialAssessmentBinding)bind(component, view, R.layout.activity_material_assessment);
  }
}
