/*
 * Gives typed access to the views of the activity_feed_create_new layout. These include the
 * FeedEditText input, five AppIconButton fields, two HorizontalScrollViews, a GifySelectorView and
 * a FrameLayout for media, a CreatePollView, a MentionListView, a SwitchButton with two TextViews,
 * three plain View fields, and the included app bar as an AppbarBinding. Instances come from
 * inflate or bind, which hand R.layout.activity_feed_create_new to ViewDataBinding. It creates the
 * concrete binding and passes the mapped views to the protected constructor, which stores them and
 * registers the app bar as a child binding.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.common.gif_slect.GifySelectorView;
import com.solviria.eventsthatflow.ui.component.eventfeed.FeedEditText;
import com.solviria.eventsthatflow.ui.component.mention.MentionListView;
import com.solviria.eventsthatflow.ui.widget.AppIconButton;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.CreatePollView;

public abstract class ActivityFeedCreateNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout companyChecker;

  @NonNull
  public final ConstraintLayout constraintLayoutFeedCreateContent;

  /**
   * editText is typed as FeedEditText rather than a plain EditText, so its own methods are
   * reachable through the field without a cast.
   */
  @NonNull
  public final FeedEditText editText;

  @NonNull
  public final FrameLayout flFeedCreateMediaContainer;

  @NonNull
  public final GifySelectorView gsvFeedCreateMediaContainer;

  @NonNull
  public final HorizontalScrollView hsvCreateFeedAttachments;

  @NonNull
  public final HorizontalScrollView hsvCreateFeedButtonsScroll;

  @NonNull
  public final AppIconButton ibCreateFeedGallery;

  @NonNull
  public final AppIconButton ibCreateFeedGif;

  @NonNull
  public final AppIconButton ibCreateFeedLocation;

  @NonNull
  public final AppIconButton ibCreateFeedPull;

  @NonNull
  public final AppIconButton ibCreateFeedVideo;

  /**
   * The app bar is an included layout, so this field holds a whole AppbarBinding rather than a
   * view, and its views are reached through that binding.
   */
  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final LinearLayout llCreateFeedAttachments;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final MentionListView mentionListView;

  @NonNull
  public final CreatePollView poolView;

  @NonNull
  public final AppProgressBar progress;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvSendModeMessage;

  @NonNull
  public final TextView tvSendModeTitle;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vCreateFeedAttachmentsTopLine;

  @NonNull
  public final View vTopLine;

  /**
   * Twenty-four arguments follow the three base ones, sorted alphabetically by field name rather
   * than by layout position. The implementing class passes them by position, so a view added to
   * the layout must be inserted at its sorted place in both lists, or the casts fail or fields
   * receive the wrong views.
   */
  protected ActivityFeedCreateNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout companyChecker,
      ConstraintLayout constraintLayoutFeedCreateContent, FeedEditText editText,
      FrameLayout flFeedCreateMediaContainer, GifySelectorView gsvFeedCreateMediaContainer,
      HorizontalScrollView hsvCreateFeedAttachments,
      HorizontalScrollView hsvCreateFeedButtonsScroll, AppIconButton ibCreateFeedGallery,
      AppIconButton ibCreateFeedGif, AppIconButton ibCreateFeedLocation,
      AppIconButton ibCreateFeedPull, AppIconButton ibCreateFeedVideo, AppbarBinding includeAppBar,
      LinearLayout llCreateFeedAttachments, CoordinatorLayout mainContent,
      MentionListView mentionListView, CreatePollView poolView, AppProgressBar progress,
      SwitchButton switchButton, TextView tvSendModeMessage, TextView tvSendModeTitle,
      View vBottomLine, View vCreateFeedAttachmentsTopLine, View vTopLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyChecker = companyChecker;
    this.constraintLayoutFeedCreateContent = constraintLayoutFeedCreateContent;
    this.editText = editText;
    this.flFeedCreateMediaContainer = flFeedCreateMediaContainer;
    this.gsvFeedCreateMediaContainer = gsvFeedCreateMediaContainer;
    this.hsvCreateFeedAttachments = hsvCreateFeedAttachments;
    this.hsvCreateFeedButtonsScroll = hsvCreateFeedButtonsScroll;
    this.ibCreateFeedGallery = ibCreateFeedGallery;
    this.ibCreateFeedGif = ibCreateFeedGif;
    this.ibCreateFeedLocation = ibCreateFeedLocation;
    this.ibCreateFeedPull = ibCreateFeedPull;
    this.ibCreateFeedVideo = ibCreateFeedVideo;
    this.includeAppBar = includeAppBar;
    // Registers this binding as the container of the app bar binding, so the child counts as part
    // of this layout.
    setContainedBinding(this.includeAppBar);
    this.llCreateFeedAttachments = llCreateFeedAttachments;
    this.mainContent = mainContent;
    this.mentionListView = mentionListView;
    this.poolView = poolView;
    this.progress = progress;
    this.switchButton = switchButton;
    this.tvSendModeMessage = tvSendModeMessage;
    this.tvSendModeTitle = tvSendModeTitle;
    this.vBottomLine = vBottomLine;
    this.vCreateFeedAttachmentsTopLine = vCreateFeedAttachmentsTopLine;
    this.vTopLine = vTopLine;
  }

  @NonNull
  public static ActivityFeedCreateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedCreateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedCreateNewBinding>inflateInternal(inflater, R.layout.activity_feed_create_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedCreateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedCreateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the tree is returned detached, ready for setContentView on
    // getRoot().
    return ViewDataBinding.<ActivityFeedCreateNewBinding>inflateInternal(inflater, R.layout.activity_feed_create_new, null, false, component);
  }

  public static ActivityFeedCreateNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedCreateNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or builds the binding for a view already inflated from activity_feed_create_new; the
    // cast relies on view being that layout's root.
    return (ActivityFeedCreateNewBinding)bind(component, view, R.layout.activity_feed_create_new);
  }
}
