/*
 * Exposes the four views of fragment_profile_info, which form an empty-state area made of a
 * container, a text and an image, and provides static factories that inflate that layout or wrap
 * an existing tree. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated overloads, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * and cast the result.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public abstract class FragmentProfileInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentEmpty;

  @NonNull
  public final TextView emptyText;

  /**
   * Here emptyView is a plain ImageView, unlike the EmptyView widget used by the connections
   * bindings.
   */
  @NonNull
  public final ImageView emptyView;

  /**
   * The layout's CoordinatorLayout, distinct from the root ViewGroup parameter of the inflate
   * methods.
   */
  @NonNull
  public final CoordinatorLayout root;

  /**
   * The fields are set once here and never reassigned.
   */
  protected FragmentProfileInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentEmpty, TextView emptyText, ImageView emptyView, CoordinatorLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEmpty = contentEmpty;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.root = root;
  }

  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only attaches when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the layout id selects this binding class.
    return ViewDataBinding.<FragmentProfileInfoBinding>inflateInternal(inflater, R.layout.fragment_profile_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<FragmentProfileInfoBinding>inflateInternal(inflater, R.layout.fragment_profile_info, null, false, component);
  }

  public static FragmentProfileInfoBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from fragment_profile_info.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding registered for the layout id, cast to this type.
    return (FragmentProfileInfoBinding)bind(component, view, R.layout.fragment_profile_info);
  }
}
