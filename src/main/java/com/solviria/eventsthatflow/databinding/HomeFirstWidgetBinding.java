/*
 * Exposes the four views of the home first widget layout and the static ways to obtain them. The
 * inflate overloads pass R.layout.home_first_widget to inflateInternal, with or without a parent.
 * The bind overloads wrap a view already inflated from that layout, and forms without a component
 * use the default one.
 */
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

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.BezelImageView;

public abstract class HomeFirstWidgetBinding extends ViewDataBinding {
  @NonNull
  public final BezelImageView avatar;

  @NonNull
  public final TextView name;

  /**
   * This root field is separate from getRoot(). The subclass fills it from slot 0, which is the
   * layout's root ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  /**
   * Stores the views already cast by the subclass and forwards _localFieldCount unchanged.
   */
  protected HomeFirstWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BezelImageView avatar, TextView name, ConstraintLayout root, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.name = name;
    this.root = root;
    this.title = title;
  }

  @NonNull
  public static HomeFirstWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFirstWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new view is added to root. If false, root only lends layout
    // parameters.
    return ViewDataBinding.<HomeFirstWidgetBinding>inflateInternal(inflater, R.layout.home_first_widget, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFirstWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFirstWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the caller has to attach the returned root itself.
    return ViewDataBinding.<HomeFirstWidgetBinding>inflateInternal(inflater, R.layout.home_first_widget, null, false, component);
  }

  public static HomeFirstWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFirstWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from home_first_widget.
    return (HomeFirstWidgetBinding)bind(component, view, R.layout.home_first_widget);
  }
}
