/*
 * Gives typed access to the views of the profile_connection_section layout: chat, mail and phone
 * images, a connect label and the LinearLayout that holds them. The static inflate methods create
 * the layout through ViewDataBinding.inflateInternal, and the bind methods wrap a view already
 * inflated from it. In both cases an implementing subclass finds the views and passes them to the
 * protected constructor. The overloads that take no component fill in DataBindingUtil's default
 * component, so callers normally never pass one.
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

import com.solviria.eventsthatflow.R;

/**
 * Binding for profile_connection_section. The layout has no variables; every view with an id is a field.
 */
public abstract class ProfileConnectionSectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chat;

  @NonNull
  public final TextView connect;

  @NonNull
  public final LinearLayout connectionSection;

  @NonNull
  public final ImageView mail;

  @NonNull
  public final ImageView phone;

  /**
   * Stores the views a subclass has already found in the final fields. The super call records the
   * component, the root and how many observable fields are tracked, which the implementing class
   * sets to zero for this layout.
   */
  protected ProfileConnectionSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView chat, TextView connect, LinearLayout connectionSection, ImageView mail, ImageView phone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chat = chat;
    this.connect = connect;
    this.connectionSection = connectionSection;
    this.mail = mail;
    this.phone = phone;
  }

  @NonNull
  public static ProfileConnectionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileConnectionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root (if non-null)
    // only supplies layout parameters.
    return ViewDataBinding.<ProfileConnectionSectionBinding>inflateInternal(inflater, R.layout.profile_connection_section, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileConnectionSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileConnectionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileConnectionSectionBinding>inflateInternal(inflater, R.layout.profile_connection_section, null, false, component);
  }

  public static ProfileConnectionSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileConnectionSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a profile_connection_section
    // tree.
    return (ProfileConnectionSectionBinding)bind(component, view, R.layout.profile_connection_section);
  }
}
