package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.SwitchWithText;

/**
 * Abstract binding for the fragment_create_group layout. Each final field holds one view that has
 * an id, and a concrete subclass supplies them from its mapped bindings array.
 */
public abstract class FragmentCreateGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView channelNameLimitHint;

  @NonNull
  public final CheckBox checkPrivate;

  @NonNull
  public final CheckBox checkPublic;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final EditText editTextPurpose;

  @NonNull
  public final View lineName;

  @NonNull
  public final View linePurpose;

  @NonNull
  public final TextView privateHeader;

  @NonNull
  public final AppProgressBar progress;

  @NonNull
  public final TextView publicHeader;

  @NonNull
  public final ConstraintLayout rowPrivate;

  @NonNull
  public final ConstraintLayout rowPublic;

  @NonNull
  public final SwitchWithText sCreateChannelType;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout textInputLayoutName;

  @NonNull
  public final TextInputLayout textInputLayoutPurpose;

  @NonNull
  public final TextView typeHeader;

  /**
   * The view arguments must arrive in this order. The two CheckBoxes, the two EditTexts, the two
   * Views and several TextViews share types, so swapping two of them still compiles but binds the
   * wrong view.
   */
  protected FragmentCreateGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView channelNameLimitHint, CheckBox checkPrivate, CheckBox checkPublic,
      EditText editTextName, EditText editTextPurpose, View lineName, View linePurpose,
      TextView privateHeader, AppProgressBar progress, TextView publicHeader,
      ConstraintLayout rowPrivate, ConstraintLayout rowPublic, SwitchWithText sCreateChannelType,
      NestedScrollView scrollView, TextInputLayout textInputLayoutName,
      TextInputLayout textInputLayoutPurpose, TextView typeHeader) {
    // The base class is set up before any field is assigned, because it records the root and the
    // number of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.channelNameLimitHint = channelNameLimitHint;
    this.checkPrivate = checkPrivate;
    this.checkPublic = checkPublic;
    this.editTextName = editTextName;
    this.editTextPurpose = editTextPurpose;
    this.lineName = lineName;
    this.linePurpose = linePurpose;
    this.privateHeader = privateHeader;
    this.progress = progress;
    this.publicHeader = publicHeader;
    this.rowPrivate = rowPrivate;
    this.rowPublic = rowPublic;
    this.sCreateChannelType = sCreateChannelType;
    this.scrollView = scrollView;
    this.textInputLayoutName = textInputLayoutName;
    this.textInputLayoutPurpose = textInputLayoutPurpose;
    this.typeHeader = typeHeader;
  }

  /**
   * Uses the default DataBindingComponent, so binding adapters come from whatever component
   * DataBindingUtil currently holds as default.
   */
  @NonNull
  public static FragmentCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to Data Binding library classes
   * if Data Binding is not enabled.
   * Use the other version of this method which receives DataBindingComponent instance
   * as parameter instead
   */
  @Deprecated
  @NonNull
  public static FragmentCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters. A null root leaves the view without parent parameters.
    return ViewDataBinding.<FragmentCreateGroupBinding>inflateInternal(inflater, R.layout.fragment_create_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to Data Binding library classes
   * if Data Binding is not enabled.
   * Use the other version of this method which receives DataBindingComponent instance
   * as parameter instead
   */
  @Deprecated
  @NonNull
  public static FragmentCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentCreateGroupBinding>inflateInternal(inflater, R.layout.fragment_create_group, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_create_group, because the result is cast to
   * this binding type.
   */
  public static FragmentCreateGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to Data Binding library classes
   * if Data Binding is not enabled.
   * Use the other version of this method which receives DataBindingComponent instance
   * as parameter instead
   */
  @Deprecated
  public static FragmentCreateGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the base class builds, and the cast relies on that being
    // this type.
    return (FragmentCreateGroupBinding)bind(component, view, R.layout.fragment_create_group);
  }
}
