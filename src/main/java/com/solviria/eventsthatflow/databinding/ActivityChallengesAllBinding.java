/*
 * Holds typed references to the views of the all-challenges screen. These are an app bar, two
 * toolbars, a frame container, an empty view, the root coordinator, a parallax RecyclerView and a
 * progress bar. None of them is a nested binding, so the constructor only stores the views and
 * registers no children. The inflate overloads call the generic inflateInternal, which returns
 * this type without a cast. The bind overloads look up the binding for
 * R.layout.activity_challenges_all and cast it.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.AppToolbar;
import com.solviria.eventsthatflow.ui.widget.EmptyView;
import com.yayandroid.parallaxrecyclerview.ParallaxRecyclerView;

public abstract class ActivityChallengesAllBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppProgressBar appProgressBarChallengesAll;

  /**
   * Framework Toolbar held separately from the AppToolbar field below; both belong to the same
   * layout.
   */
  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final FrameLayout frameLayoutChallengesContainer;

  /**
   * Empty-state view for the challenge list.
   */
  @NonNull
  public final EmptyView layoutChallengesAllEmptyView;

  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * Parallax list that shows the challenges.
   */
  @NonNull
  public final ParallaxRecyclerView recyclerViewChallengesAllList;

  /**
   * The app's own AppToolbar widget, a distinct view from appToolbar above.
   */
  @NonNull
  public final AppToolbar toolbar;

  protected ActivityChallengesAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppProgressBar appProgressBarChallengesAll, Toolbar appToolbar,
      FrameLayout frameLayoutChallengesContainer, EmptyView layoutChallengesAllEmptyView,
      CoordinatorLayout mainContent, ParallaxRecyclerView recyclerViewChallengesAllList,
      AppToolbar toolbar) {
    // The superclass receives the local field count; the remaining arguments are only stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.appProgressBarChallengesAll = appProgressBarChallengesAll;
    this.appToolbar = appToolbar;
    this.frameLayoutChallengesContainer = frameLayoutChallengesContainer;
    this.layoutChallengesAllEmptyView = layoutChallengesAllEmptyView;
    this.mainContent = mainContent;
    this.recyclerViewChallengesAllList = recyclerViewChallengesAllList;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityChallengesAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChallengesAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument lets inflateInternal return this binding type, so no explicit cast is
    // needed.
    return ViewDataBinding.<ActivityChallengesAllBinding>inflateInternal(inflater, R.layout.activity_challenges_all, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChallengesAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the detached overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChallengesAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is created detached from any parent.
    return ViewDataBinding.<ActivityChallengesAllBinding>inflateInternal(inflater, R.layout.activity_challenges_all, null, false, component);
  }

  public static ActivityChallengesAllBinding bind(@NonNull View view) {
    // Binds to an inflated view, which must be this layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChallengesAllBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on the view and casts it.
    return (ActivityChallengesAllBinding)bind(component, view, R.layout.activity_challenges_all);
  }
}
