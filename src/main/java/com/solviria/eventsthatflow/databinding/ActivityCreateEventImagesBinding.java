/*
 * Declares the fields for the event-images layout and the static entry points that inflate or bind
 * it. Each field is a final, non-null reference to one view. The constructor stores them and
 * registers the included app bar binding as a child binding. The inflate overloads without a
 * component fill in the default component and delegate to the deprecated overloads, which inflate
 * activity_create_event_images. The bind overloads do the same for a view hierarchy that already
 * exists.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;

/**
 * Abstract: instances come from the subclass that does the view-slot mapping, reached through the
 * inflate and bind factories.
 */
public abstract class ActivityCreateEventImagesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayoutImagesEmpty;

  @NonNull
  public final FrameLayout frameLayoutImagesData;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageViewImagesBackArrow;

  @NonNull
  public final ImageView imageViewImagesPhone;

  @NonNull
  public final ImageView imageViewImagesTablet;

  @NonNull
  public final ImageView imageViewImagesWeb;

  /**
   * Holds the binding for the included appbar layout rather than a view; the constructor registers
   * it as a child.
   */
  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final RecyclerView listFields;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final AppProgressBar progress;

  @NonNull
  public final TextView textViewImagesBottomSelectBtn;

  @NonNull
  public final TextView textViewImagesTitle;

  @NonNull
  public final TextView textViewImagesTopSelectBtn;

  @NonNull
  public final View viewBarrierBottomAnimation;

  @NonNull
  public final View viewBarrierTopAnimation;

  /**
   * _localFieldCount is the number of observed local fields the subclass tracks; the remaining
   * parameters are views in field order.
   */
  protected ActivityCreateEventImagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayoutImagesEmpty,
      FrameLayout frameLayoutImagesData, Guideline guidelineTop,
      ImageView imageViewImagesBackArrow, ImageView imageViewImagesPhone,
      ImageView imageViewImagesTablet, ImageView imageViewImagesWeb, AppbarBinding includeAppBar,
      RecyclerView listFields, CoordinatorLayout mainContent, AppProgressBar progress,
      TextView textViewImagesBottomSelectBtn, TextView textViewImagesTitle,
      TextView textViewImagesTopSelectBtn, View viewBarrierBottomAnimation,
      View viewBarrierTopAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutImagesEmpty = constraintLayoutImagesEmpty;
    this.frameLayoutImagesData = frameLayoutImagesData;
    this.guidelineTop = guidelineTop;
    this.imageViewImagesBackArrow = imageViewImagesBackArrow;
    this.imageViewImagesPhone = imageViewImagesPhone;
    this.imageViewImagesTablet = imageViewImagesTablet;
    this.imageViewImagesWeb = imageViewImagesWeb;
    this.includeAppBar = includeAppBar;
    // Registers the app bar as a child binding. This call must follow the field assignment because
    // it reads this.includeAppBar.
    setContainedBinding(this.includeAppBar);
    this.listFields = listFields;
    this.mainContent = mainContent;
    this.progress = progress;
    this.textViewImagesBottomSelectBtn = textViewImagesBottomSelectBtn;
    this.textViewImagesTitle = textViewImagesTitle;
    this.textViewImagesTopSelectBtn = textViewImagesTopSelectBtn;
    this.viewBarrierBottomAnimation = viewBarrierBottomAnimation;
    this.viewBarrierTopAnimation = viewBarrierTopAnimation;
  }

  @NonNull
  public static ActivityCreateEventImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateEventImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding cast to this type.
    return ViewDataBinding.<ActivityCreateEventImagesBinding>inflateInternal(inflater, R.layout.activity_create_event_images, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateEventImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateEventImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached and the caller adds
    // it somewhere.
    return ViewDataBinding.<ActivityCreateEventImagesBinding>inflateInternal(inflater, R.layout.activity_create_event_images, null, false, component);
  }

  public static ActivityCreateEventImagesBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateEventImagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for view; the result is cast to
    // this type.
    return (ActivityCreateEventImagesBinding)bind(component, view, R.layout.activity_create_event_images);
  }
}
