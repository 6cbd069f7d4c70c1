/*
 * Declares typed access to the activity_collection_cirtify_disclaimer layout: one final field per
 * view with an id, two of which are bindings for included layouts, plus inflate and bind
 * factories. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * overloads that take one, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout's id. The constructor stores each view as given and registers both included bindings
 * as children of this one.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.ScrollViewWithReachedBottomListener;

/**
 * Abstract; the factories return the layout's concrete subclass, which fills these fields through
 * the protected constructor.
 */
public abstract class ActivityCollectionCirtifyDisclaimerBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCollectionDisclaimerAccept;

  /**
   * A binding, not a view: its own fields reach the views of the included user layout.
   */
  @NonNull
  public final ListItemSeminarUserBinding collectionDisclaimerUser;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final AppProgressBar progressbarCollectionDisclaimer;

  @NonNull
  public final ScrollViewWithReachedBottomListener scrollCollectionDisclaimerContent;

  @NonNull
  public final TextView textviewCollectionDisclaimerAcceptDescription;

  @NonNull
  public final TextView textviewCollectionDisclaimerTermsAndConditionText;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewCollectionDisclaimerContent;

  /**
   * Stores each argument in its field in declaration order; the two binding arguments are also
   * registered as contained bindings right after their fields are set.
   */
  protected ActivityCollectionCirtifyDisclaimerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonCollectionDisclaimerAccept,
      ListItemSeminarUserBinding collectionDisclaimerUser, ConstraintLayout constraintLayout,
      AppbarBinding includeAppBar, CoordinatorLayout mainContent,
      AppProgressBar progressbarCollectionDisclaimer,
      ScrollViewWithReachedBottomListener scrollCollectionDisclaimerContent,
      TextView textviewCollectionDisclaimerAcceptDescription,
      TextView textviewCollectionDisclaimerTermsAndConditionText,
      View viewCollectionDisclaimerContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCollectionDisclaimerAccept = buttonCollectionDisclaimerAccept;
    this.collectionDisclaimerUser = collectionDisclaimerUser;
    // Makes this binding the container of the included one, so a rebind the child requests is
    // routed through this binding; it reads the field, so it must follow the assignment above.
    setContainedBinding(this.collectionDisclaimerUser);
    this.constraintLayout = constraintLayout;
    this.includeAppBar = includeAppBar;
    // Same registration for the app bar include, again after its field is set.
    setContainedBinding(this.includeAppBar);
    this.mainContent = mainContent;
    this.progressbarCollectionDisclaimer = progressbarCollectionDisclaimer;
    this.scrollCollectionDisclaimerContent = scrollCollectionDisclaimerContent;
    this.textviewCollectionDisclaimerAcceptDescription = textviewCollectionDisclaimerAcceptDescription;
    this.textviewCollectionDisclaimerTermsAndConditionText = textviewCollectionDisclaimerTermsAndConditionText;
    this.viewCollectionDisclaimerContent = viewCollectionDisclaimerContent;
  }

  /**
   * Inflates with root as parent, adding the new view to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityCollectionCirtifyDisclaimerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_collection_cirtify_disclaimer, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCollectionCirtifyDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes what is inflated; the type argument lets inflateInternal return this
    // type without a cast.
    return ViewDataBinding.<ActivityCollectionCirtifyDisclaimerBinding>inflateInternal(inflater, R.layout.activity_collection_cirtify_disclaimer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectionCirtifyDisclaimerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_collection_cirtify_disclaimer, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCollectionCirtifyDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<ActivityCollectionCirtifyDisclaimerBinding>inflateInternal(inflater, R.layout.activity_collection_cirtify_disclaimer, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new tree.
   */
  public static ActivityCollectionCirtifyDisclaimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityCollectionCirtifyDisclaimerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding for this layout id, so the result is cast to this
    // type.
    return (ActivityCollectionCirtifyDisclaimerBinding)bind(component, view, R.layout.activity_collection_cirtify_disclaimer);
  }
}
