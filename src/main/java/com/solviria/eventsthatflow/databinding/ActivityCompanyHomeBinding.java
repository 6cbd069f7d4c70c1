/*
 * Holds final references to the views of the activity_company_home layout: a background image and
 * its container, a logo, a title, a toolbar, a chat button with a badge, a progress bar and
 * content frames. It also holds the included content section as its own binding. The static
 * inflate and bind factories end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_company_home. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The protected constructor stores the views a subclass
 * resolves and registers the content section as its only child binding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppBadge;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.AppToolbar;

public abstract class ActivityCompanyHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBadge badgeView;

  @NonNull
  public final FrameLayout btnChat;

  /**
   * The included content layout is held as a binding, not a View, so its inner views are reached
   * through this object.
   */
  @NonNull
  public final LayoutCompanyHomeContentBinding companyHomeContent;

  @NonNull
  public final TextView eventDetailTitle;

  @NonNull
  public final FrameLayout frameLayoutCompanyHomeBgContainer;

  @NonNull
  public final FrameLayout frameLayoutCompanyHomeContent;

  @NonNull
  public final ImageView imageCompanyHomeLogo;

  @NonNull
  public final ImageView imageViewCompanyHomeBgImage;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final AppProgressBar progress;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * The subclass chooses _localFieldCount. The eleven references are stored without checks and
   * never reassigned.
   */
  protected ActivityCompanyHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBadge badgeView, FrameLayout btnChat, LayoutCompanyHomeContentBinding companyHomeContent,
      TextView eventDetailTitle, FrameLayout frameLayoutCompanyHomeBgContainer,
      FrameLayout frameLayoutCompanyHomeContent, ImageView imageCompanyHomeLogo,
      ImageView imageViewCompanyHomeBgImage, FrameLayout mainContent, AppProgressBar progress,
      AppToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.btnChat = btnChat;
    this.companyHomeContent = companyHomeContent;
    // This is registered right after assignment, so the content binding gets this one as its
    // container and routes rebind requests through it.
    setContainedBinding(this.companyHomeContent);
    this.eventDetailTitle = eventDetailTitle;
    this.frameLayoutCompanyHomeBgContainer = frameLayoutCompanyHomeBgContainer;
    this.frameLayoutCompanyHomeContent = frameLayoutCompanyHomeContent;
    this.imageCompanyHomeLogo = imageCompanyHomeLogo;
    this.imageViewCompanyHomeBgImage = imageViewCompanyHomeBgImage;
    this.mainContent = mainContent;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCompanyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot true, the inflated root is added to
    // root; a null root attaches nothing.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *             type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityCompanyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_company_home and returns the binding created for its root view.
    return ViewDataBinding.<ActivityCompanyHomeBinding>inflateInternal(
      inflater, R.layout.activity_company_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompanyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the result is inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *             type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityCompanyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached, so the caller must attach
    // getRoot() itself.
    return ViewDataBinding.<ActivityCompanyHomeBinding>inflateInternal(
      inflater, R.layout.activity_company_home, null, false, component);
  }

  @NonNull
  public static ActivityCompanyHomeBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *             type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static ActivityCompanyHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a hierarchy inflated from activity_company_home.
    return (ActivityCompanyHomeBinding)bind(component, view, R.layout.activity_company_home);
  }
}
