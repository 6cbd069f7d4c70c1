/*
 * Declares the view handles of the profile screen. These are a coordinator root, an app bar,
 * header and connection sections, a shimmer preview, rows of LinearLayout entries with TextView
 * badges and plain View dividers, an empty view and a progress bar. A subclass resolves these
 * views and passes them to the constructor, which stores them and registers the four included
 * bindings as contained bindings. Callers get an instance by inflating activity_profile or by
 * binding its root view. The overloads that take no component use the DataBindingUtil default.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.EmptyView;

public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout about;

  @NonNull
  public final LinearLayout connections;

  @NonNull
  public final TextView connectionsBudge;

  @NonNull
  public final LinearLayout contactInfo;

  @NonNull
  public final EmptyView emptyView;

  /**
   * This field holds the included layout's binding rather than a view; the app bar's own root view
   * is reached through the binding.
   */
  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final LinearLayout interests;

  @NonNull
  public final TextView interestsBadge;

  @NonNull
  public final LinearLayout jobRole;

  @NonNull
  public final View jobRoleDivider;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final LinearLayout notes;

  @NonNull
  public final TextView notesBadge;

  @NonNull
  public final TextView pendingConnectionsBudge;

  @NonNull
  public final LinearLayout photos;

  @NonNull
  public final TextView photosBudge;

  @NonNull
  public final ProfileConnectionSectionBinding profileConnectionSection;

  @NonNull
  public final ProfileHeaderSectionBinding profileHeaderSection;

  @NonNull
  public final AppProgressBar progress;

  @NonNull
  public final LinearLayout rowsSection;

  @NonNull
  public final ActivityProfileShimmerPreviewBinding shimmer;

  @NonNull
  public final View vDividerAfterNotes;

  @NonNull
  public final View vDividerAfterPhotos;

  /**
   * The parameters follow the alphabetical order of the field names, not the layout order. A
   * subclass must match this order exactly: about and connections are both LinearLayout, for
   * example, so a swap would still compile but bind the wrong rows.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout about, LinearLayout connections, TextView connectionsBudge,
      LinearLayout contactInfo, EmptyView emptyView, AppbarBinding includeAppBar,
      LinearLayout interests, TextView interestsBadge, LinearLayout jobRole, View jobRoleDivider,
      LinearLayout linearLayout, CoordinatorLayout mainContent, LinearLayout notes,
      TextView notesBadge, TextView pendingConnectionsBudge, LinearLayout photos,
      TextView photosBudge, ProfileConnectionSectionBinding profileConnectionSection,
      ProfileHeaderSectionBinding profileHeaderSection, AppProgressBar progress,
      LinearLayout rowsSection, ActivityProfileShimmerPreviewBinding shimmer,
      View vDividerAfterNotes, View vDividerAfterPhotos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.connections = connections;
    this.connectionsBudge = connectionsBudge;
    this.contactInfo = contactInfo;
    this.emptyView = emptyView;
    this.includeAppBar = includeAppBar;
    // Each include is registered right after its field is set. setContainedBinding routes the
    // child's rebind requests through this binding, which happens for the app bar,
    // profileConnectionSection, profileHeaderSection and shimmer.
    setContainedBinding(this.includeAppBar);
    this.interests = interests;
    this.interestsBadge = interestsBadge;
    this.jobRole = jobRole;
    this.jobRoleDivider = jobRoleDivider;
    this.linearLayout = linearLayout;
    this.mainContent = mainContent;
    this.notes = notes;
    this.notesBadge = notesBadge;
    this.pendingConnectionsBudge = pendingConnectionsBudge;
    this.photos = photos;
    this.photosBudge = photosBudge;
    this.profileConnectionSection = profileConnectionSection;
    setContainedBinding(this.profileConnectionSection);
    this.profileHeaderSection = profileHeaderSection;
    setContainedBinding(this.profileHeaderSection);
    this.progress = progress;
    this.rowsSection = rowsSection;
    this.shimmer = shimmer;
    setContainedBinding(this.shimmer);
    this.vDividerAfterNotes = vDividerAfterNotes;
    this.vDividerAfterPhotos = vDividerAfterPhotos;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true the layout is added to root; otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root view gets no layout parameters from
    // a container.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of activity_profile, and the result is cast to this type.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
