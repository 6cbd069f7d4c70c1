/*
 * Gives fragment_profile_video_chat a binding type and the static calls to inflate or bind it. The
 * layout exposes no views, so the type holds only what ViewDataBinding keeps. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated forms, which
 * name R.layout.fragment_profile_video_chat.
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
 * Binding for fragment_profile_video_chat. The layout has no variables; every view with an id is a field.
 */
public abstract class FragmentProfileVideoChatBinding extends ViewDataBinding {
  /**
   * No view in the layout has an id, so there are no fields to set; the subclass passes only the
   * component, root and field count.
   */
  protected FragmentProfileVideoChatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentProfileVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentProfileVideoChatBinding>inflateInternal(inflater, R.layout.fragment_profile_video_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned detached.
    return ViewDataBinding.<FragmentProfileVideoChatBinding>inflateInternal(inflater, R.layout.fragment_profile_video_chat, null, false, component);
  }

  public static FragmentProfileVideoChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileVideoChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding of a view from this layout by layout id and casts it to this type.
    return (FragmentProfileVideoChatBinding)bind(component, view, R.layout.fragment_profile_video_chat);
  }
}
