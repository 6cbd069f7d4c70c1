/*
 * Declares the typed handle for the collections detail page layout, which exposes an empty-state
 * view, a progress widget and a list. Static factories inflate
 * R.layout.fragment_collections_detail_page or bind an existing view. Each non-deprecated overload
 * fills in DataBindingUtil's default component and delegates to its deprecated counterpart, and
 * those call ViewDataBinding directly.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.EmptyView;

public abstract class FragmentCollectionsDetailPageBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyViewCollectionsDetailPage;

  @NonNull
  public final AppProgressBar progress;

  @NonNull
  public final RecyclerView recyclerCollectionsDetailPageList;

  /**
   * The subclass passes the three views after mapping the tree; the fields are final, so they are
   * set only here.
   */
  protected FragmentCollectionsDetailPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyView emptyViewCollectionsDetailPage, AppProgressBar progress,
      RecyclerView recyclerCollectionsDetailPageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyViewCollectionsDetailPage = emptyViewCollectionsDetailPage;
    this.progress = progress;
    this.recyclerCollectionsDetailPageList = recyclerCollectionsDetailPageList;
  }

  public static FragmentCollectionsDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the default component registered with DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCollectionsDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentCollectionsDetailPageBinding>inflateInternal(inflater, R.layout.fragment_collections_detail_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectionsDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCollectionsDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentCollectionsDetailPageBinding>inflateInternal(inflater, R.layout.fragment_collections_detail_page, null, false, component);
  }

  public static FragmentCollectionsDetailPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectionsDetailPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the given view against this layout id and casts the result to this type.
    return (FragmentCollectionsDetailPageBinding)bind(component, view, R.layout.fragment_collections_detail_page);
  }
}
