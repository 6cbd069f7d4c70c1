/*
 * Declares typed, final references to the views of the activity_session_detail layout that
 * ActivitySessionDetailBindingImpl maps, covering the collapsing app bar, date and title text,
 * location, materials, presenters, attendees, online meeting and conversation sections, floating
 * buttons and progress bar. The inflate and bind overloads reach the layout through
 * ViewDataBinding and return a subclass whose constructor fills these fields. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent(). Each field is set once in the
 * constructor, so callers can hold it for the binding's lifetime.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppLocationView;
import com.solviria.eventsthatflow.ui.widget.AppMapLocationView;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.AppToolbar;
import com.solviria.eventsthatflow.ui.widget.BezelImageView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public abstract class ActivitySessionDetailBinding extends ViewDataBinding {
  /**
   * Filled from slot 2, found by R.id.app_bar_layout.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * appToolbar is a plain androidx Toolbar from slot 7 (R.id.app_toolbar), distinct from the
   * toolbar field, an AppToolbar from slot 8 (R.id.toolbar); the two are easy to confuse.
   */
  @NonNull
  public final Toolbar appToolbar;

  /**
   * askQuestionButton, askQuestionContainer and askQuestionFab come from slots 52, 51 and 56,
   * looked up by ask_question_button, ask_question_container and ask_question_fab.
   */
  @NonNull
  public final Button askQuestionButton;

  @NonNull
  public final LinearLayout askQuestionContainer;

  @NonNull
  public final ImageButton askQuestionFab;

  @NonNull
  public final ImageView attendeesArrow;

  @NonNull
  public final ConstraintLayout attendeesContainer;

  /**
   * The three BezelImageView fields come from slots 31 (first), 32 (last) and 30 (single), next to
   * attendeesLabel at 29 and attendeesViewAll at 33.
   */
  @NonNull
  public final BezelImageView attendeesIconsFirst;

  @NonNull
  public final BezelImageView attendeesIconsLast;

  @NonNull
  public final BezelImageView attendeesIconsSingle;

  @NonNull
  public final TextView attendeesLabel;

  @NonNull
  public final TextView attendeesViewAll;

  /**
   * buttonSubscription is the FrameLayout from slot 53 and buttonSubscriptionContent the TextView
   * inside it from slot 54.
   */
  @NonNull
  public final FrameLayout buttonSubscription;

  @NonNull
  public final TextView buttonSubscriptionContent;

  @NonNull
  public final FrameLayout chatListContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView conversationChannelIcon;

  @NonNull
  public final TextView conversationChannelText;

  /**
   * conversationContainer (slot 42) groups the conversation title, channel and people icons and
   * texts, which fill slots 43 through 47.
   */
  @NonNull
  public final ConstraintLayout conversationContainer;

  @NonNull
  public final TextView conversationEmptyMessage;

  @NonNull
  public final ImageView conversationPeopleIcon;

  @NonNull
  public final TextView conversationPeopleText;

  @NonNull
  public final TextView conversationTitle;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageEmpty;

  @NonNull
  public final LinearLayout locationContainer;

  /**
   * Slot 0, the root of the inflated tree, which is not looked up by id; its tag is cleared once
   * the binding is built.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final AppMapLocationView mapLocationView;

  @NonNull
  public final LinearLayout materialsContainer;

  @NonNull
  public final ImageButton materialsFab;

  /**
   * materialsList and presentersList are both RecyclerViews, from slots 25 and 27; their adapters
   * are set outside this class.
   */
  @NonNull
  public final RecyclerView materialsList;

  @NonNull
  public final LinearLayout onlineMeetingContainer;

  /**
   * Typed as a plain View (slot 38), so only View methods are available without a cast.
   */
  @NonNull
  public final View onlineMeetingDivider;

  @NonNull
  public final TextView onlineMeetingInfo;

  /**
   * CheckBox from slot 40, id online_meeting_info_togl, beside onlineMeetingToglArrow at 41 inside
   * onlineMeetingToglContainer at 39.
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
  public final ImageButton openChatFab;

  @NonNull
  public final Button openConversation;

  @NonNull
  public final LinearLayout presentersContainer;

  @NonNull
  public final RecyclerView presentersList;

  /**
   * AppProgressBar from slot 58, the highest slot, which sets the array size of 59 in
   * ActivitySessionDetailBindingImpl.
   */
  @NonNull
  public final AppProgressBar progress;

  @NonNull
  public final AppLocationView roomLocationView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Slot 1 has no entry in the id map, so mapBindings finds this view by its view tag;
   * ActivitySessionDetailBindingImpl clears that tag after mapping.
   */
  @NonNull
  public final ShimmerLayout shimmer;

  @NonNull
  public final FrameLayout simpleLocationView;

  @NonNull
  public final TextView simpleLocationViewText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final FlexboxLayout tracksContainer;

  /**
   * A plain View from slot 6, looked up by R.id.view_scheduleItem_imageForeground, which mixes
   * camel case into the id.
   */
  @NonNull
  public final View viewScheduleItemImageForeground;

  /**
   * Parameters follow the field names alphabetically, not slot order; a subclass must keep this
   * order, and because many share a type (TextView, LinearLayout, FrameLayout, ImageView) a
   * swapped argument still compiles and binds the wrong view to a field.
   */
  protected ActivitySessionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, Toolbar appToolbar, Button askQuestionButton,
      LinearLayout askQuestionContainer, ImageButton askQuestionFab, ImageView attendeesArrow,
      ConstraintLayout attendeesContainer, BezelImageView attendeesIconsFirst,
      BezelImageView attendeesIconsLast, BezelImageView attendeesIconsSingle,
      TextView attendeesLabel, TextView attendeesViewAll, FrameLayout buttonSubscription,
      TextView buttonSubscriptionContent, FrameLayout chatListContainer,
      CollapsingToolbarLayout collapsingToolbar, LinearLayout content, FrameLayout contentContainer,
      ImageView conversationChannelIcon, TextView conversationChannelText,
      ConstraintLayout conversationContainer, TextView conversationEmptyMessage,
      ImageView conversationPeopleIcon, TextView conversationPeopleText,
      TextView conversationTitle, TextView date, TextView description,
      LinearLayout descriptionContainer, ImageView image, FrameLayout imageEmpty,
      LinearLayout locationContainer, CoordinatorLayout mainContent,
      AppMapLocationView mapLocationView, LinearLayout materialsContainer, ImageButton materialsFab,
      RecyclerView materialsList, LinearLayout onlineMeetingContainer, View onlineMeetingDivider,
      TextView onlineMeetingInfo, CheckBox onlineMeetingInfoTogl, TextView onlineMeetingJoin,
      ImageView onlineMeetingToglArrow, LinearLayout onlineMeetingToglContainer,
      ImageButton openChatFab, Button openConversation, LinearLayout presentersContainer,
      RecyclerView presentersList, AppProgressBar progress, AppLocationView roomLocationView,
      NestedScrollView scrollView, ShimmerLayout shimmer, FrameLayout simpleLocationView,
      TextView simpleLocationViewText, TextView subtitle, TextView time, TextView title,
      AppToolbar toolbar, FlexboxLayout tracksContainer, View viewScheduleItemImageForeground) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields;
    // ActivitySessionDetailBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.appToolbar = appToolbar;
    this.askQuestionButton = askQuestionButton;
    this.askQuestionContainer = askQuestionContainer;
    this.askQuestionFab = askQuestionFab;
    this.attendeesArrow = attendeesArrow;
    this.attendeesContainer = attendeesContainer;
    this.attendeesIconsFirst = attendeesIconsFirst;
    this.attendeesIconsLast = attendeesIconsLast;
    this.attendeesIconsSingle = attendeesIconsSingle;
    this.attendeesLabel = attendeesLabel;
    this.attendeesViewAll = attendeesViewAll;
    this.buttonSubscription = buttonSubscription;
    this.buttonSubscriptionContent = buttonSubscriptionContent;
    this.chatListContainer = chatListContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.content = content;
    this.contentContainer = contentContainer;
    this.conversationChannelIcon = conversationChannelIcon;
    this.conversationChannelText = conversationChannelText;
    this.conversationContainer = conversationContainer;
    this.conversationEmptyMessage = conversationEmptyMessage;
    this.conversationPeopleIcon = conversationPeopleIcon;
    this.conversationPeopleText = conversationPeopleText;
    this.conversationTitle = conversationTitle;
    this.date = date;
    this.description = description;
    this.descriptionContainer = descriptionContainer;
    this.image = image;
    this.imageEmpty = imageEmpty;
    this.locationContainer = locationContainer;
    this.mainContent = mainContent;
    this.mapLocationView = mapLocationView;
    this.materialsContainer = materialsContainer;
    this.materialsFab = materialsFab;
    this.materialsList = materialsList;
    this.onlineMeetingContainer = onlineMeetingContainer;
    this.onlineMeetingDivider = onlineMeetingDivider;
    this.onlineMeetingInfo = onlineMeetingInfo;
    this.onlineMeetingInfoTogl = onlineMeetingInfoTogl;
    this.onlineMeetingJoin = onlineMeetingJoin;
    this.onlineMeetingToglArrow = onlineMeetingToglArrow;
    this.onlineMeetingToglContainer = onlineMeetingToglContainer;
    this.openChatFab = openChatFab;
    this.openConversation = openConversation;
    this.presentersContainer = presentersContainer;
    this.presentersList = presentersList;
    this.progress = progress;
    this.roomLocationView = roomLocationView;
    this.scrollView = scrollView;
    this.shimmer = shimmer;
    this.simpleLocationView = simpleLocationView;
    this.simpleLocationViewText = simpleLocationViewText;
    this.subtitle = subtitle;
    this.time = time;
    this.title = title;
    this.toolbar = toolbar;
    this.tracksContainer = tracksContainer;
    this.viewScheduleItemImageForeground = viewScheduleItemImageForeground;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static ActivitySessionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySessionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySessionDetailBinding>inflateInternal(inflater, R.layout.activity_session_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot() on screen
   * itself, for example with setContentView.
   */
  @NonNull
  public static ActivitySessionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySessionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySessionDetailBinding>inflateInternal(inflater, R.layout.activity_session_detail, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_session_detail layout, since the lookup
   * below is keyed to that layout id.
   */
  @NonNull
  public static ActivitySessionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySessionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is requested for R.layout.activity_session_detail, the
    // layout this class describes.
    return (ActivitySessionDetailBinding)bind(component, view, R.layout.activity_session_detail);
  }
}
