/*
 * Declares non-null references to every view in the profile edit layout, along with the static
 * entry points that create them. The views are text inputs for name, contact, assistant, social,
 * work and favorite fields, plus the scrolling containers, the included app bar and a progress
 * bar. A caller gets an instance in one of two ways: by inflating activity_profile_edit through
 * inflateInternal, or by binding a view already inflated from that layout. Both routes end in the
 * concrete subclass, which fills these fields from the mapped view tree. Each inflate or bind
 * overload without a component argument passes DataBindingUtil's default component to the overload
 * that takes one.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;

public abstract class ActivityProfileEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText assistantEmail;

  @NonNull
  public final EditText assistantName;

  @NonNull
  public final EditText assistantPhone;

  @NonNull
  public final EditText bio;

  @NonNull
  public final EditText company;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText facebook;

  @NonNull
  public final EditText favoriteMovie;

  @NonNull
  public final EditText favoriteQuote;

  @NonNull
  public final EditText favoriteSong;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * This is the binding of the included app bar layout, not a plain view, so the app bar's own
   * views are reached through it.
   */
  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final EditText instagram;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final LinearLayout linearLayoutContent;

  @NonNull
  public final EditText linkedin;

  @NonNull
  public final EditText motto;

  @NonNull
  public final NestedScrollView nestedScrollViewContent;

  @NonNull
  public final EditText officeAddress;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText passwordConfirm;

  @NonNull
  public final EditText phone;

  @NonNull
  public final AppProgressBar progress;

  @NonNull
  public final EditText snapchat;

  @NonNull
  public final EditText title;

  @NonNull
  public final EditText twitter;

  /**
   * Views arrive in alphabetical field order, not layout order, so the subclass must cast its
   * mapped slots into exactly this sequence. _localFieldCount is the number of observed child
   * fields the subclass tracks.
   */
  protected ActivityProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText assistantEmail, EditText assistantName, EditText assistantPhone, EditText bio,
      EditText company, EditText email, EditText facebook, EditText favoriteMovie,
      EditText favoriteQuote, EditText favoriteSong, EditText firstName, FrameLayout frameLayout,
      AppbarBinding includeAppBar, EditText instagram, EditText lastName,
      LinearLayout linearLayoutContent, EditText linkedin, EditText motto,
      NestedScrollView nestedScrollViewContent, EditText officeAddress, EditText password,
      EditText passwordConfirm, EditText phone, AppProgressBar progress, EditText snapchat,
      EditText title, EditText twitter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assistantEmail = assistantEmail;
    this.assistantName = assistantName;
    this.assistantPhone = assistantPhone;
    this.bio = bio;
    this.company = company;
    this.email = email;
    this.facebook = facebook;
    this.favoriteMovie = favoriteMovie;
    this.favoriteQuote = favoriteQuote;
    this.favoriteSong = favoriteSong;
    this.firstName = firstName;
    this.frameLayout = frameLayout;
    this.includeAppBar = includeAppBar;
    // Registers the just-assigned app bar binding as a child of this binding, so it is handled as
    // part of this binding rather than on its own.
    setContainedBinding(this.includeAppBar);
    this.instagram = instagram;
    this.lastName = lastName;
    this.linearLayoutContent = linearLayoutContent;
    this.linkedin = linkedin;
    this.motto = motto;
    this.nestedScrollViewContent = nestedScrollViewContent;
    this.officeAddress = officeAddress;
    this.password = password;
    this.passwordConfirm = passwordConfirm;
    this.phone = phone;
    this.progress = progress;
    this.snapchat = snapchat;
    this.title = title;
    this.twitter = twitter;
  }

  /**
   * root supplies the parent for layout parameters and, when attachToRoot is true, also receives
   * the new tree as a child.
   */
  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the layout by its resource id and returns the binding instance chosen for that
    // layout.
    return ViewDataBinding.<ActivityProfileEditBinding>inflateInternal(inflater, R.layout.activity_profile_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the new tree is detached and the caller must
   * add getRoot() to a parent itself.
   */
  @NonNull
  @Deprecated
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileEditBinding>inflateInternal(inflater, R.layout.activity_profile_edit, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static ActivityProfileEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_profile_edit layout.
    return (ActivityProfileEditBinding)bind(component, view, R.layout.activity_profile_edit);
  }
}
