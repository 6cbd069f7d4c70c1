/*
 * Exposes the views of the activity_material_pdf_viewer layout as typed, final fields, and
 * provides static ways to inflate that layout or bind to a view already inflated from it. The
 * layout has no included bindings, so every field is a plain view assigned once by the
 * constructor. ViewDataBinding picks the concrete subclass for the given layout id and returns it
 * through these helpers.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solviria.eventsthatflow.R;

/**
 * Abstract, so concrete subclasses can share this field set while each fills it from its own view
 * tree.
 */
public abstract class ActivityMaterialPdfViewerBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final BottomNavigationView pdfBnNavigation;

  @NonNull
  public final ConstraintLayout pdfContainer;

  /**
   * This field and mainContent have the same type. Constructor argument order, not type, decides
   * which view goes where.
   */
  @NonNull
  public final CoordinatorLayout pdfFragmentContainer;

  @NonNull
  public final LinearLayout pdfLlContainerProgress;

  @NonNull
  public final ProgressBar pdfPbProgress;

  @NonNull
  public final TextView pdfTvStatus;

  /**
   * Typed only as View, so callers need a cast for any widget-specific method.
   */
  @NonNull
  public final View pdfVFooter;

  /**
   * Arguments are assigned straight to fields. Nothing is registered as a contained binding, since
   * this layout has no includes.
   */
  protected ActivityMaterialPdfViewerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout mainContent, BottomNavigationView pdfBnNavigation,
      ConstraintLayout pdfContainer, CoordinatorLayout pdfFragmentContainer,
      LinearLayout pdfLlContainerProgress, ProgressBar pdfPbProgress, TextView pdfTvStatus,
      View pdfVFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContent = mainContent;
    this.pdfBnNavigation = pdfBnNavigation;
    this.pdfContainer = pdfContainer;
    this.pdfFragmentContainer = pdfFragmentContainer;
    this.pdfLlContainerProgress = pdfLlContainerProgress;
    this.pdfPbProgress = pdfPbProgress;
    this.pdfTvStatus = pdfTvStatus;
    this.pdfVFooter = pdfVFooter;
  }

  /**
   * Supplies DataBindingUtil's default component. attachToRoot decides whether the inflated tree
   * is added to root.
   */
  @NonNull
  public static ActivityMaterialPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMaterialPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMaterialPdfViewerBinding>inflateInternal(inflater, R.layout.activity_material_pdf_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMaterialPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMaterialPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view is returned detached and no parent
    // layout params are applied.
    return ViewDataBinding.<ActivityMaterialPdfViewerBinding>inflateInternal(inflater, R.layout.activity_material_pdf_viewer, null, false, component);
  }

  public static ActivityMaterialPdfViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMaterialPdfViewerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library choose the binding class for this layout. The cast depends on
    // that class extending this one.
    return (ActivityMaterialPdfViewerBinding)bind(component, view, R.layout.activity_material_pdf_viewer);
  }
}
