/*
 * Declares the typed views of fragment_profile_notes, including the nested binding for its
 * appbar_search_filter include, and the static calls that inflate or bind the layout. Every call
 * without a component supplies DataBindingUtil.getDefaultComponent() and forwards to a deprecated
 * overload that names R.layout.fragment_profile_notes. A subclass that has already found each view
 * calls the constructor.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.EmptyView;
import io.supercharge.shimmerlayout.ShimmerLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

/**
 * Binding for fragment_profile_notes. The layout has no variables; every view with an id is a field.
 */
public abstract class FragmentProfileNotesBinding extends ViewDataBinding {
  @NonNull
  public final AppbarSearchFilterBinding appBarLayout;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final AppProgressBar progress;

  @NonNull
  public final RecyclerView rvProfileNotes;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  /**
   * appBarLayout is stored first and then linked as a contained binding. The other fields are
   * plain views and need no linking.
   */
  protected FragmentProfileNotesBinding(Object _bindingComponent, View _root, int _localFieldCount, AppbarSearchFilterBinding appBarLayout, EmptyView emptyView, AppProgressBar progress, RecyclerView rvProfileNotes, ShimmerLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    setContainedBinding(this.appBarLayout);
    this.emptyView = emptyView;
    this.progress = progress;
    this.rvProfileNotes = rvProfileNotes;
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public static FragmentProfileNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given component and returns the binding made
    // for its root.
    return ViewDataBinding.<FragmentProfileNotesBinding>inflateInternal(inflater, R.layout.fragment_profile_notes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<FragmentProfileNotesBinding>inflateInternal(inflater, R.layout.fragment_profile_notes, null, false, component);
  }

  public static FragmentProfileNotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileNotesBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding by layout id; the caller must pass the root of a view inflated from
    // fragment_profile_notes.
    return (FragmentProfileNotesBinding)bind(component, view, R.layout.fragment_profile_notes);
  }
}
