/*
 * Declares the typed handle for the chat list layout, which exposes its list, progress bar and
 * shimmer views. Static factories either inflate R.layout.fragment_chat_list or bind an existing
 * view. The non-deprecated overloads pass DataBindingUtil's default component on to the deprecated
 * ones, which do the work.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solviria.eventsthatflow.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public abstract class FragmentChatListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView chat;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ShimmerLayout shimmer;

  /**
   * Stores the views the subclass hands over after mapping, and passes the local field count
   * straight to ViewDataBinding.
   */
  protected FragmentChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView chat, ProgressBar loadingProgress, ShimmerLayout shimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chat = chat;
    this.loadingProgress = loadingProgress;
    this.shimmer = shimmer;
  }

  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root, or whether root only
    // supplies layout params.
    return ViewDataBinding.<FragmentChatListBinding>inflateInternal(inflater, R.layout.fragment_chat_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree with no parent layout params.
    return ViewDataBinding.<FragmentChatListBinding>inflateInternal(inflater, R.layout.fragment_chat_list, null, false, component);
  }

  public static FragmentChatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChatListBinding)bind(component, view, R.layout.fragment_chat_list);
  }
}
