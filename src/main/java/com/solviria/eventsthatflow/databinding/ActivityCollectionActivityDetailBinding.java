/*
 * Declares the typed view holder for the activity_collection_activity_detail layout: one final
 * field per view with an id, filled once through the protected constructor, plus static factories
 * that inflate the layout or wrap an existing view. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one, and those hand this
 * layout's id to ViewDataBinding.inflateInternal; bind follows the same split through
 * ViewDataBinding.bind. Which view lands in which field is decided by the concrete subclass,
 * ActivityCollectionActivityDetailBindingImpl in this package, which fills the constructor from an
 * id-keyed slot array.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.AppToolbar;
import com.solviria.eventsthatflow.ui.widget.ExpandableTextView;
import com.solviria.eventsthatflow.ui.widget.PillListView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Abstract: instances come from the static factories below, which return the layout's concrete
 * subclass, and the protected constructor is reached from such a subclass rather than through new.
 */
public abstract class ActivityCollectionActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar appToolbar;

  /**
   * First of three PillListView fields; the skills and topics fields below are separate views with
   * their own ids, not aliases of this one.
   */
  @NonNull
  public final PillListView appearsIn;

  @NonNull
  public final Button buttonCollectionActivityDetailCertify;

  @NonNull
  public final Button buttonCollectionActivityDetailOpen;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final PillListView flexBoxCollectionActivitySkills;

  @NonNull
  public final PillListView flexBoxCollectionActivityTopics;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageViewCollectionDetailTypeIcon;

  @NonNull
  public final ImageView ivDownloadBackground;

  @NonNull
  public final LottieAnimationView lavDownloadView;

  @NonNull
  public final LinearLayout linearLayoutCollectionsActivityDetailDescriptionContainer;

  @NonNull
  public final LinearLayout linearLayoutCollectionsActivityDetailSkillsContainer;

  @NonNull
  public final LinearLayout linearLayoutCollectionsActivityDetailTopicsContainer;

  @NonNull
  public final LinearLayout linearLayoutCollectionsActivityDetailTypeTimeContainer;

  @NonNull
  public final ConstraintLayout llMaterialButtons;

  /**
   * Root view of the layout; the concrete subclass fills it from slot 0 of its binding array,
   * while every other field comes from a slot keyed by a view id.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final LinearLayout materialsContainer;

  @NonNull
  public final RecyclerView materialsList;

  /**
   * One of two AppProgressBar fields; progressBar below is a separate MaterialProgressBar, so the
   * three progress fields refer to three different views.
   */
  @NonNull
  public final AppProgressBar progress;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final AppProgressBar progressCollectionActivityProgress;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textViewCollectionActivityDetailTime;

  @NonNull
  public final TextView textViewCollectionActivityTitle;

  @NonNull
  public final TextView textViewCollectionDetailType;

  /**
   * Typed as ExpandableTextView rather than TextView, so its own methods can be called without a
   * cast.
   */
  @NonNull
  public final ExpandableTextView textViewCollectionsActivityDetailDescription;

  @NonNull
  public final TextView textViewCollectionsActivityDetailDescriptionTitle;

  @NonNull
  public final TextView textViewCollectionsActivityDetailSkillsTitle;

  @NonNull
  public final TextView textViewCollectionsActivityDetailTopicsTitle;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvCompletePercentage;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvEmptyDetails;

  /**
   * Takes the binding component, the inflated root and the count of observed local fields, then
   * one view per field in declaration order. Values are stored as given with no checks, so the
   * caller decides each field's view; arguments of the same type, such as the three PillListView
   * or two Button ones, can be swapped without a compile error, so their order must match the
   * field list.
   */
  protected ActivityCollectionActivityDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, Toolbar appToolbar, PillListView appearsIn,
      Button buttonCollectionActivityDetailCertify, Button buttonCollectionActivityDetailOpen,
      ConstraintLayout clProgress, CollapsingToolbarLayout collapsingToolbar, LinearLayout content,
      PillListView flexBoxCollectionActivitySkills,
      PillListView flexBoxCollectionActivityTopics, ImageView image,
      ImageView imageViewCollectionDetailTypeIcon, ImageView ivDownloadBackground,
      LottieAnimationView lavDownloadView,
      LinearLayout linearLayoutCollectionsActivityDetailDescriptionContainer,
      LinearLayout linearLayoutCollectionsActivityDetailSkillsContainer,
      LinearLayout linearLayoutCollectionsActivityDetailTopicsContainer,
      LinearLayout linearLayoutCollectionsActivityDetailTypeTimeContainer,
      ConstraintLayout llMaterialButtons, CoordinatorLayout mainContent,
      LinearLayout materialsContainer, RecyclerView materialsList, AppProgressBar progress,
      MaterialProgressBar progressBar, AppProgressBar progressCollectionActivityProgress,
      NestedScrollView scrollView, TextView textViewCollectionActivityDetailTime,
      TextView textViewCollectionActivityTitle, TextView textViewCollectionDetailType,
      ExpandableTextView textViewCollectionsActivityDetailDescription,
      TextView textViewCollectionsActivityDetailDescriptionTitle,
      TextView textViewCollectionsActivityDetailSkillsTitle,
      TextView textViewCollectionsActivityDetailTopicsTitle, AppToolbar toolbar,
      TextView tvCompletePercentage, TextView tvCompleted, TextView tvEmptyDetails) {
    // Must come first by Java rules; the base keeps the component and root and sizes its observer
    // slots from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.appToolbar = appToolbar;
    this.appearsIn = appearsIn;
    this.buttonCollectionActivityDetailCertify = buttonCollectionActivityDetailCertify;
    this.buttonCollectionActivityDetailOpen = buttonCollectionActivityDetailOpen;
    this.clProgress = clProgress;
    this.collapsingToolbar = collapsingToolbar;
    this.content = content;
    this.flexBoxCollectionActivitySkills = flexBoxCollectionActivitySkills;
    this.flexBoxCollectionActivityTopics = flexBoxCollectionActivityTopics;
    this.image = image;
    this.imageViewCollectionDetailTypeIcon = imageViewCollectionDetailTypeIcon;
    this.ivDownloadBackground = ivDownloadBackground;
    this.lavDownloadView = lavDownloadView;
    this.linearLayoutCollectionsActivityDetailDescriptionContainer = linearLayoutCollectionsActivityDetailDescriptionContainer;
    this.linearLayoutCollectionsActivityDetailSkillsContainer = linearLayoutCollectionsActivityDetailSkillsContainer;
    this.linearLayoutCollectionsActivityDetailTopicsContainer = linearLayoutCollectionsActivityDetailTopicsContainer;
    this.linearLayoutCollectionsActivityDetailTypeTimeContainer = linearLayoutCollectionsActivityDetailTypeTimeContainer;
    this.llMaterialButtons = llMaterialButtons;
    this.mainContent = mainContent;
    this.materialsContainer = materialsContainer;
    this.materialsList = materialsList;
    this.progress = progress;
    this.progressBar = progressBar;
    this.progressCollectionActivityProgress = progressCollectionActivityProgress;
    this.scrollView = scrollView;
    this.textViewCollectionActivityDetailTime = textViewCollectionActivityDetailTime;
    this.textViewCollectionActivityTitle = textViewCollectionActivityTitle;
    this.textViewCollectionDetailType = textViewCollectionDetailType;
    this.textViewCollectionsActivityDetailDescription = textViewCollectionsActivityDetailDescription;
    this.textViewCollectionsActivityDetailDescriptionTitle = textViewCollectionsActivityDetailDescriptionTitle;
    this.textViewCollectionsActivityDetailSkillsTitle = textViewCollectionsActivityDetailSkillsTitle;
    this.textViewCollectionsActivityDetailTopicsTitle = textViewCollectionsActivityDetailTopicsTitle;
    this.toolbar = toolbar;
    this.tvCompletePercentage = tvCompletePercentage;
    this.tvCompleted = tvCompleted;
    this.tvEmptyDetails = tvEmptyDetails;
  }

  /**
   * Inflates the layout with root as parent, adding the new view to root only when attachToRoot is
   * true; with false, root only supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static ActivityCollectionActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component set through DataBindingUtil.setDefaultComponent, which
    // is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_collection_activity_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCollectionActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this type without a cast, and the
    // fixed layout id decides what is inflated whatever root the caller passes.
    return ViewDataBinding.<ActivityCollectionActivityDetailBinding>inflateInternal(inflater, R.layout.activity_collection_activity_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view takes no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityCollectionActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_collection_activity_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCollectionActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<ActivityCollectionActivityDetailBinding>inflateInternal(inflater, R.layout.activity_collection_activity_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, for example one set through setContentView,
   * instead of inflating a new tree.
   */
  public static ActivityCollectionActivityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityCollectionActivityDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for this layout id and returns a ViewDataBinding, so the
    // result is cast to this type.
    return (ActivityCollectionActivityDetailBinding)bind(component, view, R.layout.activity_collection_activity_detail);
  }
}
