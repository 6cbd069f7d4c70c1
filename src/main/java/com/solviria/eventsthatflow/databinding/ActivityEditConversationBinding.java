/*
 * Gives typed access to the edit-conversation screen: the name and purpose inputs with their input
 * layouts and line views, channelNameLimitHint, the progress bar, and the scroll and container
 * views. Instances come only from the static inflate and bind methods. The public overloads add
 * DataBindingUtil's default component, and the deprecated ones pass
 * R.layout.activity_edit_conversation to ViewDataBinding. The constructor only stores the views
 * and links no child binding.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;

/**
 * Binding for activity_edit_conversation. The layout has no variables; every view with an id is a field.
 */
public abstract class ActivityEditConversationBinding extends ViewDataBinding {
  @NonNull
  public final TextView channelNameLimitHint;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final EditText editTextPurpose;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final View lineName;

  @NonNull
  public final View linePurpose;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final AppProgressBar progress;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextInputLayout textInputLayoutName;

  @NonNull
  public final TextInputLayout textInputLayoutPurpose;

  /**
   * Each argument lands in the field of the same name. Because the order is fixed, an
   * implementation must pass the views in exactly this sequence; _localFieldCount sizes the base
   * class's table of observed fields.
   */
  protected ActivityEditConversationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView channelNameLimitHint, EditText editTextName, EditText editTextPurpose, FrameLayout frameLayout, View lineName, View linePurpose, CoordinatorLayout mainContent, AppProgressBar progress, NestedScrollView svContent, TextInputLayout textInputLayoutName, TextInputLayout textInputLayoutPurpose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelNameLimitHint = channelNameLimitHint;
    this.editTextName = editTextName;
    this.editTextPurpose = editTextPurpose;
    this.frameLayout = frameLayout;
    this.lineName = lineName;
    this.linePurpose = linePurpose;
    this.mainContent = mainContent;
    this.progress = progress;
    this.svContent = svContent;
    this.textInputLayoutName = textInputLayoutName;
    this.textInputLayoutPurpose = textInputLayoutPurpose;
  }

  @NonNull
  public static ActivityEditConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form. root lends layout params and becomes the parent if attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditConversationBinding>inflateInternal(inflater, R.layout.activity_edit_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflate: the tree comes back unattached, and the layout root's own params are not
    // applied.
    return ViewDataBinding.<ActivityEditConversationBinding>inflateInternal(inflater, R.layout.activity_edit_conversation, null, false, component);
  }

  public static ActivityEditConversationBinding bind(@NonNull View view) {
    // Binds an existing view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id fixed here makes the result this class's implementation, so the cast succeeds.
    return (ActivityEditConversationBinding)bind(component, view, R.layout.activity_edit_conversation);
  }
}
