/*
 * Holds one seminar record as Gson reads it from JSON, with each @SerializedName string naming the
 * exact, case-sensitive key that fills the Kotlin property beside it. The fields fall into groups:
 * identity and naming, location, local and UTC start and end times plus time zone data, image and
 * video paths, feature switches, and nested objects such as wheels, competes, the welcome letter,
 * language, location, company settings and check-in configuration. Nearly every property is
 * nullable, so code reading this model must handle a key that is absent or null in the payload.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.intermediate.SeminarCompeteModelApi
import com.solviria.eventsthatflow.data.api.model.intermediate.SeminarWheelModelApi
import java.util.Date

data class SeminarApi(
    @SerializedName("SeminarVersionID")
    var seminarVersionId: Long?,
    @SerializedName("SeminarID")
    var seminarId: Long,
    @SerializedName("LoadedByDefault")
    var loadedByDefault: Boolean = true,
    @SerializedName("IsPrimary")
    var isPrimary: Boolean?,
    @SerializedName("Name")
    var name: String?,
    @SerializedName("ShortName")
    var shortName: String?,
    @SerializedName("Description")
    var description: String?,
    @SerializedName("DescriptionHTML")
    var descriptionHTML: String?,
    @SerializedName("SeminarCountry")
    var seminarCountry: String?,
    @SerializedName("SeminarCity")
    var seminarCity: String?,
    @SerializedName("SeminarState")
    var seminarState: String?,
    @SerializedName("SeminarZip")
    var seminarZip: String?,
    @SerializedName("SeminarPeopleDisplayKind")
    var seminarPeopleDisplayKind: String?,
    @SerializedName("ShowUserTitle")
    var showUserTitle: Boolean?,
    @SerializedName("ShowUserCompany")
    var showUserCompany: Boolean?,
    @SerializedName("ShowUserDepartment")
    var showUserDepartment: Boolean?,
    @SerializedName("StartDateTime")
    var startDateTime: Date?,
    @SerializedName("EndDateTime")
    var endDateTime: Date?,
    @SerializedName("SeminarDateString")
    var seminarDateString: String?,
    @SerializedName("StartDateTimeUTC")
    var startDateTimeUTC: Date?,
    @SerializedName("EndDateTimeUTC")
    var endDateTimeUTC: Date?,
    @SerializedName("IntroVideoPath")
    var introVideoPath: String?,
    @SerializedName("ImagePath")
    var imagePath: String?,
    @SerializedName("IpadBackgroundImagePath")
    var ipadBackgroundImagePath: String?,
    @SerializedName("IphoneBackgroundImagePath")
    var iphoneBackgroundImagePath: String?,
    @SerializedName("IpadHomeLogoImagePath")
    var ipadHomeLogoImagePath: String?,
    @SerializedName("IphoneHomeLogoImagePath")
    var iphoneHomeLogoImagePath: String?,
    @SerializedName("ClientLogoImage")
    var clientLogoImage: String?,
    @SerializedName("SiteBackgroundImagePath")
    var siteBackgroundImagePath: String?,
    @SerializedName("SiteImageInListPath")
    var siteImageInListPath: String?,
    @SerializedName("IPhoneListImagePath")
    var iPhoneListImagePath: String?,
    @SerializedName("WebSiteListImagePath")
    var webSiteListImagePath: String?,
    @SerializedName("TopRightImagePath")
    var topRightImagePath: String?,
    @SerializedName("DetailsSmallImagePath")
    var detailsSmallImagePath: String?,
    @SerializedName("SeminarWheels")
    var seminarWheels: List<SeminarWheelModelApi>?,
    @SerializedName("CompanyWheels")
    var companyWheels: List<SeminarWheelModelApi>?,
    @SerializedName("SeminarCompetes")
    var seminarCompetes: List<SeminarCompeteModelApi>?,
    @SerializedName("WelcomeLetter")
    var welcomeLetter: WelcomeLetterApi?,
    @SerializedName("AgendaUrl")
    var agendaUrl: String?,
    @SerializedName("SupportMeetUps")
    var supportMeetUps: Boolean?,
    @SerializedName("LeadScanning")
    var leadScanning: Boolean?,
    @SerializedName("LeadScanningAttendeeToSession")
    var leadScanningAttendeeToSession: Boolean?,
    @SerializedName("ShowPhotos")
    var showPhotos: Boolean?,
    @SerializedName("AutoConnectAttendees")
    var autoConnectAttendees: Boolean?,
    @SerializedName("SupportMessaging")
    var supportMessaging: Boolean?,
    @SerializedName("SupportMultipleReservationTypes")
    var supportMultipleReservationTypes: Boolean?,
    @SerializedName("SupportElective")
    var supportElective: Boolean?,
    @SerializedName("RoomaBookAdminUserId")
    var roomaBookAdminUserId: Long?,
    @SerializedName("SupportQRCodes")
    var supportQRCodes: Boolean?,
    @SerializedName("IsMultilanguage")
    var isMultiLanguage: Boolean?,
    @SerializedName("UserLanguage")
    var userLanguage: LanguageModelApi?,
    @SerializedName("Location")
    var location: LocationModelApi?,
    @SerializedName("ExcludeAsMessageRecipientUsers")
    var excludeAsMessageRecipientUsers: List<ExcludeAsMessageRecipientModelApi>?,
    @SerializedName("Unit")
    var unit: String?,
    @SerializedName("SupportSeminarOpportunity")
    var supportSeminarOpportunity: Boolean?,
    @SerializedName("AttendeeSignaturesRequired")
    var attendeeSignaturesRequired: Boolean?,
    @SerializedName("TimeZoneID")
    var timeZoneId: String?,
    @SerializedName("TimeZoneAbbr")
    var timeZoneAbbr: String?,
    @SerializedName("TimeZoneOffsetMinutes")
    var timeZoneOffsetMinutes: Int?,
    @SerializedName("AllowTracks")
    var allowTracks: Boolean?,
    @SerializedName("AllowSeeingContactDetails")
    var allowSeeingContactDetails: Boolean?,
    @SerializedName("RequestsTimeoutOverrideToSeconds")
    var requestsTimeoutOverrideToSeconds: Long?,
    @SerializedName("CodeScanningFrontendLibrary")
    var codeScanningFrontendLibrary: String?,
    @SerializedName("OverallData")
    var overallData: SeminarOverallDataApi?,
    @SerializedName("SeminarUsers")
    var seminarUsers: List<SeminarUserExModelApi>?,
    @SerializedName("BackgroundImageMotionPath")
    var backgroundImageMotionPath: String?,
    @SerializedName("CompanySettings")
    var companySettingsModelApi: CompanySettingsModelApi?,
    @SerializedName("ReservationsCalendarURL")
    var reservationsCalendarURL: String?,
    @SerializedName("CountdownTimerDateUtc")
    var countdownTimerDateUtc: Date?,
    @SerializedName("CheckInConfig")
    var checkInConfig: AppointmentCheckInConfigurationApiModel?,
    @SerializedName("DisableFeedAudienceParticipation")
    var disableFeedAudienceParticipation: Boolean,
    @SerializedName("PublicRegistrationUrl")
    var publicRegistrationUrl: String?,
    @SerializedName("SearchUserCriteria")
    var searchUserCriteria: String?,
    @SerializedName("EventListViewType")
    var eventListViewType: String?,
    @SerializedName("IsVirtual")
    var isVirtual: Boolean?,
    @SerializedName("RoomForReservationExists")
    var roomForReservationExists: Boolean?,
    @SerializedName("DefaultProfileTeleconferenceType")
    var defaultProfileTeleconferenceType: String?,
    @SerializedName("DefaultProfileTeleconferenceTypeCompany")
    var defaultProfileTeleconferenceTypeCompany: String?,
)
