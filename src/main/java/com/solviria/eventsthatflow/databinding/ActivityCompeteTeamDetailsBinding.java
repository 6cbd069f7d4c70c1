/*
 * Abstract holder for the compete team details screen. The protected constructor stores an
 * AppProgressBar, a FrameLayout container, a RecyclerView, a LinearLayout with an ImageView and a
 * TextView, the root CoordinatorLayout and the included app bar binding. It then registers the app
 * bar binding as a child. Static inflate and bind methods produce or wrap
 * R.layout.activity_compete_team_details through ViewDataBinding, with the default component
 * unless another is passed.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;

public abstract class ActivityCompeteTeamDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppProgressBar appProgressBarCompeteTeamDetails;

  @NonNull
  public final FrameLayout frameLayoutCompeteTeamDetailsContainer;

  /**
   * The binding of the included app bar layout, not a view.
   */
  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final ImageView ivPlusButton;

  @NonNull
  public final LinearLayout llJoinTeam;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView recyclerViewCompeteTeamDetails;

  @NonNull
  public final TextView tvJoinTeam;

  /**
   * Parameters follow alphabetical field order, so a subclass must pass each view in the matching
   * position; _localFieldCount sets how many observed fields ViewDataBinding tracks.
   */
  protected ActivityCompeteTeamDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppProgressBar appProgressBarCompeteTeamDetails,
      FrameLayout frameLayoutCompeteTeamDetailsContainer, AppbarBinding includeAppBar,
      ImageView ivPlusButton, LinearLayout llJoinTeam, CoordinatorLayout mainContent,
      RecyclerView recyclerViewCompeteTeamDetails, TextView tvJoinTeam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appProgressBarCompeteTeamDetails = appProgressBarCompeteTeamDetails;
    this.frameLayoutCompeteTeamDetailsContainer = frameLayoutCompeteTeamDetailsContainer;
    this.includeAppBar = includeAppBar;
    // Makes this binding the container of the app bar binding, so rebind requests from the child
    // are routed through this one.
    setContainedBinding(this.includeAppBar);
    this.ivPlusButton = ivPlusButton;
    this.llJoinTeam = llJoinTeam;
    this.mainContent = mainContent;
    this.recyclerViewCompeteTeamDetails = recyclerViewCompeteTeamDetails;
    this.tvJoinTeam = tvJoinTeam;
  }

  @NonNull
  public static ActivityCompeteTeamDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompeteTeamDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the layout is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityCompeteTeamDetailsBinding>inflateInternal(inflater, R.layout.activity_compete_team_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompeteTeamDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompeteTeamDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so layout parameters on the root element are not applied
    // until the view is added to a parent.
    return ViewDataBinding.<ActivityCompeteTeamDetailsBinding>inflateInternal(inflater, R.layout.activity_compete_team_details, null, false, component);
  }

  @NonNull
  public static ActivityCompeteTeamDetailsBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompeteTeamDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_compete_team_details.
    return (ActivityCompeteTeamDetailsBinding)bind(component, view, R.layout.activity_compete_team_details);
  }
}
