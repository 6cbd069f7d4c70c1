/*
 * Gives typed access to the views of profile_header_section: a BezelImageView avatar and TextViews
 * for name, position and company. Inflating goes through ViewDataBinding.inflateInternal with this
 * layout's id, and binding an existing view goes through ViewDataBinding.bind. Either way an
 * implementing subclass finds the views and passes them to the protected constructor. The
 * overloads without a component fill in DataBindingUtil's default one.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.solviria.eventsthatflow.ui.widget.BezelImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

/**
 * Binding for profile_header_section. The layout has no variables; every view with an id is a field.
 */
public abstract class ProfileHeaderSectionBinding extends ViewDataBinding {
  @NonNull
  public final BezelImageView avatar;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView position;

  /**
   * Stores the views the subclass resolved. The root LinearLayout has no field here, so only these
   * four views are reachable through this type.
   */
  protected ProfileHeaderSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, BezelImageView avatar, TextView company, TextView name, TextView position) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.company = company;
    this.name = name;
    this.position = position;
  }

  @NonNull
  public static ProfileHeaderSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers that have no component get the same result
    // as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileHeaderSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileHeaderSectionBinding>inflateInternal(inflater, R.layout.profile_header_section, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileHeaderSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileHeaderSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is not attached and gets no layout parameters from
    // a container.
    return ViewDataBinding.<ProfileHeaderSectionBinding>inflateInternal(inflater, R.layout.profile_header_section, null, false, component);
  }

  public static ProfileHeaderSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileHeaderSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProfileHeaderSectionBinding)bind(component, view, R.layout.profile_header_section);
  }
}
