/*
 * Exposes the four text views of list_item_base_search_item_profile_note as public final fields
 * and offers static inflate and bind factories for that layout. Inflation always goes through
 * ViewDataBinding.inflateInternal with this layout id, and binding goes through the base bind. The
 * non-deprecated overloads supply DataBindingUtil.getDefaultComponent(). A subclass assigns the
 * fields once through the protected constructor.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

/**
 * Binding for list_item_base_search_item_profile_note. The layout has no variables; every view with an id is a field.
 */
public abstract class ListItemBaseSearchItemProfileNoteBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvSourceNameAndCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in alphabetical field order: date, event name, source name and count, title.
   * _localFieldCount is forwarded to the base class as the number of observable fields tracked.
   */
  protected ListItemBaseSearchItemProfileNoteBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDate, TextView tvEventName, TextView tvSourceNameAndCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvEventName = tvEventName;
    this.tvSourceNameAndCount = tvSourceNameAndCount;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true, the view is added to root. Otherwise root only provides layout params.
   */
  @NonNull
  public static ListItemBaseSearchItemProfileNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component, which may be null, straight to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ListItemBaseSearchItemProfileNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemBaseSearchItemProfileNoteBinding>inflateInternal(inflater, R.layout.list_item_base_search_item_profile_note, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static ListItemBaseSearchItemProfileNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBaseSearchItemProfileNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemBaseSearchItemProfileNoteBinding>inflateInternal(inflater, R.layout.list_item_base_search_item_profile_note, null, false, component);
  }

  /**
   * view must be the root of a list_item_base_search_item_profile_note tree. The default component
   * is used.
   */
  public static ListItemBaseSearchItemProfileNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Narrows the base bind result by cast. A binding of another class throws ClassCastException.
   */
  @Deprecated
  public static ListItemBaseSearchItemProfileNoteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemBaseSearchItemProfileNoteBinding)bind(component, view, R.layout.list_item_base_search_item_profile_note);
  }
}
