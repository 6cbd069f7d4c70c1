/*
 * Exposes the feed comments screen's views as final fields, and nests an AppbarBinding for the
 * included app bar layout. The views include a comment RecyclerView with a ShimmerLayout and
 * EmptyView, and a FeedEditText input with send, gallery, GIF, location and video buttons in a
 * horizontal scroller. There are also an attachment view, a GIF selector, a mention list, a
 * progress bar and an edit panel with preview image, texts, close icon and divider lines. A
 * DrawerLayout and a CoordinatorLayout are also exposed. Each inflate overload without a component
 * adds DataBindingUtil's default one and ends in inflateInternal with
 * R.layout.fragment_feed_comments, and the bind pair ends in ViewDataBinding's bind with the same
 * layout. A concrete subclass supplies everything through the protected constructor.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.common.gif_slect.GifySelectorView;
import com.solviria.eventsthatflow.ui.component.eventfeed.FeedEditText;
import com.solviria.eventsthatflow.ui.component.mention.MentionListView;
import com.solviria.eventsthatflow.ui.widget.AppAttachmentView;
import com.solviria.eventsthatflow.ui.widget.AppIconButton;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.BezelImageView;
import com.solviria.eventsthatflow.ui.widget.EmptyView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public abstract class FragmentFeedCommentsBinding extends ViewDataBinding {
  @NonNull
  public final AppAttachmentView avFeedCommentAttachment;

  /**
   * Preview image of the edit panel, which also holds the edit header and body texts, the close
   * icon and the divider views.
   */
  @NonNull
  public final BezelImageView bivEditPreview;

  @NonNull
  public final ConstraintLayout clFeedCommentEditContainer;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FeedEditText etFeedCommentInput;

  @NonNull
  public final EmptyView evFeedCommentEmpty;

  /**
   * Selector for GIF media; the GIF button sits beside the gallery, location and video buttons.
   */
  @NonNull
  public final GifySelectorView gsvFeedCommentMediaContainer;

  @NonNull
  public final AppIconButton ibFeedCommentGallery;

  @NonNull
  public final AppIconButton ibFeedCommentGif;

  @NonNull
  public final AppIconButton ibFeedCommentLocation;

  /**
   * Plain ImageButton, unlike the other four input buttons, which are AppIconButton.
   */
  @NonNull
  public final ImageButton ibFeedCommentSend;

  @NonNull
  public final AppIconButton ibFeedCommentVideo;

  /**
   * A binding object for the included app bar layout, not a view. Reach its views through its own
   * fields.
   */
  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final ImageView ivFeedCommentCloseEdit;

  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * MentionListView from the app's mention package; it shares the screen with the FeedEditText
   * input.
   */
  @NonNull
  public final MentionListView mlMention;

  @NonNull
  public final HorizontalScrollView nsvFeedCommentButtonsScroll;

  @NonNull
  public final AppProgressBar pbFeedCommentProgress;

  /**
   * RecyclerView of comments; the shimmer and empty views share its area.
   */
  @NonNull
  public final RecyclerView rvFeedCommentLiset;

  @NonNull
  public final ShimmerLayout shimmer;

  @NonNull
  public final TextView tvFeedCommentsEditBody;

  @NonNull
  public final TextView tvFeedCommentsEditHeader;

  @NonNull
  public final View vBottomLineEdit;

  @NonNull
  public final View vFeedCommentEditLeftLine;

  @NonNull
  public final View vTopLineEdit;

  /**
   * Parameters follow the fields alphabetically. Many share a type: four AppIconButtons, two
   * ConstraintLayouts, two TextViews and three Views. A swapped argument still compiles, so the
   * subclass must keep this order exactly.
   */
  protected FragmentFeedCommentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppAttachmentView avFeedCommentAttachment,
      BezelImageView bivEditPreview, ConstraintLayout clFeedCommentEditContainer,
      ConstraintLayout content, DrawerLayout drawerLayout, FeedEditText etFeedCommentInput,
      EmptyView evFeedCommentEmpty, GifySelectorView gsvFeedCommentMediaContainer,
      AppIconButton ibFeedCommentGallery, AppIconButton ibFeedCommentGif,
      AppIconButton ibFeedCommentLocation, ImageButton ibFeedCommentSend,
      AppIconButton ibFeedCommentVideo, AppbarBinding includeAppBar,
      ImageView ivFeedCommentCloseEdit, CoordinatorLayout mainContent, MentionListView mlMention,
      HorizontalScrollView nsvFeedCommentButtonsScroll, AppProgressBar pbFeedCommentProgress,
      RecyclerView rvFeedCommentLiset, ShimmerLayout shimmer, TextView tvFeedCommentsEditBody,
      TextView tvFeedCommentsEditHeader, View vBottomLineEdit, View vFeedCommentEditLeftLine,
      View vTopLineEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avFeedCommentAttachment = avFeedCommentAttachment;
    this.bivEditPreview = bivEditPreview;
    this.clFeedCommentEditContainer = clFeedCommentEditContainer;
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.etFeedCommentInput = etFeedCommentInput;
    this.evFeedCommentEmpty = evFeedCommentEmpty;
    this.gsvFeedCommentMediaContainer = gsvFeedCommentMediaContainer;
    this.ibFeedCommentGallery = ibFeedCommentGallery;
    this.ibFeedCommentGif = ibFeedCommentGif;
    this.ibFeedCommentLocation = ibFeedCommentLocation;
    this.ibFeedCommentSend = ibFeedCommentSend;
    this.ibFeedCommentVideo = ibFeedCommentVideo;
    this.includeAppBar = includeAppBar;
    // Registers this binding as the container of the app bar binding. Rebind requests from the
    // included layout then go through this binding rather than being scheduled on their own.
    setContainedBinding(this.includeAppBar);
    this.ivFeedCommentCloseEdit = ivFeedCommentCloseEdit;
    this.mainContent = mainContent;
    this.mlMention = mlMention;
    this.nsvFeedCommentButtonsScroll = nsvFeedCommentButtonsScroll;
    this.pbFeedCommentProgress = pbFeedCommentProgress;
    this.rvFeedCommentLiset = rvFeedCommentLiset;
    this.shimmer = shimmer;
    this.tvFeedCommentsEditBody = tvFeedCommentsEditBody;
    this.tvFeedCommentsEditHeader = tvFeedCommentsEditHeader;
    this.vBottomLineEdit = vBottomLineEdit;
    this.vFeedCommentEditLeftLine = vFeedCommentEditLeftLine;
    this.vTopLineEdit = vTopLineEdit;
  }

  @NonNull
  public static FragmentFeedCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component. This and the three-argument overload match the
    // deprecated overloads called with it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeedCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal adds the inflated layout to root only when attachToRoot is true; the type
    // argument fixes the binding type returned.
    return ViewDataBinding.<FragmentFeedCommentsBinding>inflateInternal(inflater, R.layout.fragment_feed_comments, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFeedCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated view detached, with no parent layout
    // params.
    return ViewDataBinding.<FragmentFeedCommentsBinding>inflateInternal(inflater, R.layout.fragment_feed_comments, null, false, component);
  }

  public static FragmentFeedCommentsBinding bind(@NonNull View view) {
    // Delegates with the default component to the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of fragment_feed_comments; the cast to this type depends on
    // that.
    return (FragmentFeedCommentsBinding)bind(component, view, R.layout.fragment_feed_comments);
  }
}
