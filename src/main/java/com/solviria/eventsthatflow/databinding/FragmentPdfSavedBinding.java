/*
 * Gives typed access to the saved items screen: an app bar include, the coordinator root, a
 * container, a list, a progress indicator and an empty-state text. The inflate overloads build the
 * tree from the saved layout, and bind wraps a tree already inflated; the versions without a
 * component use the default one. The constructor stores the views and registers the app bar
 * include as a child binding.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;

public abstract class FragmentPdfSavedBinding extends ViewDataBinding {
  /**
   * This holds the binding of the included app bar layout, not a view.
   */
  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final FrameLayout pdfSavedContainer;

  @NonNull
  public final TextView pdfSavedEmptyView;

  @NonNull
  public final RecyclerView pdfSavedList;

  @NonNull
  public final AppProgressBar pdfSavedProgress;

  protected FragmentPdfSavedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppbarBinding includeAppBar, CoordinatorLayout mainContent, FrameLayout pdfSavedContainer,
      TextView pdfSavedEmptyView, RecyclerView pdfSavedList, AppProgressBar pdfSavedProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeAppBar = includeAppBar;
    // The include gets this binding as its container, so the include's rebind requests go through
    // here.
    setContainedBinding(this.includeAppBar);
    this.mainContent = mainContent;
    this.pdfSavedContainer = pdfSavedContainer;
    this.pdfSavedEmptyView = pdfSavedEmptyView;
    this.pdfSavedList = pdfSavedList;
    this.pdfSavedProgress = pdfSavedProgress;
  }

  @NonNull
  public static FragmentPdfSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPdfSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent gives layout parameters; the tree is attached to it only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentPdfSavedBinding>inflateInternal(inflater, R.layout.fragment_pdf_saved, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPdfSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPdfSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and detached; the caller places the root view.
    return ViewDataBinding.<FragmentPdfSavedBinding>inflateInternal(inflater, R.layout.fragment_pdf_saved, null, false, component);
  }

  @NonNull
  public static FragmentPdfSavedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPdfSavedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a tree inflated from the saved layout.
    return (FragmentPdfSavedBinding)bind(component, view, R.layout.fragment_pdf_saved);
  }
}
