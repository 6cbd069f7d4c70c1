/*
 * Declares the typed views of fragment_profile_notes_refine and the static calls that inflate or
 * bind that layout. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to their deprecated forms, which work with R.layout.fragment_profile_notes_refine. The
 * constructor takes views that a subclass has already found and stores them in final fields.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import com.solviria.eventsthatflow.ui.widget.FilterSection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

/**
 * Binding for fragment_profile_notes_refine. The layout has no variables; every view with an id is a field.
 */
public abstract class FragmentProfileNotesRefineBinding extends ViewDataBinding {
  @NonNull
  public final FilterSection arrangeFilter;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHeaderText;

  /**
   * There is no included layout here, so no contained binding is linked; each view is stored as
   * passed.
   */
  protected FragmentProfileNotesRefineBinding(Object _bindingComponent, View _root, int _localFieldCount, FilterSection arrangeFilter, NestedScrollView svContent, TextView tvClear, TextView tvCount, TextView tvHeaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrangeFilter = arrangeFilter;
    this.svContent = svContent;
    this.tvClear = tvClear;
    this.tvCount = tvCount;
    this.tvHeaderText = tvHeaderText;
  }

  @NonNull
  public static FragmentProfileNotesRefineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileNotesRefineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the new view whether or not it was attached to root.
    return ViewDataBinding.<FragmentProfileNotesRefineBinding>inflateInternal(inflater, R.layout.fragment_profile_notes_refine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileNotesRefineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileNotesRefineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and with attachToRoot false, so the view stays detached and no
    // parent layout params apply.
    return ViewDataBinding.<FragmentProfileNotesRefineBinding>inflateInternal(inflater, R.layout.fragment_profile_notes_refine, null, false, component);
  }

  public static FragmentProfileNotesRefineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileNotesRefineBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout id; a view from any other layout does not belong here.
    return (FragmentProfileNotesRefineBinding)bind(component, view, R.layout.fragment_profile_notes_refine);
  }
}
