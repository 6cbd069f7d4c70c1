/*
 * Holds final references to the views of the activity_company_create layout: seven text fields
 * with their input layouts, two lists, the image picker views, a progress bar and the containers,
 * plus the bindings of the two included sub-layouts, the app bar and the description section. The
 * static inflate and bind factories all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, keyed by R.layout.activity_company_create. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(). The concrete subclass resolves
 * the views and passes them to the protected constructor, which stores them and registers the two
 * included bindings as its children.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;

/**
 * Every field is public and final and is assigned once in the constructor. The seven EditText
 * fields each pair with the TextInputLayout of the same suffix: CompanyName, Facebook, Instagram,
 * Linkedin, Motto, Twitter and Website.
 */
public abstract class ActivityCompanyCreateBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView companyCreateContent;

  @NonNull
  public final ImageView companyCreateImage;

  @NonNull
  public final ImageView companyCreateImageAdd;

  @NonNull
  public final LinearLayout companyCreateImageLayout;

  @NonNull
  public final TextView companyCreateText;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final EditText editFloatingLabelCompanyName;

  @NonNull
  public final EditText editFloatingLabelFacebook;

  @NonNull
  public final EditText editFloatingLabelInstagram;

  @NonNull
  public final EditText editFloatingLabelLinkedin;

  @NonNull
  public final EditText editFloatingLabelMotto;

  @NonNull
  public final EditText editFloatingLabelTwitter;

  @NonNull
  public final EditText editFloatingLabelWebsite;

  /**
   * The included app-bar layout is held as a binding, not as a View, so its views are reached
   * through this object.
   */
  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final TextInputLayout inputLayoutFloatingLabelCompanyName;

  @NonNull
  public final TextInputLayout inputLayoutFloatingLabelFacebook;

  @NonNull
  public final TextInputLayout inputLayoutFloatingLabelInstagram;

  @NonNull
  public final TextInputLayout inputLayoutFloatingLabelLinkedin;

  @NonNull
  public final TextInputLayout inputLayoutFloatingLabelMotto;

  @NonNull
  public final TextInputLayout inputLayoutFloatingLabelTwitter;

  @NonNull
  public final TextInputLayout inputLayoutFloatingLabelWebsite;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final AppProgressBar progress;

  @NonNull
  public final RecyclerView recyclerGroups;

  @NonNull
  public final RecyclerView recyclerPeople;

  /**
   * The second included layout, also held as a binding and registered as a child in the
   * constructor.
   */
  @NonNull
  public final LayoutCompanyCreateDescriptionBinding sectionDescription;

  protected ActivityCompanyCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView companyCreateContent, ImageView companyCreateImage,
      ImageView companyCreateImageAdd, LinearLayout companyCreateImageLayout,
      TextView companyCreateText, FrameLayout contentContainer,
      EditText editFloatingLabelCompanyName, EditText editFloatingLabelFacebook,
      EditText editFloatingLabelInstagram, EditText editFloatingLabelLinkedin,
      EditText editFloatingLabelMotto, EditText editFloatingLabelTwitter,
      EditText editFloatingLabelWebsite, AppbarBinding includeAppBar,
      TextInputLayout inputLayoutFloatingLabelCompanyName,
      TextInputLayout inputLayoutFloatingLabelFacebook,
      TextInputLayout inputLayoutFloatingLabelInstagram,
      TextInputLayout inputLayoutFloatingLabelLinkedin,
      TextInputLayout inputLayoutFloatingLabelMotto,
      TextInputLayout inputLayoutFloatingLabelTwitter,
      TextInputLayout inputLayoutFloatingLabelWebsite, CoordinatorLayout mainContent,
      AppProgressBar progress, RecyclerView recyclerGroups, RecyclerView recyclerPeople,
      LayoutCompanyCreateDescriptionBinding sectionDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyCreateContent = companyCreateContent;
    this.companyCreateImage = companyCreateImage;
    this.companyCreateImageAdd = companyCreateImageAdd;
    this.companyCreateImageLayout = companyCreateImageLayout;
    this.companyCreateText = companyCreateText;
    this.contentContainer = contentContainer;
    this.editFloatingLabelCompanyName = editFloatingLabelCompanyName;
    this.editFloatingLabelFacebook = editFloatingLabelFacebook;
    this.editFloatingLabelInstagram = editFloatingLabelInstagram;
    this.editFloatingLabelLinkedin = editFloatingLabelLinkedin;
    this.editFloatingLabelMotto = editFloatingLabelMotto;
    this.editFloatingLabelTwitter = editFloatingLabelTwitter;
    this.editFloatingLabelWebsite = editFloatingLabelWebsite;
    this.includeAppBar = includeAppBar;
    // This runs after the assignment so the stored reference is the one registered. It makes this
    // binding the container of the app bar, so rebind requests from the app bar are routed through
    // this binding.
    setContainedBinding(this.includeAppBar);
    this.inputLayoutFloatingLabelCompanyName = inputLayoutFloatingLabelCompanyName;
    this.inputLayoutFloatingLabelFacebook = inputLayoutFloatingLabelFacebook;
    this.inputLayoutFloatingLabelInstagram = inputLayoutFloatingLabelInstagram;
    this.inputLayoutFloatingLabelLinkedin = inputLayoutFloatingLabelLinkedin;
    this.inputLayoutFloatingLabelMotto = inputLayoutFloatingLabelMotto;
    this.inputLayoutFloatingLabelTwitter = inputLayoutFloatingLabelTwitter;
    this.inputLayoutFloatingLabelWebsite = inputLayoutFloatingLabelWebsite;
    this.mainContent = mainContent;
    this.progress = progress;
    this.recyclerGroups = recyclerGroups;
    this.recyclerPeople = recyclerPeople;
    this.sectionDescription = sectionDescription;
    // The same registration for the description section.
    setContainedBinding(this.sectionDescription);
  }

  /**
   * Forwards to the four-argument form with the default component. When attachToRoot is true, the
   * inflated root is added to root; with a null root, nothing is attached.
   */
  @NonNull
  public static ActivityCompanyCreateBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityCompanyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_company_create and returns the binding created for its root view.
    return ViewDataBinding.<ActivityCompanyCreateBinding>inflateInternal(
      inflater, R.layout.activity_company_create, root, attachToRoot, component);
  }

  /**
   * Forwards with the default component; the result is inflated without a parent.
   */
  @NonNull
  public static ActivityCompanyCreateBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityCompanyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and gets no
    // layout params from a parent. The caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityCompanyCreateBinding>inflateInternal(
      inflater, R.layout.activity_company_create, null, false, component);
  }

  /**
   * Wraps an already inflated view with the default component instead of inflating a new one.
   */
  @NonNull
  public static ActivityCompanyCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *             type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static ActivityCompanyCreateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view is the root of a hierarchy inflated from
    // R.layout.activity_company_create, so the lookup yields this type.
    return (ActivityCompanyCreateBinding)bind(component, view, R.layout.activity_company_create);
  }
}
