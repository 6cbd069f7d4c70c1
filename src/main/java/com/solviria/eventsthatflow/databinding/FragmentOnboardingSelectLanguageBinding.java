package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;

/**
 * View handles for fragment_onboarding_select_language. It has two included layouts, the footer
 * and the logo, each held as a child binding.
 */
public abstract class FragmentOnboardingSelectLanguageBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  /**
   * Child binding for the included footer layout. Its views are reached through this object.
   */
  @NonNull
  public final OnboardingFooterBinding footer;

  @NonNull
  public final RecyclerView languageList;

  @NonNull
  public final LayoutOnboardingCadenceLogoBinding onboardingCadenceLogo;

  @NonNull
  public final AppProgressBar progress;

  /**
   * This is a plain View, separate from the progress field above, which is an AppProgressBar. The
   * two are distinct views.
   */
  @NonNull
  public final View progressBar;

  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Parameters are in alphabetical order. Both included bindings and both progress views must be
   * passed in matching slots.
   */
  protected FragmentOnboardingSelectLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, OnboardingFooterBinding footer,
      RecyclerView languageList, LayoutOnboardingCadenceLogoBinding onboardingCadenceLogo,
      AppProgressBar progress, View progressBar, ConstraintLayout rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.footer = footer;
    // Links the footer to this binding as its container. It must follow the assignment because it
    // reads the field just set.
    setContainedBinding(this.footer);
    this.languageList = languageList;
    this.onboardingCadenceLogo = onboardingCadenceLogo;
    // The logo is linked the same way. Both included bindings must be registered for either to
    // follow this one.
    setContainedBinding(this.onboardingCadenceLogo);
    this.progress = progress;
    this.progressBar = progressBar;
    this.rootContainer = rootContainer;
  }

  @NonNull
  public static FragmentOnboardingSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component. Pass one explicitly through the four-argument
    // overload to override it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. This is done to prevent java compilation errors
   * in the case where a user has an error prone configuration that disables
   * Data Binding. Views for such a configuration should be inflated by directly
   * calling Bind methods on subclasses of DataBinderMapper.
   */
  @NonNull
  @Deprecated
  public static FragmentOnboardingSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so only fragment_onboarding_select_language is ever inflated.
    return ViewDataBinding.<FragmentOnboardingSelectLanguageBinding>inflateInternal(inflater, R.layout.fragment_onboarding_select_language, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. This is done to prevent java compilation errors
   * in the case where a user has an error prone configuration that disables
   * Data Binding. Views for such a configuration should be inflated by directly
   * calling Bind methods on subclasses of DataBinderMapper.
   */
  @NonNull
  @Deprecated
  public static FragmentOnboardingSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the root stays detached and no parent layout params are
    // applied.
    return ViewDataBinding.<FragmentOnboardingSelectLanguageBinding>inflateInternal(inflater, R.layout.fragment_onboarding_select_language, null, false, component);
  }

  public static FragmentOnboardingSelectLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. This is done to prevent java compilation errors
   * in the case where a user has an error prone configuration that disables
   * Data Binding. Views for such a configuration should be inflated by directly
   * calling Bind methods on subclasses of DataBinderMapper.
   */
  @Deprecated
  public static FragmentOnboardingSelectLanguageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_onboarding_select_language. The cast depends on the
    // binding returned for that layout id.
    return (FragmentOnboardingSelectLanguageBinding)bind(component, view, R.layout.fragment_onboarding_select_language);
  }
}
