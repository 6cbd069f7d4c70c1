/*
 * Exposes the views of the welcome onboarding screen as final fields and offers static ways to
 * obtain a binding for it. The inflate overloads build the view tree from the welcome layout and
 * return its binding, while bind wraps a tree that is already inflated; the overloads without a
 * component pass the default one. The constructor, reachable only from a subclass, stores the
 * views and links the logo include as a child binding.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public abstract class FragmentOnboardingWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final Button bpButtonOnboardingWelcomeSetupProfile;

  @NonNull
  public final TextView bpTextViewOnboardingWelcomeText;

  @NonNull
  public final TextView bpTextViewOnboardingWelcomeTitle;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final Guideline endGuideline;

  /**
   * This is a nested binding for the included logo layout, not a view; its own fields hold the
   * logo's views.
   */
  @NonNull
  public final LayoutOnboardingCadenceLogoBinding imageViewOnboardingWelcomeLogo;

  @NonNull
  public final Guideline startGuideline;

  protected FragmentOnboardingWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bpButtonOnboardingWelcomeSetupProfile, TextView bpTextViewOnboardingWelcomeText,
      TextView bpTextViewOnboardingWelcomeTitle, ScrollView content, Guideline endGuideline,
      LayoutOnboardingCadenceLogoBinding imageViewOnboardingWelcomeLogo, Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bpButtonOnboardingWelcomeSetupProfile = bpButtonOnboardingWelcomeSetupProfile;
    this.bpTextViewOnboardingWelcomeText = bpTextViewOnboardingWelcomeText;
    this.bpTextViewOnboardingWelcomeTitle = bpTextViewOnboardingWelcomeTitle;
    this.content = content;
    this.endGuideline = endGuideline;
    this.imageViewOnboardingWelcomeLogo = imageViewOnboardingWelcomeLogo;
    // Registering the include as contained makes this binding its container, so the include's
    // rebind requests route through here.
    setContainedBinding(this.imageViewOnboardingWelcomeLogo);
    this.startGuideline = startGuideline;
  }

  @NonNull
  public static FragmentOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout parameters, and the tree is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentOnboardingWelcomeBinding>inflateInternal(inflater, R.layout.fragment_onboarding_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and detached, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<FragmentOnboardingWelcomeBinding>inflateInternal(inflater, R.layout.fragment_onboarding_welcome, null, false, component);
  }

  @NonNull
  public static FragmentOnboardingWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnboardingWelcomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of a tree inflated from the welcome layout; the layout
    // id selects which binding is built.
    return (FragmentOnboardingWelcomeBinding)bind(component, view, R.layout.fragment_onboarding_welcome);
  }
}
