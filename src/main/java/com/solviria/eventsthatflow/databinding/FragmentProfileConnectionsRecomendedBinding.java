/*
 * Provides static factories for fragment_profile_connections_recomended. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which inflate
 * the layout or bind an existing tree and cast the result to this type. The class exposes no view
 * fields, so callers use getRoot() to reach the inflated views.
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
 * Declares no fields, because the layout gives no view an id that this binding records.
 */
public abstract class FragmentProfileConnectionsRecomendedBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 local fields.
   */
  protected FragmentProfileConnectionsRecomendedBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentProfileConnectionsRecomendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only takes effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileConnectionsRecomendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which binding class is created, so the cast holds only for
    // that mapping.
    return ViewDataBinding.<FragmentProfileConnectionsRecomendedBinding>inflateInternal(inflater, R.layout.fragment_profile_connections_recomended, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileConnectionsRecomendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileConnectionsRecomendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<FragmentProfileConnectionsRecomendedBinding>inflateInternal(inflater, R.layout.fragment_profile_connections_recomended, null, false, component);
  }

  public static FragmentProfileConnectionsRecomendedBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from fragment_profile_connections_recomended.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileConnectionsRecomendedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the registered binding for the layout id, cast to this type.
    return (FragmentProfileConnectionsRecomendedBinding)bind(component, view, R.layout.fragment_profile_connections_recomended);
  }
}
