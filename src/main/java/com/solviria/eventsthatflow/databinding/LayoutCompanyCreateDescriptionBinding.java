/*
 * Declares the typed views of layout_company_create_description and the static calls that inflate
 * or bind that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated forms, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_company_create_description. A
 * subclass finds the views and passes them to the constructor, which stores them in final fields.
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
 * Binding for R.layout.layout_company_create_description: each public field is a view of that layout, found when it is mapped.
 */
public abstract class LayoutCompanyCreateDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button buttonDescriptionFillEdit;

  @NonNull
  public final android.widget.LinearLayout stateDescriptionEmpty;

  @NonNull
  public final android.widget.LinearLayout stateDescriptionFill;

  @NonNull
  public final android.widget.TextView textDescriptionFillDescription;

  /**
   * The layout has no included layouts, so no contained binding is linked. The four views are
   * stored in the order passed and never reassigned.
   */
  protected LayoutCompanyCreateDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button buttonDescriptionFillEdit, android.widget.LinearLayout stateDescriptionEmpty, android.widget.LinearLayout stateDescriptionFill, android.widget.TextView textDescriptionFillDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDescriptionFillEdit = buttonDescriptionFillEdit;
    this.stateDescriptionEmpty = stateDescriptionEmpty;
    this.stateDescriptionFill = stateDescriptionFill;
    this.textDescriptionFillDescription = textDescriptionFillDescription;
  }

  @NonNull
  public static LayoutCompanyCreateDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the view is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCompanyCreateDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given component and returns the binding made
    // for its root.
    return ViewDataBinding.<LayoutCompanyCreateDescriptionBinding>inflateInternal(inflater, R.layout.layout_company_create_description, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCompanyCreateDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCompanyCreateDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view with no parent layout params
    // applied.
    return ViewDataBinding.<LayoutCompanyCreateDescriptionBinding>inflateInternal(inflater, R.layout.layout_company_create_description, null, false, component);
  }

  public static LayoutCompanyCreateDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCompanyCreateDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding by layout id and casts it, which assumes the view came from
    // layout_company_create_description.
    return (LayoutCompanyCreateDescriptionBinding)bind(component, view, R.layout.layout_company_create_description);
  }
}
