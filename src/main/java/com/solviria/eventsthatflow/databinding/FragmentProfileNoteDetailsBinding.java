/*
 * Declares the typed view fields for fragment_profile_note_details and the static calls that
 * inflate that layout or attach to an existing view of it. Each overload without a component
 * fetches DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload. Those
 * overloads call ViewDataBinding.inflateInternal with R.layout.fragment_profile_note_details, and
 * bind works the same way for a view that is already inflated. A subclass finds every view and
 * passes it to the constructor, and the fields are final from then on.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

/**
 * Binding for fragment_profile_note_details. The layout has no variables; every view with an id is a field.
 */
public abstract class FragmentProfileNoteDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppbarBinding appBarLayout;

  @NonNull
  public final Button bOpenMaterial;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final AppProgressBar progress;

  @NonNull
  public final RecyclerView rvNotes;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvSourceNameAndCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive already found by the subclass. _localFieldCount is the number of observed
   * slots the runtime sets up; the Impl passes 1 and handles slot 0 in its onFieldChange.
   */
  protected FragmentProfileNoteDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppbarBinding appBarLayout, Button bOpenMaterial, NestedScrollView content, AppProgressBar progress, RecyclerView rvNotes, TextView tvDate, TextView tvEventName, TextView tvSourceNameAndCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    // Registers this binding as the container of the included appbar binding, so the two are tied
    // together for rebinding.
    setContainedBinding(this.appBarLayout);
    this.bOpenMaterial = bOpenMaterial;
    this.content = content;
    this.progress = progress;
    this.rvNotes = rvNotes;
    this.tvDate = tvDate;
    this.tvEventName = tvEventName;
    this.tvSourceNameAndCount = tvSourceNameAndCount;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentProfileNoteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; either way the binding for the
    // new view is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileNoteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileNoteDetailsBinding>inflateInternal(inflater, R.layout.fragment_profile_note_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileNoteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so callers get a view that is not attached to
    // anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileNoteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout params are applied to the root
    // and the view is left unattached.
    return ViewDataBinding.<FragmentProfileNoteDetailsBinding>inflateInternal(inflater, R.layout.fragment_profile_note_details, null, false, component);
  }

  public static FragmentProfileNoteDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileNoteDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library bind finds or creates the binding for a view by this layout id. The cast assumes
    // the view really came from fragment_profile_note_details.
    return (FragmentProfileNoteDetailsBinding)bind(component, view, R.layout.fragment_profile_note_details);
  }
}
