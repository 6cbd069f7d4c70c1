/*
 * Gives typed access to the notes list screen: an app bar include, the coordinator root, a
 * container, the list, a progress indicator and an empty-state text. The static inflate methods
 * build the tree from the notes layout, and bind wraps an existing tree; overloads without a
 * component pass the default one. The constructor links the app bar include as a child binding.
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

public abstract class FragmentPdfNotesBinding extends ViewDataBinding {
  /**
   * This is a binding for the included app bar layout rather than a view.
   */
  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final FrameLayout pdfNoteContainer;

  @NonNull
  public final TextView pdfNoteEmptyView;

  @NonNull
  public final RecyclerView pdfNoteList;

  @NonNull
  public final AppProgressBar pdfNoteProgress;

  protected FragmentPdfNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppbarBinding includeAppBar, CoordinatorLayout mainContent, FrameLayout pdfNoteContainer,
      TextView pdfNoteEmptyView, RecyclerView pdfNoteList, AppProgressBar pdfNoteProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeAppBar = includeAppBar;
    // Makes this binding the include's container, so the include's rebind requests pass through
    // here.
    setContainedBinding(this.includeAppBar);
    this.mainContent = mainContent;
    this.pdfNoteContainer = pdfNoteContainer;
    this.pdfNoteEmptyView = pdfNoteEmptyView;
    this.pdfNoteList = pdfNoteList;
    this.pdfNoteProgress = pdfNoteProgress;
  }

  @NonNull
  public static FragmentPdfNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPdfNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout parameters, and the tree joins it only when attachToRoot is true.
    return ViewDataBinding.<FragmentPdfNotesBinding>inflateInternal(inflater, R.layout.fragment_pdf_notes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPdfNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPdfNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent; the caller adds the root view itself.
    return ViewDataBinding.<FragmentPdfNotesBinding>inflateInternal(inflater, R.layout.fragment_pdf_notes, null, false, component);
  }

  @NonNull
  public static FragmentPdfNotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPdfNotesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a tree inflated from the notes layout.
    return (FragmentPdfNotesBinding)bind(component, view, R.layout.fragment_pdf_notes);
  }
}
