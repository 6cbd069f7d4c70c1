/*
 * Maps Android layout resource ids and view tags to data-binding classes for the app's layouts. A
 * view arrives with its R.layout id, which INTERNAL_LAYOUT_ID_LOOKUP turns into a small local
 * number. A switch on that number checks the view's tag string and either builds the matching
 * BindingImpl or throws an exception that names the bad tag. getLayoutId works the other way, from
 * a tag string to an R.layout id, and convertBrIdToString turns a binding-variable id into its
 * name, both through holder tables built on first use. Layouts this mapper does not know give null
 * or 0, and collectDependencies lists one further mapper from the base adapters library.
 */
package com.solviria.eventsthatflow;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.databinding.ActivityAppointmentActivityBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityAppointmentAttendeeCheckinBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityAppointmentDetailBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityAppointmentsBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityAskQuestionListBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityAttendeeCreateContentBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityAttendeeInviteBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityAttendeeInviteByEmailBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityAttendeeInviteEmailDetailsBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityAttendeesNewGroupBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityChallengesAllBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityCollectionActivityDetailBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityCollectionCirtifyDisclaimerBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityCollectionSignatureBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityCollectionsBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityCollectionsDetailsBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityCollectionsDetailsFilterBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityCompaniesBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityCompanyCreateBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityCompanyCreateSelectGroupsBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityCompanyHomeBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityCompanySponsorDetailBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityCompanySponsorsBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityCompeteTeamDetailsBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityCompeteTeamsAllBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityConfirmRegistrationBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityCreateEventDetailsBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityCreateEventDetailsLocationBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityCreateEventImagesBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityCreateEventMenuItemsBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityCreateEventOverviewBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityCreateEventSelectImagesBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityCreateNotificationBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityCustomerNewContentBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityCustomersAllBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityCustomersRefineBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityEditConversationBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityEventsBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityEventsFilterBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityExploreBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityFacilitatorBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityFeedBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityFeedCreateNewBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityForgotPasswordBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityGalleryBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityHomeBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityInteractiveVideoBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityLeaderboardsAllBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityLeadsBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityLoginBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityMaterialAssessmentBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityMaterialPdfViewerBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityMaterialPdfViewerBindingLandImpl;
import com.solviria.eventsthatflow.databinding.ActivityMaterialsBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityMaterialsFilterBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityMaterialsPinCodeBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityNewAppointmentCustomLocationBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityNewAppointmentLocationGroupsBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityNewAppointmentSelectLocationsBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityNewCustomerBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityNewSessionBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityNewSessionSelectLocationBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityNewSessionSelectLocationCustomBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityNewSessionSelectLocationTypeBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityNewSessionSelectPresenterBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityNewSessionSelectTrackBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityNotificationsBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityOnboardingBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityPodcastBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityProfileAboutBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityProfileBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityProfileEditBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityProfileInfoBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityProfilePhotoBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityProfileShimmerPreviewBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityRefineBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityRegistrationBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityScheduleBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivitySchedulrRefineBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivitySelectDeepLinkBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivitySelectImageUnsplashBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivitySelectImagesBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivitySelectLanguageBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivitySelectPersonBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivitySessionDetailBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityShareLocationBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivitySpeakerEditBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivitySpeakerEditContentBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivitySpeakersBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivitySsoLoginBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityStartBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityViewVideoBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityWeatherDetailBindingImpl;
import com.solviria.eventsthatflow.databinding.ActivityWithListBindingImpl;
import com.solviria.eventsthatflow.databinding.AppIconButtonBindingImpl;
import com.solviria.eventsthatflow.databinding.AppbarBindingImpl;
import com.solviria.eventsthatflow.databinding.AppbarSearchFilterBindingImpl;
import com.solviria.eventsthatflow.databinding.AssessmentCounterLayoutBindingImpl;
import com.solviria.eventsthatflow.databinding.ContentHomeBindingImpl;
import com.solviria.eventsthatflow.databinding.DialogDateBindingImpl;
import com.solviria.eventsthatflow.databinding.DialogFragmentAppointmentAceptConflictBindingImpl;
import com.solviria.eventsthatflow.databinding.DialogFragmentHideEventMenuBindingImpl;
import com.solviria.eventsthatflow.databinding.DialogFragmentWaitingListInfoBindingImpl;
import com.solviria.eventsthatflow.databinding.DialogFragmentWellDoneBindingImpl;
import com.solviria.eventsthatflow.databinding.EmptyViewGalleryBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentAppNavigationBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentAppointmentBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentAppointmentPageBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentAppointmentRequestInviteBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentAppointmentRequestInviteReasonBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentAssessmentChoiceBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentAssessmentFreeTextBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentAssessmentImageBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentAssessmentLivePollingBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentAssessmentScaleBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentAssessmentSummaryBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentAssessmentWordCloudBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentBaseSearchBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentChatBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentChatListBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentCollectionsDetailPageBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentCompetePointsBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentCreateGroupBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentCustomerAttendanceAddBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentCustomerAttendanceBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentCustomerAttendancePageBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentDatePickerBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentDateTimePickerBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentFeedCommentsBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentFeedDetailsBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentFeedsRefineBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentMapBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentMapsBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentMaterialsPinCodeBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentOnboardingDisclaimerBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentOnboardingSelectLanguageBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentOnboardingWelcomeBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentPdfNotesBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentPdfSavedBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentPdfViewBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentPdfViewBindingLandImpl;
import com.solviria.eventsthatflow.databinding.FragmentPeopleBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentProfileConnectionsAllBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentProfileConnectionsBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentProfileConnectionsPendingBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentProfileConnectionsRecomendedBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentProfileConnectionsRefineBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentProfileInfoBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentProfileNoteDetailsBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentProfileNotesBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentProfileNotesRefineBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentProfileVideoChatBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentRichTextEditorBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentSupportPermissionsBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentTimePickerSpinnerBindingImpl;
import com.solviria.eventsthatflow.databinding.FragmentTimePickerTimelineBindingImpl;
import com.solviria.eventsthatflow.databinding.HomeCommonContentBindingImpl;
import com.solviria.eventsthatflow.databinding.HomeFirstWidgetBindingImpl;
import com.solviria.eventsthatflow.databinding.LabelFieldListShimmerPreviewBindingImpl;
import com.solviria.eventsthatflow.databinding.LayoutAppointmentDetailsActivitiesBindingImpl;
import com.solviria.eventsthatflow.databinding.LayoutCompanyCreateDescriptionBindingImpl;
import com.solviria.eventsthatflow.databinding.LayoutCompanyHomeContentBindingImpl;
import com.solviria.eventsthatflow.databinding.LayoutCompanyHomeContentHideableBindingImpl;
import com.solviria.eventsthatflow.databinding.LayoutCompanyHomeContentVisibleBindingImpl;
import com.solviria.eventsthatflow.databinding.LayoutContentAttendeeInviteEmailDetailsBindingImpl;
import com.solviria.eventsthatflow.databinding.LayoutLoginLogoBindingImpl;
import com.solviria.eventsthatflow.databinding.LayoutLoginLogoRegisterBindingImpl;
import com.solviria.eventsthatflow.databinding.LayoutOnboardingCadenceLogoBindingImpl;
import com.solviria.eventsthatflow.databinding.ListItemAssessmentSummatyFreeTextQuestionBindingImpl;
import com.solviria.eventsthatflow.databinding.ListItemAssessmentSummatyHeaderBindingImpl;
import com.solviria.eventsthatflow.databinding.ListItemAssessmentSummatyImageItemBindingImpl;
import com.solviria.eventsthatflow.databinding.ListItemAssessmentSummatyItemBindingImpl;
import com.solviria.eventsthatflow.databinding.ListItemAssessmentSummatyItemSelectBindingImpl;
import com.solviria.eventsthatflow.databinding.ListItemAssessmentSummatyScaleItemBindingImpl;
import com.solviria.eventsthatflow.databinding.ListItemAssessmentSummatyWordCloudItemBindingImpl;
import com.solviria.eventsthatflow.databinding.ListItemBaseSearchItemProfileConnectionBindingImpl;
import com.solviria.eventsthatflow.databinding.ListItemBaseSearchItemProfileNoteBindingImpl;
import com.solviria.eventsthatflow.databinding.ListItemCollectionBindingImpl;
import com.solviria.eventsthatflow.databinding.ListItemCreateNotificaitonAddBindingImpl;
import com.solviria.eventsthatflow.databinding.ListItemCreateNotificaitonInputBindingImpl;
import com.solviria.eventsthatflow.databinding.ListItemCreateNotificaitonScheduleBindingImpl;
import com.solviria.eventsthatflow.databinding.ListItemImageTextBindingImpl;
import com.solviria.eventsthatflow.databinding.ListItemMenuBindingImpl;
import com.solviria.eventsthatflow.databinding.ListItemMenuInnerBindingImpl;
import com.solviria.eventsthatflow.databinding.ListItemProfileConnectionsAllBindingImpl;
import com.solviria.eventsthatflow.databinding.ListItemProfileConnectionsFromYouBindingImpl;
import com.solviria.eventsthatflow.databinding.ListItemProfileConnectionsHeaderBindingImpl;
import com.solviria.eventsthatflow.databinding.ListItemProfileConnectionsToYouBindingImpl;
import com.solviria.eventsthatflow.databinding.ListItemProfileNoteBindingImpl;
import com.solviria.eventsthatflow.databinding.ListItemSeminarUserBindingImpl;
import com.solviria.eventsthatflow.databinding.ListItemWeatherDetailsDailyBindingImpl;
import com.solviria.eventsthatflow.databinding.LocationViweBindingImpl;
import com.solviria.eventsthatflow.databinding.MapLocationViweBindingImpl;
import com.solviria.eventsthatflow.databinding.OnboardingFooterBindingImpl;
import com.solviria.eventsthatflow.databinding.ProfileConnectionSectionBindingImpl;
import com.solviria.eventsthatflow.databinding.ProfileHeaderSectionBindingImpl;
import com.solviria.eventsthatflow.databinding.QuestionTitleLayoutBindingImpl;
import com.solviria.eventsthatflow.databinding.ScheduleDayPageLoadingBindingImpl;
import com.solviria.eventsthatflow.databinding.ScheduleElectiveDayPageLoadingBindingImpl;
import com.solviria.eventsthatflow.databinding.ScheduleElectiveWeekLoadingBindingImpl;
import com.solviria.eventsthatflow.databinding.ScheduleWeekLoadingBindingImpl;
import com.solviria.eventsthatflow.databinding.SeminarSessionBindingImpl;
import com.solviria.eventsthatflow.databinding.SeminarTimerViewBindingImpl;
import com.solviria.eventsthatflow.databinding.WeatherDetailCurrentlyLayoutBindingImpl;
import com.solviria.eventsthatflow.databinding.WeatherDetailDailyLayoutBindingImpl;
import com.solviria.eventsthatflow.databinding.WeatherDetailForecastLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps four parallel tables that must stay in step: the LAYOUT_ constants, the
 * INTERNAL_LAYOUT_ID_LOOKUP entries, the switch cases in getDataBinder, and the tag keys in
 * InnerLayoutIdLookup. A new layout needs a constant with the next unused number, a lookup entry
 * from its R.layout id to that number, a case that checks its exact tag, and a tag key. Without
 * the lookup entry getDataBinder returns null for that layout. Without the tag key getLayoutId
 * returns 0 for it, even though getDataBinder would accept the view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 and run without gaps to 204, in sorted order of the layout
   * names. Zero is never assigned. SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats any result not above 0 as an unknown layout, so a layout given the number
   * 0 could never be bound.
   */
  private static final int LAYOUT_ACTIVITYAPPOINTMENTACTIVITY = 1;

  private static final int LAYOUT_ACTIVITYAPPOINTMENTATTENDEECHECKIN = 2;

  private static final int LAYOUT_ACTIVITYAPPOINTMENTDETAIL = 3;

  private static final int LAYOUT_ACTIVITYAPPOINTMENTS = 4;

  private static final int LAYOUT_ACTIVITYASKQUESTIONLIST = 5;

  private static final int LAYOUT_ACTIVITYATTENDEECREATECONTENT = 6;

  private static final int LAYOUT_ACTIVITYATTENDEEINVITE = 7;

  private static final int LAYOUT_ACTIVITYATTENDEEINVITEBYEMAIL = 8;

  private static final int LAYOUT_ACTIVITYATTENDEEINVITEEMAILDETAILS = 9;

  private static final int LAYOUT_ACTIVITYATTENDEESNEWGROUP = 10;

  private static final int LAYOUT_ACTIVITYCHALLENGESALL = 11;

  private static final int LAYOUT_ACTIVITYCOLLECTIONACTIVITYDETAIL = 12;

  /**
   * activity_collection_cirtify_disclaimer and activity_collection_signature sort before
   * activity_collections, because the underscore after "collection" orders below the letter s. The
   * numbers 13, 14 and 15 follow that order. Each constant is used only by name, so any distinct
   * positive values would work. Keeping the sorted, gap-free order makes a missing or repeated
   * number easy to spot.
   */
  private static final int LAYOUT_ACTIVITYCOLLECTIONCIRTIFYDISCLAIMER = 13;

  private static final int LAYOUT_ACTIVITYCOLLECTIONSIGNATURE = 14;

  private static final int LAYOUT_ACTIVITYCOLLECTIONS = 15;

  private static final int LAYOUT_ACTIVITYCOLLECTIONSDETAILS = 16;

  private static final int LAYOUT_ACTIVITYCOLLECTIONSDETAILSFILTER = 17;

  private static final int LAYOUT_ACTIVITYCOMPANIES = 18;

  private static final int LAYOUT_ACTIVITYCOMPANYCREATE = 19;

  private static final int LAYOUT_ACTIVITYCOMPANYCREATESELECTGROUPS = 20;

  private static final int LAYOUT_ACTIVITYCOMPANYHOME = 21;

  private static final int LAYOUT_ACTIVITYCOMPANYSPONSORDETAIL = 22;

  private static final int LAYOUT_ACTIVITYCOMPANYSPONSORS = 23;

  private static final int LAYOUT_ACTIVITYCOMPETETEAMDETAILS = 24;

  private static final int LAYOUT_ACTIVITYCOMPETETEAMSALL = 25;

  private static final int LAYOUT_ACTIVITYCONFIRMREGISTRATION = 26;

  private static final int LAYOUT_ACTIVITYCREATEEVENTDETAILS = 27;

  private static final int LAYOUT_ACTIVITYCREATEEVENTDETAILSLOCATION = 28;

  private static final int LAYOUT_ACTIVITYCREATEEVENTIMAGES = 29;

  private static final int LAYOUT_ACTIVITYCREATEEVENTMENUITEMS = 30;

  private static final int LAYOUT_ACTIVITYCREATEEVENTOVERVIEW = 31;

  private static final int LAYOUT_ACTIVITYCREATEEVENTSELECTIMAGES = 32;

  private static final int LAYOUT_ACTIVITYCREATENOTIFICATION = 33;

  private static final int LAYOUT_ACTIVITYCUSTOMERNEWCONTENT = 34;

  private static final int LAYOUT_ACTIVITYCUSTOMERSALL = 35;

  private static final int LAYOUT_ACTIVITYCUSTOMERSREFINE = 36;

  private static final int LAYOUT_ACTIVITYEDITCONVERSATION = 37;

  /**
   * activity_events and activity_events_filter are two separate layouts, numbers 38 and 39.
   * Sharing a name prefix gives them no shared handling; each gets its own lookup entry and its
   * own case.
   */
  private static final int LAYOUT_ACTIVITYEVENTS = 38;

  private static final int LAYOUT_ACTIVITYEVENTSFILTER = 39;

  private static final int LAYOUT_ACTIVITYEXPLORE = 40;

  private static final int LAYOUT_ACTIVITYFACILITATOR = 41;

  private static final int LAYOUT_ACTIVITYFEED = 42;

  private static final int LAYOUT_ACTIVITYFEEDCREATENEW = 43;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 44;

  private static final int LAYOUT_ACTIVITYGALLERY = 45;

  private static final int LAYOUT_ACTIVITYHOME = 46;

  private static final int LAYOUT_ACTIVITYINTERACTIVEVIDEO = 47;

  private static final int LAYOUT_ACTIVITYLEADERBOARDSALL = 48;

  private static final int LAYOUT_ACTIVITYLEADS = 49;

  private static final int LAYOUT_ACTIVITYLOGIN = 50;

  private static final int LAYOUT_ACTIVITYMATERIALASSESSMENT = 51;

  /**
   * activity_material_pdf_viewer has one number even though two binding classes exist for it, a
   * portrait one and a landscape one. Both variants share a single R.layout id, so this number
   * cannot tell them apart. The case for 52 looks at the tag's folder prefix, layout-land/ or
   * layout/, to choose the class.
   */
  private static final int LAYOUT_ACTIVITYMATERIALPDFVIEWER = 52;

  private static final int LAYOUT_ACTIVITYMATERIALS = 53;

  private static final int LAYOUT_ACTIVITYMATERIALSFILTER = 54;

  private static final int LAYOUT_ACTIVITYMATERIALSPINCODE = 55;

  private static final int LAYOUT_ACTIVITYNEWAPPOINTMENTCUSTOMLOCATION = 56;

  private static final int LAYOUT_ACTIVITYNEWAPPOINTMENTLOCATIONGROUPS = 57;

  private static final int LAYOUT_ACTIVITYNEWAPPOINTMENTSELECTLOCATIONS = 58;

  private static final int LAYOUT_ACTIVITYNEWCUSTOMER = 59;

  private static final int LAYOUT_ACTIVITYNEWSESSION = 60;

  private static final int LAYOUT_ACTIVITYNEWSESSIONSELECTLOCATION = 61;

  private static final int LAYOUT_ACTIVITYNEWSESSIONSELECTLOCATIONCUSTOM = 62;

  private static final int LAYOUT_ACTIVITYNEWSESSIONSELECTLOCATIONTYPE = 63;

  private static final int LAYOUT_ACTIVITYNEWSESSIONSELECTPRESENTER = 64;

  private static final int LAYOUT_ACTIVITYNEWSESSIONSELECTTRACK = 65;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 66;

  private static final int LAYOUT_ACTIVITYONBOARDING = 67;

  private static final int LAYOUT_ACTIVITYPODCAST = 68;

  private static final int LAYOUT_ACTIVITYPROFILE = 69;

  private static final int LAYOUT_ACTIVITYPROFILEABOUT = 70;

  private static final int LAYOUT_ACTIVITYPROFILEEDIT = 71;

  private static final int LAYOUT_ACTIVITYPROFILEINFO = 72;

  private static final int LAYOUT_ACTIVITYPROFILEPHOTO = 73;

  private static final int LAYOUT_ACTIVITYPROFILESHIMMERPREVIEW = 74;

  private static final int LAYOUT_ACTIVITYREFINE = 75;

  private static final int LAYOUT_ACTIVITYREGISTRATION = 76;

  private static final int LAYOUT_ACTIVITYSCHEDULE = 77;

  private static final int LAYOUT_ACTIVITYSCHEDULRREFINE = 78;

  private static final int LAYOUT_ACTIVITYSELECTDEEPLINK = 79;

  private static final int LAYOUT_ACTIVITYSELECTIMAGEUNSPLASH = 80;

  private static final int LAYOUT_ACTIVITYSELECTIMAGES = 81;

  private static final int LAYOUT_ACTIVITYSELECTLANGUAGE = 82;

  private static final int LAYOUT_ACTIVITYSELECTPERSON = 83;

  private static final int LAYOUT_ACTIVITYSESSIONDETAIL = 84;

  private static final int LAYOUT_ACTIVITYSHARELOCATION = 85;

  private static final int LAYOUT_ACTIVITYSPEAKEREDIT = 86;

  private static final int LAYOUT_ACTIVITYSPEAKEREDITCONTENT = 87;

  private static final int LAYOUT_ACTIVITYSPEAKERS = 88;

  private static final int LAYOUT_ACTIVITYSSOLOGIN = 89;

  private static final int LAYOUT_ACTIVITYSTART = 90;

  private static final int LAYOUT_ACTIVITYVIEWVIDEO = 91;

  private static final int LAYOUT_ACTIVITYWEATHERDETAIL = 92;

  private static final int LAYOUT_ACTIVITYWITHLIST = 93;

  /**
   * app_icon_button is the first of four layouts whose binding constructors take an array of root
   * views. The others are location_viwe, map_location_viwe and weather_detail_daily_layout. Only
   * these four appear in the switch of the View[] overload of getDataBinder. The single-view
   * overload wraps its view in a one-element array for them.
   */
  private static final int LAYOUT_APPICONBUTTON = 94;

  /**
   * app_icon_button takes 94 and appbar takes 95 because "app_" sorts before "appb": the
   * underscore orders below the letter b. appbar_search_filter follows at 96.
   */
  private static final int LAYOUT_APPBAR = 95;

  private static final int LAYOUT_APPBARSEARCHFILTER = 96;

  private static final int LAYOUT_ASSESSMENTCOUNTERLAYOUT = 97;

  private static final int LAYOUT_CONTENTHOME = 98;

  /**
   * dialog_date, number 99, comes just before the four dialog_fragment_ layouts, 100 to 103. Each
   * is a separate layout with its own single tag.
   */
  private static final int LAYOUT_DIALOGDATE = 99;

  private static final int LAYOUT_DIALOGFRAGMENTAPPOINTMENTACEPTCONFLICT = 100;

  private static final int LAYOUT_DIALOGFRAGMENTHIDEEVENTMENU = 101;

  private static final int LAYOUT_DIALOGFRAGMENTWAITINGLISTINFO = 102;

  private static final int LAYOUT_DIALOGFRAGMENTWELLDONE = 103;

  private static final int LAYOUT_EMPTYVIEWGALLERY = 104;

  /**
   * Fragment layouts start here at 105 and run to 154. Their numbering, lookup entries and cases
   * follow the same rules as the activity layouts before them.
   */
  private static final int LAYOUT_FRAGMENTAPPNAVIGATION = 105;

  private static final int LAYOUT_FRAGMENTAPPOINTMENT = 106;

  private static final int LAYOUT_FRAGMENTAPPOINTMENTPAGE = 107;

  private static final int LAYOUT_FRAGMENTAPPOINTMENTREQUESTINVITE = 108;

  private static final int LAYOUT_FRAGMENTAPPOINTMENTREQUESTINVITEREASON = 109;

  private static final int LAYOUT_FRAGMENTASSESSMENTCHOICE = 110;

  private static final int LAYOUT_FRAGMENTASSESSMENTFREETEXT = 111;

  private static final int LAYOUT_FRAGMENTASSESSMENTIMAGE = 112;

  private static final int LAYOUT_FRAGMENTASSESSMENTLIVEPOLLING = 113;

  private static final int LAYOUT_FRAGMENTASSESSMENTSCALE = 114;

  private static final int LAYOUT_FRAGMENTASSESSMENTSUMMARY = 115;

  private static final int LAYOUT_FRAGMENTASSESSMENTWORDCLOUD = 116;

  private static final int LAYOUT_FRAGMENTBASESEARCH = 117;

  private static final int LAYOUT_FRAGMENTCHAT = 118;

  private static final int LAYOUT_FRAGMENTCHATLIST = 119;

  private static final int LAYOUT_FRAGMENTCOLLECTIONSDETAILPAGE = 120;

  private static final int LAYOUT_FRAGMENTCOMPETEPOINTS = 121;

  private static final int LAYOUT_FRAGMENTCREATEGROUP = 122;

  private static final int LAYOUT_FRAGMENTCUSTOMERATTENDANCE = 123;

  private static final int LAYOUT_FRAGMENTCUSTOMERATTENDANCEADD = 124;

  private static final int LAYOUT_FRAGMENTCUSTOMERATTENDANCEPAGE = 125;

  private static final int LAYOUT_FRAGMENTDATEPICKER = 126;

  private static final int LAYOUT_FRAGMENTDATETIMEPICKER = 127;

  private static final int LAYOUT_FRAGMENTFEEDCOMMENTS = 128;

  private static final int LAYOUT_FRAGMENTFEEDDETAILS = 129;

  private static final int LAYOUT_FRAGMENTFEEDSREFINE = 130;

  private static final int LAYOUT_FRAGMENTMAP = 131;

  private static final int LAYOUT_FRAGMENTMAPS = 132;

  private static final int LAYOUT_FRAGMENTMATERIALSPINCODE = 133;

  private static final int LAYOUT_FRAGMENTONBOARDINGDISCLAIMER = 134;

  private static final int LAYOUT_FRAGMENTONBOARDINGSELECTLANGUAGE = 135;

  private static final int LAYOUT_FRAGMENTONBOARDINGWELCOME = 136;

  private static final int LAYOUT_FRAGMENTPDFNOTES = 137;

  private static final int LAYOUT_FRAGMENTPDFSAVED = 138;

  /**
   * fragment_pdf_view is the second layout with a landscape variant. Like
   * activity_material_pdf_viewer, it has one number for two binding classes, and the tag prefix
   * decides between them.
   */
  private static final int LAYOUT_FRAGMENTPDFVIEW = 139;

  private static final int LAYOUT_FRAGMENTPEOPLE = 140;

  private static final int LAYOUT_FRAGMENTPROFILECONNECTIONS = 141;

  private static final int LAYOUT_FRAGMENTPROFILECONNECTIONSALL = 142;

  private static final int LAYOUT_FRAGMENTPROFILECONNECTIONSPENDING = 143;

  private static final int LAYOUT_FRAGMENTPROFILECONNECTIONSRECOMENDED = 144;

  private static final int LAYOUT_FRAGMENTPROFILECONNECTIONSREFINE = 145;

  private static final int LAYOUT_FRAGMENTPROFILEINFO = 146;

  private static final int LAYOUT_FRAGMENTPROFILENOTEDETAILS = 147;

  private static final int LAYOUT_FRAGMENTPROFILENOTES = 148;

  private static final int LAYOUT_FRAGMENTPROFILENOTESREFINE = 149;

  private static final int LAYOUT_FRAGMENTPROFILEVIDEOCHAT = 150;

  private static final int LAYOUT_FRAGMENTRICHTEXTEDITOR = 151;

  private static final int LAYOUT_FRAGMENTSUPPORTPERMISSIONS = 152;

  private static final int LAYOUT_FRAGMENTTIMEPICKERSPINNER = 153;

  private static final int LAYOUT_FRAGMENTTIMEPICKERTIMELINE = 154;

  /**
   * home_common_content and home_first_widget, 155 and 156, come after the fragment layouts and
   * before label_field_list_shimmer_preview at 157, following the sort order of their names.
   */
  private static final int LAYOUT_HOMECOMMONCONTENT = 155;

  private static final int LAYOUT_HOMEFIRSTWIDGET = 156;

  private static final int LAYOUT_LABELFIELDLISTSHIMMERPREVIEW = 157;

  /**
   * Layouts whose file names begin with layout_ carry that word twice in their constant, as in
   * LAYOUT_LAYOUTAPPOINTMENTDETAILSACTIVITIES. Each constant is LAYOUT_ followed by the layout
   * name upper-cased with its underscores removed. This family covers 158 to 166.
   */
  private static final int LAYOUT_LAYOUTAPPOINTMENTDETAILSACTIVITIES = 158;

  private static final int LAYOUT_LAYOUTCOMPANYCREATEDESCRIPTION = 159;

  private static final int LAYOUT_LAYOUTCOMPANYHOMECONTENT = 160;

  private static final int LAYOUT_LAYOUTCOMPANYHOMECONTENTHIDEABLE = 161;

  private static final int LAYOUT_LAYOUTCOMPANYHOMECONTENTVISIBLE = 162;

  private static final int LAYOUT_LAYOUTCONTENTATTENDEEINVITEEMAILDETAILS = 163;

  private static final int LAYOUT_LAYOUTLOGINLOGO = 164;

  private static final int LAYOUT_LAYOUTLOGINLOGOREGISTER = 165;

  private static final int LAYOUT_LAYOUTONBOARDINGCADENCELOGO = 166;

  /**
   * The list_item_ layouts run from 167 to 189, the largest group after activities and fragments.
   * Each keeps its own number, lookup entry and single-tag case.
   */
  private static final int LAYOUT_LISTITEMASSESSMENTSUMMATYFREETEXTQUESTION = 167;

  private static final int LAYOUT_LISTITEMASSESSMENTSUMMATYHEADER = 168;

  private static final int LAYOUT_LISTITEMASSESSMENTSUMMATYIMAGEITEM = 169;

  private static final int LAYOUT_LISTITEMASSESSMENTSUMMATYITEM = 170;

  private static final int LAYOUT_LISTITEMASSESSMENTSUMMATYITEMSELECT = 171;

  private static final int LAYOUT_LISTITEMASSESSMENTSUMMATYSCALEITEM = 172;

  private static final int LAYOUT_LISTITEMASSESSMENTSUMMATYWORDCLOUDITEM = 173;

  private static final int LAYOUT_LISTITEMBASESEARCHITEMPROFILECONNECTION = 174;

  private static final int LAYOUT_LISTITEMBASESEARCHITEMPROFILENOTE = 175;

  private static final int LAYOUT_LISTITEMCOLLECTION = 176;

  private static final int LAYOUT_LISTITEMCREATENOTIFICAITONADD = 177;

  private static final int LAYOUT_LISTITEMCREATENOTIFICAITONINPUT = 178;

  private static final int LAYOUT_LISTITEMCREATENOTIFICAITONSCHEDULE = 179;

  private static final int LAYOUT_LISTITEMIMAGETEXT = 180;

  private static final int LAYOUT_LISTITEMMENU = 181;

  private static final int LAYOUT_LISTITEMMENUINNER = 182;

  private static final int LAYOUT_LISTITEMPROFILECONNECTIONSALL = 183;

  private static final int LAYOUT_LISTITEMPROFILECONNECTIONSFROMYOU = 184;

  private static final int LAYOUT_LISTITEMPROFILECONNECTIONSHEADER = 185;

  private static final int LAYOUT_LISTITEMPROFILECONNECTIONSTOYOU = 186;

  private static final int LAYOUT_LISTITEMPROFILENOTE = 187;

  private static final int LAYOUT_LISTITEMSEMINARUSER = 188;

  private static final int LAYOUT_LISTITEMWEATHERDETAILSDAILY = 189;

  /**
   * location_viwe, number 190, is the third array-based layout. Its case in the single-view
   * overload wraps the view in an array, and the View[] overload has its own case for it.
   */
  private static final int LAYOUT_LOCATIONVIWE = 190;

  private static final int LAYOUT_MAPLOCATIONVIWE = 191;

  private static final int LAYOUT_ONBOARDINGFOOTER = 192;

  private static final int LAYOUT_PROFILECONNECTIONSECTION = 193;

  private static final int LAYOUT_PROFILEHEADERSECTION = 194;

  private static final int LAYOUT_QUESTIONTITLELAYOUT = 195;

  /**
   * Four loading layouts, 196 to 199, share the schedule_ prefix. The two elective ones sort
   * between schedule_day_page_loading and schedule_week_loading because "elective" falls between
   * "day" and "week".
   */
  private static final int LAYOUT_SCHEDULEDAYPAGELOADING = 196;

  private static final int LAYOUT_SCHEDULEELECTIVEDAYPAGELOADING = 197;

  private static final int LAYOUT_SCHEDULEELECTIVEWEEKLOADING = 198;

  private static final int LAYOUT_SCHEDULEWEEKLOADING = 199;

  private static final int LAYOUT_SEMINARSESSION = 200;

  private static final int LAYOUT_SEMINARTIMERVIEW = 201;

  /**
   * Three weather_detail_ layouts end the list. The middle one, weather_detail_daily_layout at
   * 203, is array-based. The other two bind from a single view.
   */
  private static final int LAYOUT_WEATHERDETAILCURRENTLYLAYOUT = 202;

  private static final int LAYOUT_WEATHERDETAILDAILYLAYOUT = 203;

  /**
   * The last number, 204, equals the count of layouts here and the initial capacity passed to
   * INTERNAL_LAYOUT_ID_LOOKUP. A new layout would take 205.
   */
  private static final int LAYOUT_WEATHERDETAILFORECASTLAYOUT = 204;

  /**
   * Translates an R.layout resource id (the key) into the local LAYOUT_ number (the value). Case
   * labels of a Java switch must be constant expressions, which these private static final ints
   * are, so getDataBinder switches on the translated number rather than on the resource id. The
   * table is filled in the static block below when the class is initialised, and the shown code
   * only reads it afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(204);

  static {
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts does not affect lookups. Each put pairs a layout's R.layout id with the constant of the
    // same name. A repeated key would overwrite the earlier value, so each resource id must appear
    // once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appointment_activity, LAYOUT_ACTIVITYAPPOINTMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appointment_attendee_checkin, LAYOUT_ACTIVITYAPPOINTMENTATTENDEECHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appointment_detail, LAYOUT_ACTIVITYAPPOINTMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appointments, LAYOUT_ACTIVITYAPPOINTMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ask_question_list, LAYOUT_ACTIVITYASKQUESTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attendee_create_content, LAYOUT_ACTIVITYATTENDEECREATECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attendee_invite, LAYOUT_ACTIVITYATTENDEEINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attendee_invite_by_email, LAYOUT_ACTIVITYATTENDEEINVITEBYEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attendee_invite_email_details, LAYOUT_ACTIVITYATTENDEEINVITEEMAILDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attendees_new_group, LAYOUT_ACTIVITYATTENDEESNEWGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_challenges_all, LAYOUT_ACTIVITYCHALLENGESALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection_activity_detail, LAYOUT_ACTIVITYCOLLECTIONACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection_cirtify_disclaimer, LAYOUT_ACTIVITYCOLLECTIONCIRTIFYDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection_signature, LAYOUT_ACTIVITYCOLLECTIONSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collections, LAYOUT_ACTIVITYCOLLECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collections_details, LAYOUT_ACTIVITYCOLLECTIONSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collections_details_filter, LAYOUT_ACTIVITYCOLLECTIONSDETAILSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_companies, LAYOUT_ACTIVITYCOMPANIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_create, LAYOUT_ACTIVITYCOMPANYCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_create_select_groups, LAYOUT_ACTIVITYCOMPANYCREATESELECTGROUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_home, LAYOUT_ACTIVITYCOMPANYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_sponsor_detail, LAYOUT_ACTIVITYCOMPANYSPONSORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_sponsors, LAYOUT_ACTIVITYCOMPANYSPONSORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compete_team_details, LAYOUT_ACTIVITYCOMPETETEAMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compete_teams_all, LAYOUT_ACTIVITYCOMPETETEAMSALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_registration, LAYOUT_ACTIVITYCONFIRMREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_event_details, LAYOUT_ACTIVITYCREATEEVENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_event_details_location, LAYOUT_ACTIVITYCREATEEVENTDETAILSLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_event_images, LAYOUT_ACTIVITYCREATEEVENTIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_event_menu_items, LAYOUT_ACTIVITYCREATEEVENTMENUITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_event_overview, LAYOUT_ACTIVITYCREATEEVENTOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_event_select_images, LAYOUT_ACTIVITYCREATEEVENTSELECTIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_notification, LAYOUT_ACTIVITYCREATENOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_new_content, LAYOUT_ACTIVITYCUSTOMERNEWCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customers_all, LAYOUT_ACTIVITYCUSTOMERSALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customers_refine, LAYOUT_ACTIVITYCUSTOMERSREFINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_conversation, LAYOUT_ACTIVITYEDITCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_events, LAYOUT_ACTIVITYEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_events_filter, LAYOUT_ACTIVITYEVENTSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_explore, LAYOUT_ACTIVITYEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_facilitator, LAYOUT_ACTIVITYFACILITATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed, LAYOUT_ACTIVITYFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_create_new, LAYOUT_ACTIVITYFEEDCREATENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_interactive_video, LAYOUT_ACTIVITYINTERACTIVEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leaderboards_all, LAYOUT_ACTIVITYLEADERBOARDSALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leads, LAYOUT_ACTIVITYLEADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_material_assessment, LAYOUT_ACTIVITYMATERIALASSESSMENT);
    // One entry serves both orientations of the pdf viewer, because both variants are the same
    // resource id. The orientation is recovered from the tag in getDataBinder, not from this
    // table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_material_pdf_viewer, LAYOUT_ACTIVITYMATERIALPDFVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_materials, LAYOUT_ACTIVITYMATERIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_materials_filter, LAYOUT_ACTIVITYMATERIALSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_materials_pin_code, LAYOUT_ACTIVITYMATERIALSPINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_appointment_custom_location, LAYOUT_ACTIVITYNEWAPPOINTMENTCUSTOMLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_appointment_location_groups, LAYOUT_ACTIVITYNEWAPPOINTMENTLOCATIONGROUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_appointment_select_locations, LAYOUT_ACTIVITYNEWAPPOINTMENTSELECTLOCATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_customer, LAYOUT_ACTIVITYNEWCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_session, LAYOUT_ACTIVITYNEWSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_session_select_location, LAYOUT_ACTIVITYNEWSESSIONSELECTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_session_select_location_custom, LAYOUT_ACTIVITYNEWSESSIONSELECTLOCATIONCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_session_select_location_type, LAYOUT_ACTIVITYNEWSESSIONSELECTLOCATIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_session_select_presenter, LAYOUT_ACTIVITYNEWSESSIONSELECTPRESENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_session_select_track, LAYOUT_ACTIVITYNEWSESSIONSELECTTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_podcast, LAYOUT_ACTIVITYPODCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_about, LAYOUT_ACTIVITYPROFILEABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_edit, LAYOUT_ACTIVITYPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_info, LAYOUT_ACTIVITYPROFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_photo, LAYOUT_ACTIVITYPROFILEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_shimmer_preview, LAYOUT_ACTIVITYPROFILESHIMMERPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refine, LAYOUT_ACTIVITYREFINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration, LAYOUT_ACTIVITYREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_schedule, LAYOUT_ACTIVITYSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_schedulr_refine, LAYOUT_ACTIVITYSCHEDULRREFINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_deep_link, LAYOUT_ACTIVITYSELECTDEEPLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_image_unsplash, LAYOUT_ACTIVITYSELECTIMAGEUNSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_images, LAYOUT_ACTIVITYSELECTIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_language, LAYOUT_ACTIVITYSELECTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_person, LAYOUT_ACTIVITYSELECTPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_session_detail, LAYOUT_ACTIVITYSESSIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_location, LAYOUT_ACTIVITYSHARELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_speaker_edit, LAYOUT_ACTIVITYSPEAKEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_speaker_edit_content, LAYOUT_ACTIVITYSPEAKEREDITCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_speakers, LAYOUT_ACTIVITYSPEAKERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sso_login, LAYOUT_ACTIVITYSSOLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_video, LAYOUT_ACTIVITYVIEWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weather_detail, LAYOUT_ACTIVITYWEATHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_with_list, LAYOUT_ACTIVITYWITHLIST);
    // The array-based layouts need only an ordinary entry here. The lookup only supplies the
    // number, and the choice between a single view and an array is made by which getDataBinder
    // overload the caller uses.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_icon_button, LAYOUT_APPICONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appbar, LAYOUT_APPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appbar_search_filter, LAYOUT_APPBARSEARCHFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assessment_counter_layout, LAYOUT_ASSESSMENTCOUNTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_home, LAYOUT_CONTENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date, LAYOUT_DIALOGDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_appointment_acept_conflict, LAYOUT_DIALOGFRAGMENTAPPOINTMENTACEPTCONFLICT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_hide_event_menu, LAYOUT_DIALOGFRAGMENTHIDEEVENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_waiting_list_info, LAYOUT_DIALOGFRAGMENTWAITINGLISTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_well_done, LAYOUT_DIALOGFRAGMENTWELLDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_view_gallery, LAYOUT_EMPTYVIEWGALLERY);
    // First fragment entry. Its value, 105, is the number the switch uses to reach the
    // fragment_app_navigation case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_navigation, LAYOUT_FRAGMENTAPPNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appointment, LAYOUT_FRAGMENTAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appointment_page, LAYOUT_FRAGMENTAPPOINTMENTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appointment_request_invite, LAYOUT_FRAGMENTAPPOINTMENTREQUESTINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appointment_request_invite_reason, LAYOUT_FRAGMENTAPPOINTMENTREQUESTINVITEREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assessment_choice, LAYOUT_FRAGMENTASSESSMENTCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assessment_free_text, LAYOUT_FRAGMENTASSESSMENTFREETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assessment_image, LAYOUT_FRAGMENTASSESSMENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assessment_live_polling, LAYOUT_FRAGMENTASSESSMENTLIVEPOLLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assessment_scale, LAYOUT_FRAGMENTASSESSMENTSCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assessment_summary, LAYOUT_FRAGMENTASSESSMENTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assessment_word_cloud, LAYOUT_FRAGMENTASSESSMENTWORDCLOUD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_search, LAYOUT_FRAGMENTBASESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_list, LAYOUT_FRAGMENTCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collections_detail_page, LAYOUT_FRAGMENTCOLLECTIONSDETAILPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compete_points, LAYOUT_FRAGMENTCOMPETEPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_group, LAYOUT_FRAGMENTCREATEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_attendance, LAYOUT_FRAGMENTCUSTOMERATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_attendance_add, LAYOUT_FRAGMENTCUSTOMERATTENDANCEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_attendance_page, LAYOUT_FRAGMENTCUSTOMERATTENDANCEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_date_picker, LAYOUT_FRAGMENTDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_date_time_picker, LAYOUT_FRAGMENTDATETIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_comments, LAYOUT_FRAGMENTFEEDCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_details, LAYOUT_FRAGMENTFEEDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feeds_refine, LAYOUT_FRAGMENTFEEDSREFINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maps, LAYOUT_FRAGMENTMAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_materials_pin_code, LAYOUT_FRAGMENTMATERIALSPINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_disclaimer, LAYOUT_FRAGMENTONBOARDINGDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_select_language, LAYOUT_FRAGMENTONBOARDINGSELECTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_welcome, LAYOUT_FRAGMENTONBOARDINGWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_notes, LAYOUT_FRAGMENTPDFNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_saved, LAYOUT_FRAGMENTPDFSAVED);
    // As with the pdf viewer, the landscape and portrait fragment_pdf_view files share this one id
    // and this one entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_view, LAYOUT_FRAGMENTPDFVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_people, LAYOUT_FRAGMENTPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_connections, LAYOUT_FRAGMENTPROFILECONNECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_connections_all, LAYOUT_FRAGMENTPROFILECONNECTIONSALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_connections_pending, LAYOUT_FRAGMENTPROFILECONNECTIONSPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_connections_recomended, LAYOUT_FRAGMENTPROFILECONNECTIONSRECOMENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_connections_refine, LAYOUT_FRAGMENTPROFILECONNECTIONSREFINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_info, LAYOUT_FRAGMENTPROFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_note_details, LAYOUT_FRAGMENTPROFILENOTEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_notes, LAYOUT_FRAGMENTPROFILENOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_notes_refine, LAYOUT_FRAGMENTPROFILENOTESREFINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_video_chat, LAYOUT_FRAGMENTPROFILEVIDEOCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rich_text_editor, LAYOUT_FRAGMENTRICHTEXTEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_support_permissions, LAYOUT_FRAGMENTSUPPORTPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_time_picker_spinner, LAYOUT_FRAGMENTTIMEPICKERSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_time_picker_timeline, LAYOUT_FRAGMENTTIMEPICKERTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_common_content, LAYOUT_HOMECOMMONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_first_widget, LAYOUT_HOMEFIRSTWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.label_field_list_shimmer_preview, LAYOUT_LABELFIELDLISTSHIMMERPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_appointment_details_activities, LAYOUT_LAYOUTAPPOINTMENTDETAILSACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_company_create_description, LAYOUT_LAYOUTCOMPANYCREATEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_company_home_content, LAYOUT_LAYOUTCOMPANYHOMECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_company_home_content_hideable, LAYOUT_LAYOUTCOMPANYHOMECONTENTHIDEABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_company_home_content_visible, LAYOUT_LAYOUTCOMPANYHOMECONTENTVISIBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_content_attendee_invite_email_details, LAYOUT_LAYOUTCONTENTATTENDEEINVITEEMAILDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_logo, LAYOUT_LAYOUTLOGINLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_logo_register, LAYOUT_LAYOUTLOGINLOGOREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_onboarding_cadence_logo, LAYOUT_LAYOUTONBOARDINGCADENCELOGO);
    // Seven list_item_assessment_summaty_ layouts get consecutive values 167 to 173 from these
    // puts, one per resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_assessment_summaty_free_text_question, LAYOUT_LISTITEMASSESSMENTSUMMATYFREETEXTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_assessment_summaty_header, LAYOUT_LISTITEMASSESSMENTSUMMATYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_assessment_summaty_image_item, LAYOUT_LISTITEMASSESSMENTSUMMATYIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_assessment_summaty_item, LAYOUT_LISTITEMASSESSMENTSUMMATYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_assessment_summaty_item_select, LAYOUT_LISTITEMASSESSMENTSUMMATYITEMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_assessment_summaty_scale_item, LAYOUT_LISTITEMASSESSMENTSUMMATYSCALEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_assessment_summaty_word_cloud_item, LAYOUT_LISTITEMASSESSMENTSUMMATYWORDCLOUDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_base_search_item_profile_connection, LAYOUT_LISTITEMBASESEARCHITEMPROFILECONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_base_search_item_profile_note, LAYOUT_LISTITEMBASESEARCHITEMPROFILENOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_collection, LAYOUT_LISTITEMCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_create_notificaiton_add, LAYOUT_LISTITEMCREATENOTIFICAITONADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_create_notificaiton_input, LAYOUT_LISTITEMCREATENOTIFICAITONINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_create_notificaiton_schedule, LAYOUT_LISTITEMCREATENOTIFICAITONSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_image_text, LAYOUT_LISTITEMIMAGETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_menu, LAYOUT_LISTITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_menu_inner, LAYOUT_LISTITEMMENUINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_profile_connections_all, LAYOUT_LISTITEMPROFILECONNECTIONSALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_profile_connections_from_you, LAYOUT_LISTITEMPROFILECONNECTIONSFROMYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_profile_connections_header, LAYOUT_LISTITEMPROFILECONNECTIONSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_profile_connections_to_you, LAYOUT_LISTITEMPROFILECONNECTIONSTOYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_profile_note, LAYOUT_LISTITEMPROFILENOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_seminar_user, LAYOUT_LISTITEMSEMINARUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_weather_details_daily, LAYOUT_LISTITEMWEATHERDETAILSDAILY);
    // Maps location_viwe to 190. That number is one of the four labels in the View[] overload's
    // switch, so this layout can be bound through either overload.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_viwe, LAYOUT_LOCATIONVIWE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_location_viwe, LAYOUT_MAPLOCATIONVIWE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_footer, LAYOUT_ONBOARDINGFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_connection_section, LAYOUT_PROFILECONNECTIONSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_header_section, LAYOUT_PROFILEHEADERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_title_layout, LAYOUT_QUESTIONTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_day_page_loading, LAYOUT_SCHEDULEDAYPAGELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_elective_day_page_loading, LAYOUT_SCHEDULEELECTIVEDAYPAGELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_elective_week_loading, LAYOUT_SCHEDULEELECTIVEWEEKLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_week_loading, LAYOUT_SCHEDULEWEEKLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seminar_session, LAYOUT_SEMINARSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seminar_timer_view, LAYOUT_SEMINARTIMERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_detail_currently_layout, LAYOUT_WEATHERDETAILCURRENTLYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_detail_daily_layout, LAYOUT_WEATHERDETAILDAILYLAYOUT);
    // Final entry. After the block the table holds 204 pairs, matching the constructor's capacity,
    // and every value from 1 to 204 appears exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_detail_forecast_layout, LAYOUT_WEATHERDETAILFORECASTLAYOUT);
  }

  /**
   * Returns the binding for a view inflated from layoutId, or null when this mapper has no entry
   * for that id. A known layout has three outcomes: a binding object when the view's tag is one of
   * the tags listed for the layout, a RuntimeException when the view has no tag, and an
   * IllegalArgumentException when the tag belongs to some other layout or variant. Example:
   * R.layout.activity_home maps to 46, and a view tagged layout/activity_home_0 yields a new
   * ActivityHomeBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table comes back as 0, the SparseIntArray default, rather than as an
    // exception. Any resource id outside these 204, such as one from another module, takes that
    // path.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero marks an absent layout, since no constant equals 0. Skipping the block sends unknown
    // ids straight to the final return null without reading the tag, so a tagless view of an
    // unknown layout does not throw.
    if(localizedLayoutId > 0) {
      // The tag is read once and used by whichever case runs. It is compared as a whole string, so
      // its exact spelling, including the folder prefix and the _0 suffix, decides the result.
      final Object tag = view.getTag();
      // A known layout with no tag is treated as a hard failure rather than a null result. That
      // lets callers tell a malformed view apart from a layout this mapper does not handle.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case ends by returning or throwing, so no case falls through into the next. Each
      // constant from 1 to 204 has a case below, so any positive number found in the table is
      // handled inside this switch.
      switch(localizedLayoutId) {
        // The pattern for every case: accept the one tag that belongs to this layout, build its
        // binding from the component and the view, and otherwise throw. Trace: a view inflated
        // from activity_appointment_activity arrives with layoutId
        // R.layout.activity_appointment_activity, the lookup gives 1, and only the tag
        // layout/activity_appointment_activity_0 returns a binding here.
        case  LAYOUT_ACTIVITYAPPOINTMENTACTIVITY: {
          // The literal is the receiver of equals and the tag is the argument. A tag of another
          // type, or a String with any other text, fails the test and reaches the throw.
          if ("layout/activity_appointment_activity_0".equals(tag)) {
            return new ActivityAppointmentActivityBindingImpl(component, view);
          }
          // The message names the layout and the received tag's text. A view tagged
          // layout/activity_home_0 passed with this layout's id produces: The tag for
          // activity_appointment_activity is invalid. Received: layout/activity_home_0.
          throw new IllegalArgumentException("The tag for activity_appointment_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPOINTMENTATTENDEECHECKIN: {
          if ("layout/activity_appointment_attendee_checkin_0".equals(tag)) {
            return new ActivityAppointmentAttendeeCheckinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_appointment_attendee_checkin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPOINTMENTDETAIL: {
          if ("layout/activity_appointment_detail_0".equals(tag)) {
            return new ActivityAppointmentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_appointment_detail is invalid. Received: " + tag);
        }
        // activity_appointments shares its start with the three layouts before it, but the
        // whole-string test keeps them apart. A view carrying
        // layout/activity_appointment_detail_0, passed with this layout's id, is rejected here
        // even though the two names only part after the shared stem.
        case  LAYOUT_ACTIVITYAPPOINTMENTS: {
          if ("layout/activity_appointments_0".equals(tag)) {
            return new ActivityAppointmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_appointments is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASKQUESTIONLIST: {
          if ("layout/activity_ask_question_list_0".equals(tag)) {
            return new ActivityAskQuestionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ask_question_list is invalid. Received: " + tag);
        }
        // Numbers 6 to 10 cover five attendee layouts. activity_attendees_new_group sorts last of
        // them because the s after "attendee" orders above the underscore that the other four have
        // there.
        case  LAYOUT_ACTIVITYATTENDEECREATECONTENT: {
          if ("layout/activity_attendee_create_content_0".equals(tag)) {
            return new ActivityAttendeeCreateContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attendee_create_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYATTENDEEINVITE: {
          if ("layout/activity_attendee_invite_0".equals(tag)) {
            return new ActivityAttendeeInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attendee_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYATTENDEEINVITEBYEMAIL: {
          if ("layout/activity_attendee_invite_by_email_0".equals(tag)) {
            return new ActivityAttendeeInviteByEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attendee_invite_by_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYATTENDEEINVITEEMAILDETAILS: {
          if ("layout/activity_attendee_invite_email_details_0".equals(tag)) {
            return new ActivityAttendeeInviteEmailDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attendee_invite_email_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYATTENDEESNEWGROUP: {
          if ("layout/activity_attendees_new_group_0".equals(tag)) {
            return new ActivityAttendeesNewGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attendees_new_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHALLENGESALL: {
          if ("layout/activity_challenges_all_0".equals(tag)) {
            return new ActivityChallengesAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_challenges_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTIONACTIVITYDETAIL: {
          if ("layout/activity_collection_activity_detail_0".equals(tag)) {
            return new ActivityCollectionActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection_activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTIONCIRTIFYDISCLAIMER: {
          if ("layout/activity_collection_cirtify_disclaimer_0".equals(tag)) {
            return new ActivityCollectionCirtifyDisclaimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection_cirtify_disclaimer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTIONSIGNATURE: {
          if ("layout/activity_collection_signature_0".equals(tag)) {
            return new ActivityCollectionSignatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection_signature is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTIONS: {
          if ("layout/activity_collections_0".equals(tag)) {
            return new ActivityCollectionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collections is invalid. Received: " + tag);
        }
        // activity_collections_details and activity_collections_details_filter, 16 and 17, are
        // distinct. The filter tag is longer, so it can never equal the details tag and is refused
        // by this case.
        case  LAYOUT_ACTIVITYCOLLECTIONSDETAILS: {
          if ("layout/activity_collections_details_0".equals(tag)) {
            return new ActivityCollectionsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collections_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTIONSDETAILSFILTER: {
          if ("layout/activity_collections_details_filter_0".equals(tag)) {
            return new ActivityCollectionsDetailsFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collections_details_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANIES: {
          if ("layout/activity_companies_0".equals(tag)) {
            return new ActivityCompaniesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_companies is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYCREATE: {
          if ("layout/activity_company_create_0".equals(tag)) {
            return new ActivityCompanyCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYCREATESELECTGROUPS: {
          if ("layout/activity_company_create_select_groups_0".equals(tag)) {
            return new ActivityCompanyCreateSelectGroupsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_create_select_groups is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYHOME: {
          if ("layout/activity_company_home_0".equals(tag)) {
            return new ActivityCompanyHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYSPONSORDETAIL: {
          if ("layout/activity_company_sponsor_detail_0".equals(tag)) {
            return new ActivityCompanySponsorDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_sponsor_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYSPONSORS: {
          if ("layout/activity_company_sponsors_0".equals(tag)) {
            return new ActivityCompanySponsorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_sponsors is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPETETEAMDETAILS: {
          if ("layout/activity_compete_team_details_0".equals(tag)) {
            return new ActivityCompeteTeamDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compete_team_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPETETEAMSALL: {
          if ("layout/activity_compete_teams_all_0".equals(tag)) {
            return new ActivityCompeteTeamsAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compete_teams_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMREGISTRATION: {
          if ("layout/activity_confirm_registration_0".equals(tag)) {
            return new ActivityConfirmRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_registration is invalid. Received: " + tag);
        }
        // activity_create_event_details and activity_create_event_details_location are separate
        // layouts with the numbers 27 and 28. Each case checks its own full tag, so neither
        // accepts the other's view.
        case  LAYOUT_ACTIVITYCREATEEVENTDETAILS: {
          if ("layout/activity_create_event_details_0".equals(tag)) {
            return new ActivityCreateEventDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_event_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEEVENTDETAILSLOCATION: {
          if ("layout/activity_create_event_details_location_0".equals(tag)) {
            return new ActivityCreateEventDetailsLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_event_details_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEEVENTIMAGES: {
          if ("layout/activity_create_event_images_0".equals(tag)) {
            return new ActivityCreateEventImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_event_images is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEEVENTMENUITEMS: {
          if ("layout/activity_create_event_menu_items_0".equals(tag)) {
            return new ActivityCreateEventMenuItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_event_menu_items is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEEVENTOVERVIEW: {
          if ("layout/activity_create_event_overview_0".equals(tag)) {
            return new ActivityCreateEventOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_event_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEEVENTSELECTIMAGES: {
          if ("layout/activity_create_event_select_images_0".equals(tag)) {
            return new ActivityCreateEventSelectImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_event_select_images is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATENOTIFICATION: {
          if ("layout/activity_create_notification_0".equals(tag)) {
            return new ActivityCreateNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERNEWCONTENT: {
          if ("layout/activity_customer_new_content_0".equals(tag)) {
            return new ActivityCustomerNewContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_new_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERSALL: {
          if ("layout/activity_customers_all_0".equals(tag)) {
            return new ActivityCustomersAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customers_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERSREFINE: {
          if ("layout/activity_customers_refine_0".equals(tag)) {
            return new ActivityCustomersRefineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customers_refine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITCONVERSATION: {
          if ("layout/activity_edit_conversation_0".equals(tag)) {
            return new ActivityEditConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVENTS: {
          if ("layout/activity_events_0".equals(tag)) {
            return new ActivityEventsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_events is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVENTSFILTER: {
          if ("layout/activity_events_filter_0".equals(tag)) {
            return new ActivityEventsFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_events_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPLORE: {
          if ("layout/activity_explore_0".equals(tag)) {
            return new ActivityExploreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_explore is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACILITATOR: {
          if ("layout/activity_facilitator_0".equals(tag)) {
            return new ActivityFacilitatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_facilitator is invalid. Received: " + tag);
        }
        // activity_feed (42) and activity_feed_create_new (43) are unrelated to the fragment_feed_
        // layouts, 128 to 130, as far as this mapper goes. Each is matched only by its own
        // resource id and tag.
        case  LAYOUT_ACTIVITYFEED: {
          if ("layout/activity_feed_0".equals(tag)) {
            return new ActivityFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDCREATENEW: {
          if ("layout/activity_feed_create_new_0".equals(tag)) {
            return new ActivityFeedCreateNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_create_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERY: {
          if ("layout/activity_gallery_0".equals(tag)) {
            return new ActivityGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTERACTIVEVIDEO: {
          if ("layout/activity_interactive_video_0".equals(tag)) {
            return new ActivityInteractiveVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_interactive_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEADERBOARDSALL: {
          if ("layout/activity_leaderboards_all_0".equals(tag)) {
            return new ActivityLeaderboardsAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_leaderboards_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEADS: {
          if ("layout/activity_leads_0".equals(tag)) {
            return new ActivityLeadsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_leads is invalid. Received: " + tag);
        }
        // A layoutId of R.layout.activity_login becomes 50 here. The View[] overload has no case
        // for 50, so asking that overload for this layout returns null even with a correctly
        // tagged view.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATERIALASSESSMENT: {
          if ("layout/activity_material_assessment_0".equals(tag)) {
            return new ActivityMaterialAssessmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_material_assessment is invalid. Received: " + tag);
        }
        // The only activity case with two accepted tags. The landscape tag is tested first, then
        // the portrait one. The tags differ in their folder prefix, so the two tests never both
        // match and the order does not change the result. A view built from either folder gets the
        // class for that folder.
        case  LAYOUT_ACTIVITYMATERIALPDFVIEWER: {
          if ("layout-land/activity_material_pdf_viewer_0".equals(tag)) {
            // Landscape binding class for the same resource id. Which class is returned depends
            // only on the tag the view carries.
            return new ActivityMaterialPdfViewerBindingLandImpl(component, view);
          }
          // Portrait, or default-folder, variant. Reached only when the landscape test has failed.
          if ("layout/activity_material_pdf_viewer_0".equals(tag)) {
            return new ActivityMaterialPdfViewerBindingImpl(component, view);
          }
          // Thrown for any tag other than the two above, for example layout/activity_materials_0
          // passed with the pdf viewer's id.
          throw new IllegalArgumentException("The tag for activity_material_pdf_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATERIALS: {
          // activity_materials, its filter and its pin code screen are 53, 54 and 55.
          // fragment_materials_pin_code is a separate layout at 133 with its own tag, and this
          // case would reject it.
          if ("layout/activity_materials_0".equals(tag)) {
            return new ActivityMaterialsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_materials is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATERIALSFILTER: {
          if ("layout/activity_materials_filter_0".equals(tag)) {
            return new ActivityMaterialsFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_materials_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATERIALSPINCODE: {
          if ("layout/activity_materials_pin_code_0".equals(tag)) {
            return new ActivityMaterialsPinCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_materials_pin_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWAPPOINTMENTCUSTOMLOCATION: {
          if ("layout/activity_new_appointment_custom_location_0".equals(tag)) {
            return new ActivityNewAppointmentCustomLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_appointment_custom_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWAPPOINTMENTLOCATIONGROUPS: {
          if ("layout/activity_new_appointment_location_groups_0".equals(tag)) {
            return new ActivityNewAppointmentLocationGroupsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_appointment_location_groups is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWAPPOINTMENTSELECTLOCATIONS: {
          if ("layout/activity_new_appointment_select_locations_0".equals(tag)) {
            return new ActivityNewAppointmentSelectLocationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_appointment_select_locations is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWCUSTOMER: {
          if ("layout/activity_new_customer_0".equals(tag)) {
            return new ActivityNewCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_customer is invalid. Received: " + tag);
        }
        // activity_new_session heads six related layouts, 60 to 65. A view from
        // activity_new_session_select_track passed with this layout's id is rejected, because its
        // tag ends in select_track_0 rather than session_0.
        case  LAYOUT_ACTIVITYNEWSESSION: {
          if ("layout/activity_new_session_0".equals(tag)) {
            return new ActivityNewSessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_session is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSESSIONSELECTLOCATION: {
          if ("layout/activity_new_session_select_location_0".equals(tag)) {
            return new ActivityNewSessionSelectLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_session_select_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSESSIONSELECTLOCATIONCUSTOM: {
          if ("layout/activity_new_session_select_location_custom_0".equals(tag)) {
            return new ActivityNewSessionSelectLocationCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_session_select_location_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSESSIONSELECTLOCATIONTYPE: {
          if ("layout/activity_new_session_select_location_type_0".equals(tag)) {
            return new ActivityNewSessionSelectLocationTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_session_select_location_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSESSIONSELECTPRESENTER: {
          if ("layout/activity_new_session_select_presenter_0".equals(tag)) {
            return new ActivityNewSessionSelectPresenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_session_select_presenter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSESSIONSELECTTRACK: {
          if ("layout/activity_new_session_select_track_0".equals(tag)) {
            return new ActivityNewSessionSelectTrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_session_select_track is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONS: {
          if ("layout/activity_notifications_0".equals(tag)) {
            return new ActivityNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
        }
        // activity_onboarding (67) and the three fragment_onboarding_ layouts (134 to 136) are
        // separate entries. Their tags start with different names after the layout/ prefix, so
        // none can satisfy another's case.
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPODCAST: {
          if ("layout/activity_podcast_0".equals(tag)) {
            return new ActivityPodcastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_podcast is invalid. Received: " + tag);
        }
        // Six profile activities take 69 to 74. activity_profile sorts before
        // activity_profile_about because a name that is a prefix of another sorts first.
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILEABOUT: {
          if ("layout/activity_profile_about_0".equals(tag)) {
            return new ActivityProfileAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILEEDIT: {
          if ("layout/activity_profile_edit_0".equals(tag)) {
            return new ActivityProfileEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILEINFO: {
          if ("layout/activity_profile_info_0".equals(tag)) {
            return new ActivityProfileInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILEPHOTO: {
          if ("layout/activity_profile_photo_0".equals(tag)) {
            return new ActivityProfilePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILESHIMMERPREVIEW: {
          if ("layout/activity_profile_shimmer_preview_0".equals(tag)) {
            return new ActivityProfileShimmerPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_shimmer_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFINE: {
          if ("layout/activity_refine_0".equals(tag)) {
            return new ActivityRefineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTRATION: {
          if ("layout/activity_registration_0".equals(tag)) {
            return new ActivityRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHEDULE: {
          if ("layout/activity_schedule_0".equals(tag)) {
            return new ActivityScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHEDULRREFINE: {
          if ("layout/activity_schedulr_refine_0".equals(tag)) {
            return new ActivitySchedulrRefineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_schedulr_refine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTDEEPLINK: {
          if ("layout/activity_select_deep_link_0".equals(tag)) {
            return new ActivitySelectDeepLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_deep_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTIMAGEUNSPLASH: {
          if ("layout/activity_select_image_unsplash_0".equals(tag)) {
            return new ActivitySelectImageUnsplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_image_unsplash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTIMAGES: {
          if ("layout/activity_select_images_0".equals(tag)) {
            return new ActivitySelectImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_images is invalid. Received: " + tag);
        }
        // activity_select_language (82) and fragment_onboarding_select_language (135) end the same
        // way, but their tags are not equal strings, so each is accepted only by its own case.
        case  LAYOUT_ACTIVITYSELECTLANGUAGE: {
          if ("layout/activity_select_language_0".equals(tag)) {
            return new ActivitySelectLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTPERSON: {
          if ("layout/activity_select_person_0".equals(tag)) {
            return new ActivitySelectPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_person is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSESSIONDETAIL: {
          if ("layout/activity_session_detail_0".equals(tag)) {
            return new ActivitySessionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_session_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARELOCATION: {
          if ("layout/activity_share_location_0".equals(tag)) {
            return new ActivityShareLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPEAKEREDIT: {
          if ("layout/activity_speaker_edit_0".equals(tag)) {
            return new ActivitySpeakerEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_speaker_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPEAKEREDITCONTENT: {
          if ("layout/activity_speaker_edit_content_0".equals(tag)) {
            return new ActivitySpeakerEditContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_speaker_edit_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPEAKERS: {
          if ("layout/activity_speakers_0".equals(tag)) {
            return new ActivitySpeakersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_speakers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSSOLOGIN: {
          if ("layout/activity_sso_login_0".equals(tag)) {
            return new ActivitySsoLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sso_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWVIDEO: {
          if ("layout/activity_view_video_0".equals(tag)) {
            return new ActivityViewVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEATHERDETAIL: {
          if ("layout/activity_weather_detail_0".equals(tag)) {
            return new ActivityWeatherDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weather_detail is invalid. Received: " + tag);
        }
        // activity_with_list, number 93, is the last activity case. The cases after it cover app
        // bar, dialog, fragment, list-item and other shared layouts under the same tag rule. The
        // exceptions are the array-based and landscape cases.
        case  LAYOUT_ACTIVITYWITHLIST: {
          if ("layout/activity_with_list_0".equals(tag)) {
            return new ActivityWithListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_with_list is invalid. Received: " + tag);
        }
        // Number 94. The binding for this layout is built from an array of views, so the single
        // view is wrapped in a one-element array. The View[] overload builds the same class from
        // the caller's own array instead.
        case  LAYOUT_APPICONBUTTON: {
          if ("layout/app_icon_button_0".equals(tag)) {
            // The wrapped array has length 1 and holds only this view. Any further root views can
            // only be supplied through the View[] overload.
            return new AppIconButtonBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for app_icon_button is invalid. Received: " + tag);
        }
        // appbar and appbar_search_filter, 95 and 96, each take a single view, unlike
        // app_icon_button just before them.
        case  LAYOUT_APPBAR: {
          if ("layout/appbar_0".equals(tag)) {
            return new AppbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appbar is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARSEARCHFILTER: {
          if ("layout/appbar_search_filter_0".equals(tag)) {
            return new AppbarSearchFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appbar_search_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSESSMENTCOUNTERLAYOUT: {
          if ("layout/assessment_counter_layout_0".equals(tag)) {
            return new AssessmentCounterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assessment_counter_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTHOME: {
          if ("layout/content_home_0".equals(tag)) {
            return new ContentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_home is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATE: {
          if ("layout/dialog_date_0".equals(tag)) {
            return new DialogDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date is invalid. Received: " + tag);
        }
        // The four dialog_fragment_ layouts, 100 to 103, each accept only their own tag.
        case  LAYOUT_DIALOGFRAGMENTAPPOINTMENTACEPTCONFLICT: {
          if ("layout/dialog_fragment_appointment_acept_conflict_0".equals(tag)) {
            return new DialogFragmentAppointmentAceptConflictBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_appointment_acept_conflict is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTHIDEEVENTMENU: {
          if ("layout/dialog_fragment_hide_event_menu_0".equals(tag)) {
            return new DialogFragmentHideEventMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_hide_event_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTWAITINGLISTINFO: {
          if ("layout/dialog_fragment_waiting_list_info_0".equals(tag)) {
            return new DialogFragmentWaitingListInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_waiting_list_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTWELLDONE: {
          if ("layout/dialog_fragment_well_done_0".equals(tag)) {
            return new DialogFragmentWellDoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_well_done is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYVIEWGALLERY: {
          if ("layout/empty_view_gallery_0".equals(tag)) {
            return new EmptyViewGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_gallery is invalid. Received: " + tag);
        }
        // The fragment cases start here at 105. A fragment and an activity with similar names stay
        // separate cases, for example fragment_profile_info at 146 and activity_profile_info at
        // 72, because each is reached through its own resource id.
        case  LAYOUT_FRAGMENTAPPNAVIGATION: {
          if ("layout/fragment_app_navigation_0".equals(tag)) {
            return new FragmentAppNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPOINTMENT: {
          if ("layout/fragment_appointment_0".equals(tag)) {
            return new FragmentAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPOINTMENTPAGE: {
          if ("layout/fragment_appointment_page_0".equals(tag)) {
            return new FragmentAppointmentPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appointment_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPOINTMENTREQUESTINVITE: {
          if ("layout/fragment_appointment_request_invite_0".equals(tag)) {
            return new FragmentAppointmentRequestInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appointment_request_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPOINTMENTREQUESTINVITEREASON: {
          if ("layout/fragment_appointment_request_invite_reason_0".equals(tag)) {
            return new FragmentAppointmentRequestInviteReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appointment_request_invite_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASSESSMENTCHOICE: {
          if ("layout/fragment_assessment_choice_0".equals(tag)) {
            return new FragmentAssessmentChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assessment_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASSESSMENTFREETEXT: {
          if ("layout/fragment_assessment_free_text_0".equals(tag)) {
            return new FragmentAssessmentFreeTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assessment_free_text is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASSESSMENTIMAGE: {
          if ("layout/fragment_assessment_image_0".equals(tag)) {
            return new FragmentAssessmentImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assessment_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASSESSMENTLIVEPOLLING: {
          if ("layout/fragment_assessment_live_polling_0".equals(tag)) {
            return new FragmentAssessmentLivePollingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assessment_live_polling is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASSESSMENTSCALE: {
          if ("layout/fragment_assessment_scale_0".equals(tag)) {
            return new FragmentAssessmentScaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assessment_scale is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASSESSMENTSUMMARY: {
          if ("layout/fragment_assessment_summary_0".equals(tag)) {
            return new FragmentAssessmentSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assessment_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASSESSMENTWORDCLOUD: {
          if ("layout/fragment_assessment_word_cloud_0".equals(tag)) {
            return new FragmentAssessmentWordCloudBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assessment_word_cloud is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASESEARCH: {
          if ("layout/fragment_base_search_0".equals(tag)) {
            return new FragmentBaseSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_search is invalid. Received: " + tag);
        }
        // fragment_chat (118) and fragment_chat_list (119) are told apart by the full tag.
        // layout/fragment_chat_list_0 is longer than layout/fragment_chat_0, so it never equals
        // it.
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATLIST: {
          if ("layout/fragment_chat_list_0".equals(tag)) {
            return new FragmentChatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTIONSDETAILPAGE: {
          if ("layout/fragment_collections_detail_page_0".equals(tag)) {
            return new FragmentCollectionsDetailPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collections_detail_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPETEPOINTS: {
          if ("layout/fragment_compete_points_0".equals(tag)) {
            return new FragmentCompetePointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compete_points is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEGROUP: {
          if ("layout/fragment_create_group_0".equals(tag)) {
            return new FragmentCreateGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_group is invalid. Received: " + tag);
        }
        // fragment_customer_attendance, _add and _page are three layouts numbered 123, 124 and
        // 125. Each case compares the whole tag, not a prefix. A view from the add layout passed
        // with this layout's id fails here, because its tag ends in attendance_add_0.
        case  LAYOUT_FRAGMENTCUSTOMERATTENDANCE: {
          if ("layout/fragment_customer_attendance_0".equals(tag)) {
            return new FragmentCustomerAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_attendance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMERATTENDANCEADD: {
          if ("layout/fragment_customer_attendance_add_0".equals(tag)) {
            return new FragmentCustomerAttendanceAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_attendance_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMERATTENDANCEPAGE: {
          if ("layout/fragment_customer_attendance_page_0".equals(tag)) {
            return new FragmentCustomerAttendancePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_attendance_page is invalid. Received: " + tag);
        }
        // The date picker (126) and date-time picker (127) fragments are separate layouts. Neither
        // case accepts the other's tag.
        case  LAYOUT_FRAGMENTDATEPICKER: {
          if ("layout/fragment_date_picker_0".equals(tag)) {
            return new FragmentDatePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_date_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDATETIMEPICKER: {
          if ("layout/fragment_date_time_picker_0".equals(tag)) {
            return new FragmentDateTimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_date_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDCOMMENTS: {
          if ("layout/fragment_feed_comments_0".equals(tag)) {
            return new FragmentFeedCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDDETAILS: {
          if ("layout/fragment_feed_details_0".equals(tag)) {
            return new FragmentFeedDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDSREFINE: {
          if ("layout/fragment_feeds_refine_0".equals(tag)) {
            return new FragmentFeedsRefineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feeds_refine is invalid. Received: " + tag);
        }
        // fragment_map and fragment_maps, 131 and 132, differ by one letter. equals requires the
        // same length and characters, so layout/fragment_maps_0 never passes the fragment_map
        // test.
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPS: {
          if ("layout/fragment_maps_0".equals(tag)) {
            return new FragmentMapsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_maps is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATERIALSPINCODE: {
          if ("layout/fragment_materials_pin_code_0".equals(tag)) {
            return new FragmentMaterialsPinCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_materials_pin_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGDISCLAIMER: {
          if ("layout/fragment_onboarding_disclaimer_0".equals(tag)) {
            return new FragmentOnboardingDisclaimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_disclaimer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGSELECTLANGUAGE: {
          if ("layout/fragment_onboarding_select_language_0".equals(tag)) {
            return new FragmentOnboardingSelectLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_select_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGWELCOME: {
          if ("layout/fragment_onboarding_welcome_0".equals(tag)) {
            return new FragmentOnboardingWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDFNOTES: {
          if ("layout/fragment_pdf_notes_0".equals(tag)) {
            return new FragmentPdfNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDFSAVED: {
          if ("layout/fragment_pdf_saved_0".equals(tag)) {
            return new FragmentPdfSavedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf_saved is invalid. Received: " + tag);
        }
        // Second case with two accepted tags, mirroring the pdf viewer activity. The landscape
        // test runs first, and both variants share the number 139 and the resource id
        // R.layout.fragment_pdf_view.
        case  LAYOUT_FRAGMENTPDFVIEW: {
          if ("layout-land/fragment_pdf_view_0".equals(tag)) {
            // Landscape class for fragment_pdf_view, chosen only by the layout-land/ tag prefix.
            return new FragmentPdfViewBindingLandImpl(component, view);
          }
          if ("layout/fragment_pdf_view_0".equals(tag)) {
            // Default-folder class. Reached after the landscape test fails.
            return new FragmentPdfViewBindingImpl(component, view);
          }
          // Neither orientation's tag matched, so the view belongs to another layout or carries an
          // unexpected tag.
          throw new IllegalArgumentException("The tag for fragment_pdf_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPEOPLE: {
          if ("layout/fragment_people_0".equals(tag)) {
            return new FragmentPeopleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_people is invalid. Received: " + tag);
        }
        // fragment_profile_connections is followed by four related layouts, numbered 142 to 145:
        // all, pending, recomended and refine. Each of those cases accepts only the tag ending in
        // its own suffix.
        case  LAYOUT_FRAGMENTPROFILECONNECTIONS: {
          if ("layout/fragment_profile_connections_0".equals(tag)) {
            return new FragmentProfileConnectionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_connections is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILECONNECTIONSALL: {
          if ("layout/fragment_profile_connections_all_0".equals(tag)) {
            return new FragmentProfileConnectionsAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_connections_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILECONNECTIONSPENDING: {
          if ("layout/fragment_profile_connections_pending_0".equals(tag)) {
            return new FragmentProfileConnectionsPendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_connections_pending is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILECONNECTIONSRECOMENDED: {
          if ("layout/fragment_profile_connections_recomended_0".equals(tag)) {
            return new FragmentProfileConnectionsRecomendedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_connections_recomended is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILECONNECTIONSREFINE: {
          if ("layout/fragment_profile_connections_refine_0".equals(tag)) {
            return new FragmentProfileConnectionsRefineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_connections_refine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEINFO: {
          if ("layout/fragment_profile_info_0".equals(tag)) {
            return new FragmentProfileInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILENOTEDETAILS: {
          if ("layout/fragment_profile_note_details_0".equals(tag)) {
            return new FragmentProfileNoteDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_note_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILENOTES: {
          if ("layout/fragment_profile_notes_0".equals(tag)) {
            return new FragmentProfileNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILENOTESREFINE: {
          if ("layout/fragment_profile_notes_refine_0".equals(tag)) {
            return new FragmentProfileNotesRefineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_notes_refine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEVIDEOCHAT: {
          if ("layout/fragment_profile_video_chat_0".equals(tag)) {
            return new FragmentProfileVideoChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_video_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRICHTEXTEDITOR: {
          if ("layout/fragment_rich_text_editor_0".equals(tag)) {
            return new FragmentRichTextEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rich_text_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPORTPERMISSIONS: {
          if ("layout/fragment_support_permissions_0".equals(tag)) {
            return new FragmentSupportPermissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_support_permissions is invalid. Received: " + tag);
        }
        // The time picker spinner (153) and time picker timeline (154) are distinct layouts. Each
        // needs its own tag to bind.
        case  LAYOUT_FRAGMENTTIMEPICKERSPINNER: {
          if ("layout/fragment_time_picker_spinner_0".equals(tag)) {
            return new FragmentTimePickerSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_time_picker_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMEPICKERTIMELINE: {
          if ("layout/fragment_time_picker_timeline_0".equals(tag)) {
            return new FragmentTimePickerTimelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_time_picker_timeline is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECOMMONCONTENT: {
          if ("layout/home_common_content_0".equals(tag)) {
            return new HomeCommonContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_common_content is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFIRSTWIDGET: {
          if ("layout/home_first_widget_0".equals(tag)) {
            return new HomeFirstWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_first_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_LABELFIELDLISTSHIMMERPREVIEW: {
          if ("layout/label_field_list_shimmer_preview_0".equals(tag)) {
            return new LabelFieldListShimmerPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for label_field_list_shimmer_preview is invalid. Received: " + tag);
        }
        // First of nine layout_ cases, 158 to 166. Their tags repeat the word layout, once as the
        // folder and once as the start of the name, as in
        // layout/layout_appointment_details_activities_0.
        case  LAYOUT_LAYOUTAPPOINTMENTDETAILSACTIVITIES: {
          if ("layout/layout_appointment_details_activities_0".equals(tag)) {
            return new LayoutAppointmentDetailsActivitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_appointment_details_activities is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMPANYCREATEDESCRIPTION: {
          if ("layout/layout_company_create_description_0".equals(tag)) {
            return new LayoutCompanyCreateDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_company_create_description is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMPANYHOMECONTENT: {
          if ("layout/layout_company_home_content_0".equals(tag)) {
            return new LayoutCompanyHomeContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_company_home_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMPANYHOMECONTENTHIDEABLE: {
          if ("layout/layout_company_home_content_hideable_0".equals(tag)) {
            return new LayoutCompanyHomeContentHideableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_company_home_content_hideable is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMPANYHOMECONTENTVISIBLE: {
          if ("layout/layout_company_home_content_visible_0".equals(tag)) {
            return new LayoutCompanyHomeContentVisibleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_company_home_content_visible is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONTENTATTENDEEINVITEEMAILDETAILS: {
          if ("layout/layout_content_attendee_invite_email_details_0".equals(tag)) {
            return new LayoutContentAttendeeInviteEmailDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_content_attendee_invite_email_details is invalid. Received: " + tag);
        }
        // layout_login_logo (164) and layout_login_logo_register (165) share a stem. The register
        // tag is longer, so it fails this case's test.
        case  LAYOUT_LAYOUTLOGINLOGO: {
          if ("layout/layout_login_logo_0".equals(tag)) {
            return new LayoutLoginLogoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_login_logo is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOGINLOGOREGISTER: {
          if ("layout/layout_login_logo_register_0".equals(tag)) {
            return new LayoutLoginLogoRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_login_logo_register is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTONBOARDINGCADENCELOGO: {
          if ("layout/layout_onboarding_cadence_logo_0".equals(tag)) {
            return new LayoutOnboardingCadenceLogoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_onboarding_cadence_logo is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMASSESSMENTSUMMATYFREETEXTQUESTION: {
          if ("layout/list_item_assessment_summaty_free_text_question_0".equals(tag)) {
            return new ListItemAssessmentSummatyFreeTextQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_assessment_summaty_free_text_question is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMASSESSMENTSUMMATYHEADER: {
          if ("layout/list_item_assessment_summaty_header_0".equals(tag)) {
            return new ListItemAssessmentSummatyHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_assessment_summaty_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMASSESSMENTSUMMATYIMAGEITEM: {
          if ("layout/list_item_assessment_summaty_image_item_0".equals(tag)) {
            return new ListItemAssessmentSummatyImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_assessment_summaty_image_item is invalid. Received: " + tag);
        }
        // list_item_assessment_summaty_item (170) and list_item_assessment_summaty_item_select
        // (171) are distinct layouts. A tag for either one fails the other's test.
        case  LAYOUT_LISTITEMASSESSMENTSUMMATYITEM: {
          if ("layout/list_item_assessment_summaty_item_0".equals(tag)) {
            return new ListItemAssessmentSummatyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_assessment_summaty_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMASSESSMENTSUMMATYITEMSELECT: {
          if ("layout/list_item_assessment_summaty_item_select_0".equals(tag)) {
            return new ListItemAssessmentSummatyItemSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_assessment_summaty_item_select is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMASSESSMENTSUMMATYSCALEITEM: {
          if ("layout/list_item_assessment_summaty_scale_item_0".equals(tag)) {
            return new ListItemAssessmentSummatyScaleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_assessment_summaty_scale_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMASSESSMENTSUMMATYWORDCLOUDITEM: {
          if ("layout/list_item_assessment_summaty_word_cloud_item_0".equals(tag)) {
            return new ListItemAssessmentSummatyWordCloudItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_assessment_summaty_word_cloud_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBASESEARCHITEMPROFILECONNECTION: {
          if ("layout/list_item_base_search_item_profile_connection_0".equals(tag)) {
            return new ListItemBaseSearchItemProfileConnectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_base_search_item_profile_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBASESEARCHITEMPROFILENOTE: {
          if ("layout/list_item_base_search_item_profile_note_0".equals(tag)) {
            return new ListItemBaseSearchItemProfileNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_base_search_item_profile_note is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOLLECTION: {
          if ("layout/list_item_collection_0".equals(tag)) {
            return new ListItemCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_collection is invalid. Received: " + tag);
        }
        // The three create-notification list rows, add, input and schedule, are numbered 177, 178
        // and 179. Each binds only with its own tag.
        case  LAYOUT_LISTITEMCREATENOTIFICAITONADD: {
          if ("layout/list_item_create_notificaiton_add_0".equals(tag)) {
            return new ListItemCreateNotificaitonAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_create_notificaiton_add is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCREATENOTIFICAITONINPUT: {
          if ("layout/list_item_create_notificaiton_input_0".equals(tag)) {
            return new ListItemCreateNotificaitonInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_create_notificaiton_input is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCREATENOTIFICAITONSCHEDULE: {
          if ("layout/list_item_create_notificaiton_schedule_0".equals(tag)) {
            return new ListItemCreateNotificaitonScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_create_notificaiton_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMIMAGETEXT: {
          if ("layout/list_item_image_text_0".equals(tag)) {
            return new ListItemImageTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_image_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMENU: {
          if ("layout/list_item_menu_0".equals(tag)) {
            return new ListItemMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMENUINNER: {
          if ("layout/list_item_menu_inner_0".equals(tag)) {
            return new ListItemMenuInnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_menu_inner is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPROFILECONNECTIONSALL: {
          if ("layout/list_item_profile_connections_all_0".equals(tag)) {
            return new ListItemProfileConnectionsAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_profile_connections_all is invalid. Received: " + tag);
        }
        // The from_you, header and to_you rows, 184 to 186, sit beside
        // list_item_profile_connections_all at 183. Each has its own case.
        case  LAYOUT_LISTITEMPROFILECONNECTIONSFROMYOU: {
          if ("layout/list_item_profile_connections_from_you_0".equals(tag)) {
            return new ListItemProfileConnectionsFromYouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_profile_connections_from_you is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPROFILECONNECTIONSHEADER: {
          if ("layout/list_item_profile_connections_header_0".equals(tag)) {
            return new ListItemProfileConnectionsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_profile_connections_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPROFILECONNECTIONSTOYOU: {
          if ("layout/list_item_profile_connections_to_you_0".equals(tag)) {
            return new ListItemProfileConnectionsToYouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_profile_connections_to_you is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPROFILENOTE: {
          if ("layout/list_item_profile_note_0".equals(tag)) {
            return new ListItemProfileNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_profile_note is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSEMINARUSER: {
          if ("layout/list_item_seminar_user_0".equals(tag)) {
            return new ListItemSeminarUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_seminar_user is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMWEATHERDETAILSDAILY: {
          if ("layout/list_item_weather_details_daily_0".equals(tag)) {
            return new ListItemWeatherDetailsDailyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_weather_details_daily is invalid. Received: " + tag);
        }
        // Number 190, the third array-based layout. The view is wrapped as for app_icon_button,
        // and the View[] overload handles this layout as well.
        case  LAYOUT_LOCATIONVIWE: {
          if ("layout/location_viwe_0".equals(tag)) {
            return new LocationViweBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for location_viwe is invalid. Received: " + tag);
        }
        // map_location_viwe, 191, is also array-based. Its tag differs from location_viwe's only
        // by the map_ prefix, and the whole-string test keeps them apart.
        case  LAYOUT_MAPLOCATIONVIWE: {
          if ("layout/map_location_viwe_0".equals(tag)) {
            return new MapLocationViweBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for map_location_viwe is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGFOOTER: {
          if ("layout/onboarding_footer_0".equals(tag)) {
            return new OnboardingFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILECONNECTIONSECTION: {
          if ("layout/profile_connection_section_0".equals(tag)) {
            return new ProfileConnectionSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_connection_section is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEHEADERSECTION: {
          if ("layout/profile_header_section_0".equals(tag)) {
            return new ProfileHeaderSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_header_section is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONTITLELAYOUT: {
          if ("layout/question_title_layout_0".equals(tag)) {
            return new QuestionTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_title_layout is invalid. Received: " + tag);
        }
        // Four schedule loading layouts, 196 to 199, each bind from a single view with their own
        // tag.
        case  LAYOUT_SCHEDULEDAYPAGELOADING: {
          if ("layout/schedule_day_page_loading_0".equals(tag)) {
            return new ScheduleDayPageLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_day_page_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULEELECTIVEDAYPAGELOADING: {
          if ("layout/schedule_elective_day_page_loading_0".equals(tag)) {
            return new ScheduleElectiveDayPageLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_elective_day_page_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULEELECTIVEWEEKLOADING: {
          if ("layout/schedule_elective_week_loading_0".equals(tag)) {
            return new ScheduleElectiveWeekLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_elective_week_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULEWEEKLOADING: {
          if ("layout/schedule_week_loading_0".equals(tag)) {
            return new ScheduleWeekLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_week_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_SEMINARSESSION: {
          if ("layout/seminar_session_0".equals(tag)) {
            return new SeminarSessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seminar_session is invalid. Received: " + tag);
        }
        case  LAYOUT_SEMINARTIMERVIEW: {
          if ("layout/seminar_timer_view_0".equals(tag)) {
            return new SeminarTimerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seminar_timer_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERDETAILCURRENTLYLAYOUT: {
          if ("layout/weather_detail_currently_layout_0".equals(tag)) {
            return new WeatherDetailCurrentlyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_detail_currently_layout is invalid. Received: " + tag);
        }
        // weather_detail_daily_layout, 203, is the fourth array-based layout. The single view is
        // wrapped in a one-element array.
        case  LAYOUT_WEATHERDETAILDAILYLAYOUT: {
          if ("layout/weather_detail_daily_layout_0".equals(tag)) {
            return new WeatherDetailDailyLayoutBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for weather_detail_daily_layout is invalid. Received: " + tag);
        }
        // The last case, number 204, ends the switch. Its binding takes a single view.
        case  LAYOUT_WEATHERDETAILFORECASTLAYOUT: {
          if ("layout/weather_detail_forecast_layout_0".equals(tag)) {
            return new WeatherDetailForecastLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_detail_forecast_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the id was not in the table. Every known layout returns or throws inside the
    // switch above.
    return null;
  }

  /**
   * Builds a binding from several root views for the four layouts whose binding classes take a
   * view array: app_icon_button, weather_detail_daily_layout, location_viwe and map_location_viwe.
   * Any other layoutId, known or not, returns null here, even one that the single-view overload
   * would bind. The tag is read only from the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup. There is no first view to read a tag
    // from, and views[0] below would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload. An unknown id gives 0 and skips to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] supplies the tag. The other elements' tags are not checked here, and they
      // are passed on in the same array.
      final Object tag = views[0].getTag();
      // A tagless first view throws, as in the single-view overload, but only for ids found in the
      // table.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The cases run in a different order from the constants, and order does not matter when
      // every label is distinct. A known layout outside these four, such as activity_login at 50,
      // matches no case and falls to return null.
      switch(localizedLayoutId) {
        case  LAYOUT_APPICONBUTTON: {
          if ("layout/app_icon_button_0".equals(tag)) {
            // The caller's whole array goes to the constructor, so every element, not just the
            // first, reaches the binding.
            return new AppIconButtonBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for app_icon_button is invalid. Received: " + tag);
        }
        // weather_detail_daily_layout, 203. Same tag test as in the single-view overload, but with
        // the caller's array.
        case  LAYOUT_WEATHERDETAILDAILYLAYOUT: {
          if ("layout/weather_detail_daily_layout_0".equals(tag)) {
            return new WeatherDetailDailyLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for weather_detail_daily_layout is invalid. Received: " + tag);
        }
        // location_viwe, 190. The same tag check as elsewhere, applied to the first view only.
        case  LAYOUT_LOCATIONVIWE: {
          if ("layout/location_viwe_0".equals(tag)) {
            return new LocationViweBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for location_viwe is invalid. Received: " + tag);
        }
        // map_location_viwe, 191. The last of the four array-based cases.
        case  LAYOUT_MAPLOCATIONVIWE: {
          if ("layout/map_location_viwe_0".equals(tag)) {
            return new MapLocationViweBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for map_location_viwe is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown ids and for known layouts outside the four array-based ones.
    return null;
  }

  /**
   * Turns a view tag back into its R.layout id, the opposite direction to getDataBinder. Both tags
   * of a two-variant layout give the same id: layout-land/fragment_pdf_view_0 and
   * layout/fragment_pdf_view_0 both return R.layout.fragment_pdf_view.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block and builds the 206-entry map.
    // Later calls reuse that map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, because unboxing a null Integer throws
    // NullPointerException. An unrecognised tag such as layout/activity_home_1 therefore returns
    // 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name for the two ids in InnerBrLookup: 0 gives _all and 1
   * gives showEmpty.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any other id, such as 2 or -1, yields
    // null rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on: one instance of the base adapters library's
   * DataBinderMapperImpl. A new list and a new instance are created on every call, and nothing is
   * cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because the simple name DataBinderMapperImpl already refers to this class,
    // and importing the other would clash with it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding-variable names read by convertBrIdToString. Being a static nested class, it
   * is initialised on the first use of sKeys rather than when the outer class loads, so the table
   * is built only when a name is asked for.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 fits the two entries below, whose keys are the variable ids 0 and 1.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 maps to the name _all. convertBrIdToString returns exactly this text for 0.
      sKeys.put(0, "_all");
      // showEmpty is the only other name. Id 1 returns it, and ids above 1 return null.
      sKeys.put(1, "showEmpty");
    }
  }

  /**
   * Maps each view tag string to its R.layout id for getLayoutId. Like InnerBrLookup, it is a
   * static nested class, so its map is built by the first call that reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 206 keys: one for each of the 204 layouts, plus a second tag for each of the two layouts
     * with landscape variants. The capacity passed equals that count.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(206);

    static {
      // Keys carry the folder prefix and _0 suffix exactly as the switch in getDataBinder compares
      // them. A key spelled differently from its case would let getLayoutId find a tag that
      // getDataBinder then rejects.
      sKeys.put("layout/activity_appointment_activity_0", R.layout.activity_appointment_activity);
      sKeys.put("layout/activity_appointment_attendee_checkin_0", R.layout.activity_appointment_attendee_checkin);
      sKeys.put("layout/activity_appointment_detail_0", R.layout.activity_appointment_detail);
      sKeys.put("layout/activity_appointments_0", R.layout.activity_appointments);
      sKeys.put("layout/activity_ask_question_list_0", R.layout.activity_ask_question_list);
      sKeys.put("layout/activity_attendee_create_content_0", R.layout.activity_attendee_create_content);
      sKeys.put("layout/activity_attendee_invite_0", R.layout.activity_attendee_invite);
      sKeys.put("layout/activity_attendee_invite_by_email_0", R.layout.activity_attendee_invite_by_email);
      sKeys.put("layout/activity_attendee_invite_email_details_0", R.layout.activity_attendee_invite_email_details);
      sKeys.put("layout/activity_attendees_new_group_0", R.layout.activity_attendees_new_group);
      sKeys.put("layout/activity_challenges_all_0", R.layout.activity_challenges_all);
      sKeys.put("layout/activity_collection_activity_detail_0", R.layout.activity_collection_activity_detail);
      sKeys.put("layout/activity_collection_cirtify_disclaimer_0", R.layout.activity_collection_cirtify_disclaimer);
      sKeys.put("layout/activity_collection_signature_0", R.layout.activity_collection_signature);
      sKeys.put("layout/activity_collections_0", R.layout.activity_collections);
      sKeys.put("layout/activity_collections_details_0", R.layout.activity_collections_details);
      sKeys.put("layout/activity_collections_details_filter_0", R.layout.activity_collections_details_filter);
      sKeys.put("layout/activity_companies_0", R.layout.activity_companies);
      sKeys.put("layout/activity_company_create_0", R.layout.activity_company_create);
      sKeys.put("layout/activity_company_create_select_groups_0", R.layout.activity_company_create_select_groups);
      sKeys.put("layout/activity_company_home_0", R.layout.activity_company_home);
      sKeys.put("layout/activity_company_sponsor_detail_0", R.layout.activity_company_sponsor_detail);
      sKeys.put("layout/activity_company_sponsors_0", R.layout.activity_company_sponsors);
      sKeys.put("layout/activity_compete_team_details_0", R.layout.activity_compete_team_details);
      sKeys.put("layout/activity_compete_teams_all_0", R.layout.activity_compete_teams_all);
      sKeys.put("layout/activity_confirm_registration_0", R.layout.activity_confirm_registration);
      sKeys.put("layout/activity_create_event_details_0", R.layout.activity_create_event_details);
      sKeys.put("layout/activity_create_event_details_location_0", R.layout.activity_create_event_details_location);
      sKeys.put("layout/activity_create_event_images_0", R.layout.activity_create_event_images);
      sKeys.put("layout/activity_create_event_menu_items_0", R.layout.activity_create_event_menu_items);
      sKeys.put("layout/activity_create_event_overview_0", R.layout.activity_create_event_overview);
      sKeys.put("layout/activity_create_event_select_images_0", R.layout.activity_create_event_select_images);
      sKeys.put("layout/activity_create_notification_0", R.layout.activity_create_notification);
      sKeys.put("layout/activity_customer_new_content_0", R.layout.activity_customer_new_content);
      sKeys.put("layout/activity_customers_all_0", R.layout.activity_customers_all);
      sKeys.put("layout/activity_customers_refine_0", R.layout.activity_customers_refine);
      sKeys.put("layout/activity_edit_conversation_0", R.layout.activity_edit_conversation);
      sKeys.put("layout/activity_events_0", R.layout.activity_events);
      sKeys.put("layout/activity_events_filter_0", R.layout.activity_events_filter);
      sKeys.put("layout/activity_explore_0", R.layout.activity_explore);
      sKeys.put("layout/activity_facilitator_0", R.layout.activity_facilitator);
      sKeys.put("layout/activity_feed_0", R.layout.activity_feed);
      sKeys.put("layout/activity_feed_create_new_0", R.layout.activity_feed_create_new);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_gallery_0", R.layout.activity_gallery);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_interactive_video_0", R.layout.activity_interactive_video);
      sKeys.put("layout/activity_leaderboards_all_0", R.layout.activity_leaderboards_all);
      sKeys.put("layout/activity_leads_0", R.layout.activity_leads);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_material_assessment_0", R.layout.activity_material_assessment);
      // Both pdf viewer tags are keys, landscape first. They map to the same id, but the keys
      // differ, so HashMap keeps two entries and neither overwrites the other.
      sKeys.put("layout-land/activity_material_pdf_viewer_0", R.layout.activity_material_pdf_viewer);
      // Portrait key for the same resource id as the landscape key above. Either tag resolves to
      // R.layout.activity_material_pdf_viewer.
      sKeys.put("layout/activity_material_pdf_viewer_0", R.layout.activity_material_pdf_viewer);
      sKeys.put("layout/activity_materials_0", R.layout.activity_materials);
      sKeys.put("layout/activity_materials_filter_0", R.layout.activity_materials_filter);
      sKeys.put("layout/activity_materials_pin_code_0", R.layout.activity_materials_pin_code);
      sKeys.put("layout/activity_new_appointment_custom_location_0", R.layout.activity_new_appointment_custom_location);
      sKeys.put("layout/activity_new_appointment_location_groups_0", R.layout.activity_new_appointment_location_groups);
      sKeys.put("layout/activity_new_appointment_select_locations_0", R.layout.activity_new_appointment_select_locations);
      sKeys.put("layout/activity_new_customer_0", R.layout.activity_new_customer);
      sKeys.put("layout/activity_new_session_0", R.layout.activity_new_session);
      sKeys.put("layout/activity_new_session_select_location_0", R.layout.activity_new_session_select_location);
      sKeys.put("layout/activity_new_session_select_location_custom_0", R.layout.activity_new_session_select_location_custom);
      sKeys.put("layout/activity_new_session_select_location_type_0", R.layout.activity_new_session_select_location_type);
      sKeys.put("layout/activity_new_session_select_presenter_0", R.layout.activity_new_session_select_presenter);
      sKeys.put("layout/activity_new_session_select_track_0", R.layout.activity_new_session_select_track);
      sKeys.put("layout/activity_notifications_0", R.layout.activity_notifications);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_podcast_0", R.layout.activity_podcast);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_profile_about_0", R.layout.activity_profile_about);
      sKeys.put("layout/activity_profile_edit_0", R.layout.activity_profile_edit);
      sKeys.put("layout/activity_profile_info_0", R.layout.activity_profile_info);
      sKeys.put("layout/activity_profile_photo_0", R.layout.activity_profile_photo);
      sKeys.put("layout/activity_profile_shimmer_preview_0", R.layout.activity_profile_shimmer_preview);
      sKeys.put("layout/activity_refine_0", R.layout.activity_refine);
      sKeys.put("layout/activity_registration_0", R.layout.activity_registration);
      sKeys.put("layout/activity_schedule_0", R.layout.activity_schedule);
      sKeys.put("layout/activity_schedulr_refine_0", R.layout.activity_schedulr_refine);
      sKeys.put("layout/activity_select_deep_link_0", R.layout.activity_select_deep_link);
      sKeys.put("layout/activity_select_image_unsplash_0", R.layout.activity_select_image_unsplash);
      sKeys.put("layout/activity_select_images_0", R.layout.activity_select_images);
      sKeys.put("layout/activity_select_language_0", R.layout.activity_select_language);
      sKeys.put("layout/activity_select_person_0", R.layout.activity_select_person);
      sKeys.put("layout/activity_session_detail_0", R.layout.activity_session_detail);
      sKeys.put("layout/activity_share_location_0", R.layout.activity_share_location);
      sKeys.put("layout/activity_speaker_edit_0", R.layout.activity_speaker_edit);
      sKeys.put("layout/activity_speaker_edit_content_0", R.layout.activity_speaker_edit_content);
      sKeys.put("layout/activity_speakers_0", R.layout.activity_speakers);
      sKeys.put("layout/activity_sso_login_0", R.layout.activity_sso_login);
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
      sKeys.put("layout/activity_view_video_0", R.layout.activity_view_video);
      sKeys.put("layout/activity_weather_detail_0", R.layout.activity_weather_detail);
      sKeys.put("layout/activity_with_list_0", R.layout.activity_with_list);
      // Array-based layouts need only one key. The View[] overload reads the tag from the first
      // view alone.
      sKeys.put("layout/app_icon_button_0", R.layout.app_icon_button);
      sKeys.put("layout/appbar_0", R.layout.appbar);
      sKeys.put("layout/appbar_search_filter_0", R.layout.appbar_search_filter);
      sKeys.put("layout/assessment_counter_layout_0", R.layout.assessment_counter_layout);
      sKeys.put("layout/content_home_0", R.layout.content_home);
      sKeys.put("layout/dialog_date_0", R.layout.dialog_date);
      sKeys.put("layout/dialog_fragment_appointment_acept_conflict_0", R.layout.dialog_fragment_appointment_acept_conflict);
      sKeys.put("layout/dialog_fragment_hide_event_menu_0", R.layout.dialog_fragment_hide_event_menu);
      sKeys.put("layout/dialog_fragment_waiting_list_info_0", R.layout.dialog_fragment_waiting_list_info);
      sKeys.put("layout/dialog_fragment_well_done_0", R.layout.dialog_fragment_well_done);
      sKeys.put("layout/empty_view_gallery_0", R.layout.empty_view_gallery);
      sKeys.put("layout/fragment_app_navigation_0", R.layout.fragment_app_navigation);
      sKeys.put("layout/fragment_appointment_0", R.layout.fragment_appointment);
      sKeys.put("layout/fragment_appointment_page_0", R.layout.fragment_appointment_page);
      sKeys.put("layout/fragment_appointment_request_invite_0", R.layout.fragment_appointment_request_invite);
      sKeys.put("layout/fragment_appointment_request_invite_reason_0", R.layout.fragment_appointment_request_invite_reason);
      sKeys.put("layout/fragment_assessment_choice_0", R.layout.fragment_assessment_choice);
      sKeys.put("layout/fragment_assessment_free_text_0", R.layout.fragment_assessment_free_text);
      sKeys.put("layout/fragment_assessment_image_0", R.layout.fragment_assessment_image);
      sKeys.put("layout/fragment_assessment_live_polling_0", R.layout.fragment_assessment_live_polling);
      sKeys.put("layout/fragment_assessment_scale_0", R.layout.fragment_assessment_scale);
      sKeys.put("layout/fragment_assessment_summary_0", R.layout.fragment_assessment_summary);
      sKeys.put("layout/fragment_assessment_word_cloud_0", R.layout.fragment_assessment_word_cloud);
      sKeys.put("layout/fragment_base_search_0", R.layout.fragment_base_search);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_chat_list_0", R.layout.fragment_chat_list);
      sKeys.put("layout/fragment_collections_detail_page_0", R.layout.fragment_collections_detail_page);
      sKeys.put("layout/fragment_compete_points_0", R.layout.fragment_compete_points);
      sKeys.put("layout/fragment_create_group_0", R.layout.fragment_create_group);
      sKeys.put("layout/fragment_customer_attendance_0", R.layout.fragment_customer_attendance);
      sKeys.put("layout/fragment_customer_attendance_add_0", R.layout.fragment_customer_attendance_add);
      sKeys.put("layout/fragment_customer_attendance_page_0", R.layout.fragment_customer_attendance_page);
      sKeys.put("layout/fragment_date_picker_0", R.layout.fragment_date_picker);
      sKeys.put("layout/fragment_date_time_picker_0", R.layout.fragment_date_time_picker);
      sKeys.put("layout/fragment_feed_comments_0", R.layout.fragment_feed_comments);
      sKeys.put("layout/fragment_feed_details_0", R.layout.fragment_feed_details);
      sKeys.put("layout/fragment_feeds_refine_0", R.layout.fragment_feeds_refine);
      sKeys.put("layout/fragment_map_0", R.layout.fragment_map);
      sKeys.put("layout/fragment_maps_0", R.layout.fragment_maps);
      sKeys.put("layout/fragment_materials_pin_code_0", R.layout.fragment_materials_pin_code);
      sKeys.put("layout/fragment_onboarding_disclaimer_0", R.layout.fragment_onboarding_disclaimer);
      sKeys.put("layout/fragment_onboarding_select_language_0", R.layout.fragment_onboarding_select_language);
      sKeys.put("layout/fragment_onboarding_welcome_0", R.layout.fragment_onboarding_welcome);
      sKeys.put("layout/fragment_pdf_notes_0", R.layout.fragment_pdf_notes);
      sKeys.put("layout/fragment_pdf_saved_0", R.layout.fragment_pdf_saved);
      // Landscape tag for fragment_pdf_view. getLayoutId returns the shared resource id for it.
      sKeys.put("layout-land/fragment_pdf_view_0", R.layout.fragment_pdf_view);
      // Default-folder tag, mapped to the same id as the landscape key above.
      sKeys.put("layout/fragment_pdf_view_0", R.layout.fragment_pdf_view);
      sKeys.put("layout/fragment_people_0", R.layout.fragment_people);
      sKeys.put("layout/fragment_profile_connections_0", R.layout.fragment_profile_connections);
      sKeys.put("layout/fragment_profile_connections_all_0", R.layout.fragment_profile_connections_all);
      sKeys.put("layout/fragment_profile_connections_pending_0", R.layout.fragment_profile_connections_pending);
      sKeys.put("layout/fragment_profile_connections_recomended_0", R.layout.fragment_profile_connections_recomended);
      sKeys.put("layout/fragment_profile_connections_refine_0", R.layout.fragment_profile_connections_refine);
      sKeys.put("layout/fragment_profile_info_0", R.layout.fragment_profile_info);
      sKeys.put("layout/fragment_profile_note_details_0", R.layout.fragment_profile_note_details);
      sKeys.put("layout/fragment_profile_notes_0", R.layout.fragment_profile_notes);
      sKeys.put("layout/fragment_profile_notes_refine_0", R.layout.fragment_profile_notes_refine);
      sKeys.put("layout/fragment_profile_video_chat_0", R.layout.fragment_profile_video_chat);
      sKeys.put("layout/fragment_rich_text_editor_0", R.layout.fragment_rich_text_editor);
      sKeys.put("layout/fragment_support_permissions_0", R.layout.fragment_support_permissions);
      sKeys.put("layout/fragment_time_picker_spinner_0", R.layout.fragment_time_picker_spinner);
      sKeys.put("layout/fragment_time_picker_timeline_0", R.layout.fragment_time_picker_timeline);
      sKeys.put("layout/home_common_content_0", R.layout.home_common_content);
      sKeys.put("layout/home_first_widget_0", R.layout.home_first_widget);
      sKeys.put("layout/label_field_list_shimmer_preview_0", R.layout.label_field_list_shimmer_preview);
      sKeys.put("layout/layout_appointment_details_activities_0", R.layout.layout_appointment_details_activities);
      sKeys.put("layout/layout_company_create_description_0", R.layout.layout_company_create_description);
      sKeys.put("layout/layout_company_home_content_0", R.layout.layout_company_home_content);
      sKeys.put("layout/layout_company_home_content_hideable_0", R.layout.layout_company_home_content_hideable);
      sKeys.put("layout/layout_company_home_content_visible_0", R.layout.layout_company_home_content_visible);
      sKeys.put("layout/layout_content_attendee_invite_email_details_0", R.layout.layout_content_attendee_invite_email_details);
      sKeys.put("layout/layout_login_logo_0", R.layout.layout_login_logo);
      sKeys.put("layout/layout_login_logo_register_0", R.layout.layout_login_logo_register);
      sKeys.put("layout/layout_onboarding_cadence_logo_0", R.layout.layout_onboarding_cadence_logo);
      sKeys.put("layout/list_item_assessment_summaty_free_text_question_0", R.layout.list_item_assessment_summaty_free_text_question);
      sKeys.put("layout/list_item_assessment_summaty_header_0", R.layout.list_item_assessment_summaty_header);
      sKeys.put("layout/list_item_assessment_summaty_image_item_0", R.layout.list_item_assessment_summaty_image_item);
      sKeys.put("layout/list_item_assessment_summaty_item_0", R.layout.list_item_assessment_summaty_item);
      sKeys.put("layout/list_item_assessment_summaty_item_select_0", R.layout.list_item_assessment_summaty_item_select);
      sKeys.put("layout/list_item_assessment_summaty_scale_item_0", R.layout.list_item_assessment_summaty_scale_item);
      sKeys.put("layout/list_item_assessment_summaty_word_cloud_item_0", R.layout.list_item_assessment_summaty_word_cloud_item);
      sKeys.put("layout/list_item_base_search_item_profile_connection_0", R.layout.list_item_base_search_item_profile_connection);
      sKeys.put("layout/list_item_base_search_item_profile_note_0", R.layout.list_item_base_search_item_profile_note);
      sKeys.put("layout/list_item_collection_0", R.layout.list_item_collection);
      sKeys.put("layout/list_item_create_notificaiton_add_0", R.layout.list_item_create_notificaiton_add);
      sKeys.put("layout/list_item_create_notificaiton_input_0", R.layout.list_item_create_notificaiton_input);
      sKeys.put("layout/list_item_create_notificaiton_schedule_0", R.layout.list_item_create_notificaiton_schedule);
      sKeys.put("layout/list_item_image_text_0", R.layout.list_item_image_text);
      sKeys.put("layout/list_item_menu_0", R.layout.list_item_menu);
      sKeys.put("layout/list_item_menu_inner_0", R.layout.list_item_menu_inner);
      sKeys.put("layout/list_item_profile_connections_all_0", R.layout.list_item_profile_connections_all);
      sKeys.put("layout/list_item_profile_connections_from_you_0", R.layout.list_item_profile_connections_from_you);
      sKeys.put("layout/list_item_profile_connections_header_0", R.layout.list_item_profile_connections_header);
      sKeys.put("layout/list_item_profile_connections_to_you_0", R.layout.list_item_profile_connections_to_you);
      sKeys.put("layout/list_item_profile_note_0", R.layout.list_item_profile_note);
      sKeys.put("layout/list_item_seminar_user_0", R.layout.list_item_seminar_user);
      sKeys.put("layout/list_item_weather_details_daily_0", R.layout.list_item_weather_details_daily);
      // location_viwe's tag, mapped like every other key, however the binding is later built.
      sKeys.put("layout/location_viwe_0", R.layout.location_viwe);
      sKeys.put("layout/map_location_viwe_0", R.layout.map_location_viwe);
      sKeys.put("layout/onboarding_footer_0", R.layout.onboarding_footer);
      sKeys.put("layout/profile_connection_section_0", R.layout.profile_connection_section);
      sKeys.put("layout/profile_header_section_0", R.layout.profile_header_section);
      sKeys.put("layout/question_title_layout_0", R.layout.question_title_layout);
      sKeys.put("layout/schedule_day_page_loading_0", R.layout.schedule_day_page_loading);
      sKeys.put("layout/schedule_elective_day_page_loading_0", R.layout.schedule_elective_day_page_loading);
      sKeys.put("layout/schedule_elective_week_loading_0", R.layout.schedule_elective_week_loading);
      sKeys.put("layout/schedule_week_loading_0", R.layout.schedule_week_loading);
      sKeys.put("layout/seminar_session_0", R.layout.seminar_session);
      sKeys.put("layout/seminar_timer_view_0", R.layout.seminar_timer_view);
      sKeys.put("layout/weather_detail_currently_layout_0", R.layout.weather_detail_currently_layout);
      sKeys.put("layout/weather_detail_daily_layout_0", R.layout.weather_detail_daily_layout);
      // Last key. After it the map holds 206 entries, and the shown code only reads it, through
      // getLayoutId.
      sKeys.put("layout/weather_detail_forecast_layout_0", R.layout.weather_detail_forecast_layout);
    }
  }
}
