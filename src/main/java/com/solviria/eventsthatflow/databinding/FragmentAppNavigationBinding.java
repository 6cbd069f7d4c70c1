/*
 * Exposes the nine id-bearing views of fragment_app_navigation as final fields. They are an
 * ImageView, a LinearLayout, an avatar image, three TextViews, a tab layout, a ViewPager and a
 * page indicator. Static factories either inflate the layout through
 * ViewDataBinding.inflateInternal with R.layout.fragment_app_navigation, or bind an existing view
 * through ViewDataBinding.bind with that layout id. The concrete subclass fills every field
 * through the protected constructor. No included layouts are linked, so this binding has no child
 * bindings to keep in step.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppSmartTabLayout;
import com.solviria.eventsthatflow.ui.widget.BezelImageView;
import com.solviria.eventsthatflow.ui.widget.MenuTabIndicator;

public abstract class FragmentAppNavigationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCloseEventMenu;

  /**
   * The page indicator and the pager are held as separate fields, and nothing in this class
   * connects them.
   */
  @NonNull
  public final MenuTabIndicator menuPageIndicator;

  @NonNull
  public final ViewPager menuPager;

  @NonNull
  public final BezelImageView profileAvatar;

  @NonNull
  public final LinearLayout profileClick;

  @NonNull
  public final TextView profileCompany;

  @NonNull
  public final TextView profileFullName;

  @NonNull
  public final TextView profileTitle;

  /**
   * The field is named tabLayout although the view's id is tab_layout; the concrete subclass maps
   * that id to its slot.
   */
  @NonNull
  public final AppSmartTabLayout tabLayout;

  /**
   * Parameters run in field-name order, and the subclass must pass the views in exactly this
   * order. The three TextViews share a type, so swapping two of them would still compile but would
   * put the wrong view in each field.
   */
  protected FragmentAppNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCloseEventMenu, MenuTabIndicator menuPageIndicator, ViewPager menuPager, BezelImageView profileAvatar, LinearLayout profileClick, TextView profileCompany, TextView profileFullName, TextView profileTitle, AppSmartTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseEventMenu = ivCloseEventMenu;
    this.menuPageIndicator = menuPageIndicator;
    this.menuPager = menuPager;
    this.profileAvatar = profileAvatar;
    this.profileClick = profileClick;
    this.profileCompany = profileCompany;
    this.profileFullName = profileFullName;
    this.profileTitle = profileTitle;
    this.tabLayout = tabLayout;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent() and then takes the four-argument path.
   */
  @NonNull
  public static FragmentAppNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static FragmentAppNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppNavigationBinding>inflateInternal(inflater, R.layout.fragment_app_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppNavigationBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentAppNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached.
    return ViewDataBinding.<FragmentAppNavigationBinding>inflateInternal(inflater, R.layout.fragment_app_navigation, null, false, component);
  }

  /**
   * Same as the two-argument bind with the default component.
   */
  public static FragmentAppNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *             type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static FragmentAppNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAppNavigationBinding)bind(component, view, R.layout.fragment_app_navigation);
  }
}
