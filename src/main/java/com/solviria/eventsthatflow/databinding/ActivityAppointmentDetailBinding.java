/*
 * Gives typed, final references to the views of the activity_appointment_detail layout, plus the
 * nested binding for its activities section. The views cover the collapsing app bar, status and
 * response buttons, creator and host rows, attendee and invite lists, location, rooms, topics,
 * objectives, notes, an online-meeting block with a toggle, and shimmer and progress indicators.
 * The constructor only stores what the concrete subclass passes and registers the nested binding;
 * it sets no text, listeners or visibility, so screen code fills each view. Every inflate and bind
 * overload resolves to the same layout id.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppDetailsFab;
import com.solviria.eventsthatflow.ui.widget.AppLocationView;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.AppToolbar;
import com.solviria.eventsthatflow.ui.widget.BezelImageView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public abstract class ActivityAppointmentDetailBinding extends ViewDataBinding {
  /**
   * accept, decline and maybe are plain TextViews; no click handling is attached in this class.
   */
  @NonNull
  public final TextView accept;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * appToolbar is an androidx Toolbar, while the toolbar field further down is the custom
   * AppToolbar; they are separate views.
   */
  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final TextView appointmentStatus;

  @NonNull
  public final TextView attendeesRequestInviteTitle;

  @NonNull
  public final TextView attendeesSectionRequest;

  @NonNull
  public final TextView attendeesSectionTitle;

  @NonNull
  public final AppDetailsFab buttonTopSectionActivities;

  @NonNull
  public final TextView buttonTopSectionScanBadge;

  @NonNull
  public final TextView changeStatus;

  /**
   * CollapsingToolbarLayout takes its collapse behaviour from layout attributes; nothing here
   * configures it.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView company;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView creatorCompany;

  @NonNull
  public final LinearLayout creatorContainer;

  /**
   * creatorIcon and icon use the custom BezelImageView, while image and locationIcon are plain
   * ImageViews.
   */
  @NonNull
  public final BezelImageView creatorIcon;

  @NonNull
  public final TextView creatorName;

  @NonNull
  public final TextView creatorPosition;

  @NonNull
  public final RelativeLayout creatorRow;

  @NonNull
  public final TextView creatorSectionTitle;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView decline;

  @NonNull
  public final LinearLayout hostContainer;

  @NonNull
  public final RelativeLayout hostRow;

  @NonNull
  public final TextView hostSectionTitle;

  @NonNull
  public final BezelImageView icon;

  /**
   * A plain ImageView; no image loading is started in this class.
   */
  @NonNull
  public final ImageView image;

  /**
   * Nested binding for the activities section; its views are reached through this field, not as
   * direct fields here.
   */
  @NonNull
  public final LayoutAppointmentDetailsActivitiesBinding layoutActivitySection;

  /**
   * A custom AppLocationView, distinct from the locationIcon ImageView.
   */
  @NonNull
  public final AppLocationView location;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView locationsTitle;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TextView maybe;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView note;

  @NonNull
  public final LinearLayout notesContainer;

  @NonNull
  public final LinearLayout objectiveContainer;

  @NonNull
  public final TextView objectivesTitle;

  @NonNull
  public final LinearLayout onlineMeetingContainer;

  /**
   * Typed as a plain View, so only generic View methods such as visibility apply without a cast.
   */
  @NonNull
  public final View onlineMeetingDivider;

  /**
   * onlineMeetingInfo and onlineMeetingJoin are TextViews; showing or hiding them in step with the
   * CheckBox is left to the screen code.
   */
  @NonNull
  public final TextView onlineMeetingInfo;

  /**
   * A CheckBox, so it keeps a checked state that callers can read or toggle;
   * onlineMeetingToglArrow and onlineMeetingToglContainer are separate views.
   */
  @NonNull
  public final CheckBox onlineMeetingInfoTogl;

  @NonNull
  public final TextView onlineMeetingJoin;

  @NonNull
  public final ImageView onlineMeetingToglArrow;

  @NonNull
  public final LinearLayout onlineMeetingToglContainer;

  @NonNull
  public final LinearLayout peopleContainer;

  /**
   * peopleList and requestInviteList are RecyclerViews; this class attaches no adapter to either.
   */
  @NonNull
  public final RecyclerView peopleList;

  @NonNull
  public final TextView personalMessageSectionTitle;

  @NonNull
  public final TextView position;

  /**
   * The custom AppProgressBar; shimmer below is a ShimmerLayout from the supercharge library.
   */
  @NonNull
  public final AppProgressBar progress;

  @NonNull
  public final LinearLayout requestContainer;

  @NonNull
  public final RecyclerView requestInviteList;

  /**
   * roomsContainer is the only ConstraintLayout field.
   */
  @NonNull
  public final ConstraintLayout roomsContainer;

  /**
   * A LinearLayout, not a RecyclerView, so it has no adapter and entries have to be added as child
   * views.
   */
  @NonNull
  public final LinearLayout roomsList;

  /**
   * A NestedScrollView supports nested scrolling, the mechanism CoordinatorLayout uses to drive an
   * AppBarLayout.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShimmerLayout shimmer;

  /**
   * status and appointmentStatus are two distinct TextViews, and changeStatus is a third.
   */
  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final LinearLayout topicContainer;

  @NonNull
  public final TextView topicsTitle;

  @NonNull
  public final LinearLayout viewGroupTopSection;

  /**
   * Parameters follow the same order as the field declarations, and the subclass must pass views
   * in exactly this order; many share the TextView or LinearLayout type, so swapping two still
   * compiles and silently binds the wrong view.
   */
  protected ActivityAppointmentDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accept, AppBarLayout appBarLayout, Toolbar appToolbar,
      TextView appointmentStatus, TextView attendeesRequestInviteTitle,
      TextView attendeesSectionRequest, TextView attendeesSectionTitle,
      AppDetailsFab buttonTopSectionActivities, TextView buttonTopSectionScanBadge,
      TextView changeStatus, CollapsingToolbarLayout collapsingToolbar, TextView company,
      LinearLayout content, TextView creatorCompany, LinearLayout creatorContainer,
      BezelImageView creatorIcon, TextView creatorName, TextView creatorPosition,
      RelativeLayout creatorRow, TextView creatorSectionTitle, TextView date, TextView decline,
      LinearLayout hostContainer, RelativeLayout hostRow, TextView hostSectionTitle,
      BezelImageView icon, ImageView image,
      LayoutAppointmentDetailsActivitiesBinding layoutActivitySection, AppLocationView location,
      LinearLayout locationContainer, ImageView locationIcon, TextView locationsTitle,
      CoordinatorLayout mainContent, TextView maybe, TextView name, TextView note,
      LinearLayout notesContainer, LinearLayout objectiveContainer, TextView objectivesTitle,
      LinearLayout onlineMeetingContainer, View onlineMeetingDivider, TextView onlineMeetingInfo,
      CheckBox onlineMeetingInfoTogl, TextView onlineMeetingJoin, ImageView onlineMeetingToglArrow,
      LinearLayout onlineMeetingToglContainer, LinearLayout peopleContainer, RecyclerView peopleList,
      TextView personalMessageSectionTitle, TextView position, AppProgressBar progress,
      LinearLayout requestContainer, RecyclerView requestInviteList,
      ConstraintLayout roomsContainer, LinearLayout roomsList, NestedScrollView scrollView,
      ShimmerLayout shimmer, TextView status, LinearLayout statusContainer, TextView time,
      TextView title, AppToolbar toolbar, LinearLayout topicContainer, TextView topicsTitle,
      LinearLayout viewGroupTopSection) {
    // The base class receives the observed field count; the nested section binding is registered
    // separately below.
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.appBarLayout = appBarLayout;
    this.appToolbar = appToolbar;
    this.appointmentStatus = appointmentStatus;
    this.attendeesRequestInviteTitle = attendeesRequestInviteTitle;
    this.attendeesSectionRequest = attendeesSectionRequest;
    this.attendeesSectionTitle = attendeesSectionTitle;
    this.buttonTopSectionActivities = buttonTopSectionActivities;
    this.buttonTopSectionScanBadge = buttonTopSectionScanBadge;
    this.changeStatus = changeStatus;
    this.collapsingToolbar = collapsingToolbar;
    this.company = company;
    this.content = content;
    this.creatorCompany = creatorCompany;
    this.creatorContainer = creatorContainer;
    this.creatorIcon = creatorIcon;
    this.creatorName = creatorName;
    this.creatorPosition = creatorPosition;
    this.creatorRow = creatorRow;
    this.creatorSectionTitle = creatorSectionTitle;
    this.date = date;
    this.decline = decline;
    this.hostContainer = hostContainer;
    this.hostRow = hostRow;
    this.hostSectionTitle = hostSectionTitle;
    this.icon = icon;
    this.image = image;
    this.layoutActivitySection = layoutActivitySection;
    // Links the activities section as a child binding, so its rebind requests go through this
    // binding.
    setContainedBinding(this.layoutActivitySection);
    this.location = location;
    this.locationContainer = locationContainer;
    this.locationIcon = locationIcon;
    this.locationsTitle = locationsTitle;
    this.mainContent = mainContent;
    this.maybe = maybe;
    this.name = name;
    this.note = note;
    this.notesContainer = notesContainer;
    this.objectiveContainer = objectiveContainer;
    this.objectivesTitle = objectivesTitle;
    this.onlineMeetingContainer = onlineMeetingContainer;
    this.onlineMeetingDivider = onlineMeetingDivider;
    this.onlineMeetingInfo = onlineMeetingInfo;
    this.onlineMeetingInfoTogl = onlineMeetingInfoTogl;
    this.onlineMeetingJoin = onlineMeetingJoin;
    this.onlineMeetingToglArrow = onlineMeetingToglArrow;
    this.onlineMeetingToglContainer = onlineMeetingToglContainer;
    this.peopleContainer = peopleContainer;
    this.peopleList = peopleList;
    this.personalMessageSectionTitle = personalMessageSectionTitle;
    this.position = position;
    this.progress = progress;
    this.requestContainer = requestContainer;
    this.requestInviteList = requestInviteList;
    this.roomsContainer = roomsContainer;
    this.roomsList = roomsList;
    this.scrollView = scrollView;
    this.shimmer = shimmer;
    this.status = status;
    this.statusContainer = statusContainer;
    this.time = time;
    this.title = title;
    this.toolbar = toolbar;
    this.topicContainer = topicContainer;
    this.topicsTitle = topicsTitle;
    // Assignments are plain stores; nothing here checks the views against the @NonNull markers.
    this.viewGroupTopSection = viewGroupTopSection;
  }

  @NonNull
  public static ActivityAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Requires a non-null root; the deprecated overload accepts a null one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppointmentDetailBinding>inflateInternal(inflater, R.layout.activity_appointment_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the returned tree is never added to a parent.
    return ViewDataBinding.<ActivityAppointmentDetailBinding>inflateInternal(inflater, R.layout.activity_appointment_detail, null, false, component);
  }

  public static ActivityAppointmentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppointmentDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from activity_appointment_detail.
    return (ActivityAppointmentDetailBinding)bind(component, view, R.layout.activity_appointment_detail);
  }
}
