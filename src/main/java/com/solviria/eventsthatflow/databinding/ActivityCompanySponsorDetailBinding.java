/*
 * Abstract holder for the views of the company sponsor detail screen. A subclass looks the views
 * up and passes them to the protected constructor, which stores each one as a public final field
 * that callers use directly. The static inflate methods create
 * R.layout.activity_company_sponsor_detail, and the bind methods wrap a view that has already been
 * inflated. Every path goes through ViewDataBinding with a binding component, the default one from
 * DataBindingUtil when none is given.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppToolbar;
import com.solviria.eventsthatflow.ui.widget.EmptyView;
import com.solviria.eventsthatflow.ui.widget.TextSectionView;

public abstract class ActivityCompanySponsorDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * An androidx Toolbar. It is separate from the AppToolbar held in toolbar; the subclass fills
   * the two from different slots, 8 and 9.
   */
  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final TextView buttonHeaderFillEdit;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * The two ImageView fields, image and imageEmpty, come from separate slots, 4 and 5, in the
   * subclass.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TextSectionView sponsorDetailDescriptionTextSection;

  @NonNull
  public final RecyclerView sponsorDetailLinksList;

  @NonNull
  public final TextView sponsorDetailLinksTitle;

  @NonNull
  public final RecyclerView sponsorDetailPeopleList;

  @NonNull
  public final TextView sponsorDetailPeopleTitle;

  /**
   * EmptyView from the app's widget package. It is held next to the people and links RecyclerViews
   * rather than inside either of them.
   */
  @NonNull
  public final EmptyView sponsorDetailsEmptyView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView viewAllPeople;

  /**
   * Parameters arrive in alphabetical field order, not layout order, so a subclass must pass each
   * view in exactly the matching position. _localFieldCount goes to ViewDataBinding and sets how
   * many observed fields the binding tracks.
   */
  protected ActivityCompanySponsorDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, Toolbar appToolbar,
      TextView buttonHeaderFillEdit, CollapsingToolbarLayout collapsingToolbar,
      LinearLayout contentContainer, ImageView image, ImageView imageEmpty,
      CoordinatorLayout mainContent, TextSectionView sponsorDetailDescriptionTextSection,
      RecyclerView sponsorDetailLinksList, TextView sponsorDetailLinksTitle,
      RecyclerView sponsorDetailPeopleList, TextView sponsorDetailPeopleTitle,
      EmptyView sponsorDetailsEmptyView, TextView subtitle, TextView title, AppToolbar toolbar,
      ConstraintLayout toolbarContainer, TextView viewAllPeople) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.appToolbar = appToolbar;
    this.buttonHeaderFillEdit = buttonHeaderFillEdit;
    this.collapsingToolbar = collapsingToolbar;
    this.contentContainer = contentContainer;
    this.image = image;
    this.imageEmpty = imageEmpty;
    this.mainContent = mainContent;
    this.sponsorDetailDescriptionTextSection = sponsorDetailDescriptionTextSection;
    this.sponsorDetailLinksList = sponsorDetailLinksList;
    this.sponsorDetailLinksTitle = sponsorDetailLinksTitle;
    this.sponsorDetailPeopleList = sponsorDetailPeopleList;
    this.sponsorDetailPeopleTitle = sponsorDetailPeopleTitle;
    this.sponsorDetailsEmptyView = sponsorDetailsEmptyView;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.viewAllPeople = viewAllPeople;
  }

  @NonNull
  public static ActivityCompanySponsorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that fills in the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompanySponsorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true
    // (otherwise root supplies only layout parameters), and returns the binding created for it.
    return ViewDataBinding.<ActivityCompanySponsorDetailBinding>inflateInternal(inflater, R.layout.activity_company_sponsor_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompanySponsorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so layout parameters on the root element are not applied until the
    // view is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompanySponsorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityCompanySponsorDetailBinding>inflateInternal(inflater, R.layout.activity_company_sponsor_detail, null, false, component);
  }

  @NonNull
  public static ActivityCompanySponsorDetailBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompanySponsorDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_company_sponsor_detail; bind
    // looks up or creates the binding for that layout id.
    return (ActivityCompanySponsorDetailBinding)bind(component, view, R.layout.activity_company_sponsor_detail);
  }
}
