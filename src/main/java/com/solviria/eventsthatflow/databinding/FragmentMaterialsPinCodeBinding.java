package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

/**
 * View handles for fragment_materials_pin_code: four PIN EditTexts, two guidelines and two labels.
 * There is no included layout, so no child binding is registered.
 */
public abstract class FragmentMaterialsPinCodeBinding extends ViewDataBinding {
  /**
   * Fields are in alphabetical order, not screen order: etPinFourth sits between etPinFirst and
   * etPinSecond.
   */
  @NonNull
  public final EditText etPinFirst;

  @NonNull
  public final EditText etPinFourth;

  @NonNull
  public final EditText etPinSecond;

  @NonNull
  public final EditText etPinThird;

  @NonNull
  public final Guideline guidelineBase;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final TextView tvPasscodeLabel;

  @NonNull
  public final TextView tvPinIcorrect;

  /**
   * The EditText parameters follow the same alphabetical order (first, fourth, second, third).
   * Match them by name, not by position, or the PIN digits end up swapped.
   */
  protected FragmentMaterialsPinCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etPinFirst, EditText etPinFourth, EditText etPinSecond,
      EditText etPinThird, Guideline guidelineBase, Guideline guidelineVertical,
      TextView tvPasscodeLabel, TextView tvPinIcorrect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPinFirst = etPinFirst;
    this.etPinFourth = etPinFourth;
    this.etPinSecond = etPinSecond;
    this.etPinThird = etPinThird;
    this.guidelineBase = guidelineBase;
    this.guidelineVertical = guidelineVertical;
    this.tvPasscodeLabel = tvPasscodeLabel;
    this.tvPinIcorrect = tvPinIcorrect;
  }

  @NonNull
  public static FragmentMaterialsPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component, and attaches to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. This is done to prevent java compilation errors
   * in the case where a user has an error prone configuration that disables
   * Data Binding. Views for such a configuration should be inflated by directly
   * calling Bind methods on subclasses of DataBinderMapper.
   */
  @NonNull
  @Deprecated
  public static FragmentMaterialsPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this method can only produce a binding for
    // fragment_materials_pin_code.
    return ViewDataBinding.<FragmentMaterialsPinCodeBinding>inflateInternal(inflater, R.layout.fragment_materials_pin_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMaterialsPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. This is done to prevent java compilation errors
   * in the case where a user has an error prone configuration that disables
   * Data Binding. Views for such a configuration should be inflated by directly
   * calling Bind methods on subclasses of DataBinderMapper.
   */
  @NonNull
  @Deprecated
  public static FragmentMaterialsPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root stays detached, and layout params from a parent are not
    // applied.
    return ViewDataBinding.<FragmentMaterialsPinCodeBinding>inflateInternal(inflater, R.layout.fragment_materials_pin_code, null, false, component);
  }

  public static FragmentMaterialsPinCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. This is done to prevent java compilation errors
   * in the case where a user has an error prone configuration that disables
   * Data Binding. Views for such a configuration should be inflated by directly
   * calling Bind methods on subclasses of DataBinderMapper.
   */
  @Deprecated
  public static FragmentMaterialsPinCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must be the root of fragment_materials_pin_code. The cast depends on the
    // binding returned for that layout id.
    return (FragmentMaterialsPinCodeBinding)bind(component, view, R.layout.fragment_materials_pin_code);
  }
}
