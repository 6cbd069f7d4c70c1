package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.ScrollViewWithReachedBottomListener;

/**
 * View handles for fragment_onboarding_disclaimer. The logo is an included layout, so it is held
 * as a child binding rather than as a view.
 */
public abstract class FragmentOnboardingDisclaimerBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonDisclaimerAccept;

  /**
   * Child binding for layout_onboarding_cadence_logo. Its views are reached through this object,
   * not as fields here.
   */
  @NonNull
  public final LayoutOnboardingCadenceLogoBinding onboardingCadenceLogo;

  @NonNull
  public final AppProgressBar progressbarDisclaimer;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ScrollViewWithReachedBottomListener scrollDisclaimerContent;

  @NonNull
  public final TextView textviewDisclaimerAcceptDescription;

  @NonNull
  public final TextView textviewDisclaimerDescription;

  @NonNull
  public final TextView textviewDisclaimerTermsAndCondition;

  @NonNull
  public final TextView textviewDisclaimerTermsAndConditionText;

  /**
   * Typed only as View, so any view-specific API needs a cast by the caller.
   */
  @NonNull
  public final View viewDisclaimerContent;

  /**
   * Parameters are in alphabetical order, not layout order. Several are TextViews, so swapping two
   * of them still compiles but binds the wrong text view.
   */
  protected FragmentOnboardingDisclaimerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonDisclaimerAccept,
      LayoutOnboardingCadenceLogoBinding onboardingCadenceLogo, AppProgressBar progressbarDisclaimer,
      ConstraintLayout rootContainer, ScrollViewWithReachedBottomListener scrollDisclaimerContent,
      TextView textviewDisclaimerAcceptDescription, TextView textviewDisclaimerDescription,
      TextView textviewDisclaimerTermsAndCondition,
      TextView textviewDisclaimerTermsAndConditionText, View viewDisclaimerContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDisclaimerAccept = buttonDisclaimerAccept;
    this.onboardingCadenceLogo = onboardingCadenceLogo;
    // Links the logo binding to this one as its container. It must follow the assignment because
    // it reads the field just set.
    setContainedBinding(this.onboardingCadenceLogo);
    this.progressbarDisclaimer = progressbarDisclaimer;
    this.rootContainer = rootContainer;
    this.scrollDisclaimerContent = scrollDisclaimerContent;
    this.textviewDisclaimerAcceptDescription = textviewDisclaimerAcceptDescription;
    this.textviewDisclaimerDescription = textviewDisclaimerDescription;
    this.textviewDisclaimerTermsAndCondition = textviewDisclaimerTermsAndCondition;
    this.textviewDisclaimerTermsAndConditionText = textviewDisclaimerTermsAndConditionText;
    this.viewDisclaimerContent = viewDisclaimerContent;
  }

  @NonNull
  public static FragmentOnboardingDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component. To supply another one, call the four-argument
    // overload.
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
  public static FragmentOnboardingDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this always inflates fragment_onboarding_disclaimer whatever the
    // caller expects.
    return ViewDataBinding.<FragmentOnboardingDisclaimerBinding>inflateInternal(inflater, R.layout.fragment_onboarding_disclaimer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentOnboardingDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is never attached and no parent layout params apply.
    return ViewDataBinding.<FragmentOnboardingDisclaimerBinding>inflateInternal(inflater, R.layout.fragment_onboarding_disclaimer, null, false, component);
  }

  public static FragmentOnboardingDisclaimerBinding bind(@NonNull View view) {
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
  public static FragmentOnboardingDisclaimerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_onboarding_disclaimer. The cast depends on the binding
    // returned for that layout id.
    return (FragmentOnboardingDisclaimerBinding)bind(component, view, R.layout.fragment_onboarding_disclaimer);
  }
}
