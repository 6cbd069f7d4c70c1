/*
 * Turns the string codes stored in entities into domain enum values, with one extension function
 * per enum. Each function is a when-expression on the nullable receiver that matches whole strings
 * exactly and case-sensitively. A null receiver or any unlisted string falls to the else branch.
 * That branch returns null in every function except parseToResizeMethodType, so callers must
 * handle a missing enum. Some functions compare against string literals, while others compare
 * against the enum's own itemName, which means those accepted codes are defined on the enum
 * itself.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.domain.model.type.AcceptStatusType
import com.solviria.eventsthatflow.domain.model.type.ApplyAdditionalLogicType
import com.solviria.eventsthatflow.domain.model.type.CompanyUpgradeMessageTypes
import com.solviria.eventsthatflow.domain.model.type.EventListViewType
import com.solviria.eventsthatflow.domain.model.type.EventType
import com.solviria.eventsthatflow.domain.model.type.HomeSectionLinkToTypes
import com.solviria.eventsthatflow.domain.model.type.LeadSurveyType
import com.solviria.eventsthatflow.domain.model.type.MosaicMenuTypes
import com.solviria.eventsthatflow.domain.model.type.MosaicTileTypes
import com.solviria.eventsthatflow.domain.model.type.ResizeMethodType
import com.solviria.eventsthatflow.domain.model.type.RoomReservationAttendeeStatus
import com.solviria.eventsthatflow.domain.model.type.RoomReservationNoteTypes
import com.solviria.eventsthatflow.domain.model.type.RoomReservationParticipationStatus
import com.solviria.eventsthatflow.domain.model.type.RoomReservationUserStatus
import com.solviria.eventsthatflow.domain.model.type.TeleconferenceEntityTypes
import com.solviria.eventsthatflow.domain.model.type.TeleconferenceTypes
import com.solviria.eventsthatflow.domain.model.type.WebsiteType

/**
 * "MeetUp" gives MEET_UP, but "Meetup" or "meetup" gives null because matching is case-sensitive.
 */
fun String?.parseToEventType(): EventType? =
        when (this) {
            "MeetUp" -> EventType.MEET_UP
            "Event" -> EventType.EVENT
            "EventAssessment" -> EventType.EVENT_ASSESSMENT
            "RoomReservation" -> EventType.ROOM_RESERVATION
            else -> null
        }

/**
 * Strings such as "Declined" and "Pending" also appear in other parsers and map to other enums, so
 * the caller must pick the parser that fits the field.
 */
fun String?.parseToRoomReservationAttendeeStatus(): RoomReservationAttendeeStatus? =
        when (this) {
            "Accepted" -> RoomReservationAttendeeStatus.ACCEPTED
            "Maybe" -> RoomReservationAttendeeStatus.MAYBE
            "Attended" -> RoomReservationAttendeeStatus.ATTENDED
            "Declined" -> RoomReservationAttendeeStatus.DECLINED
            "Pending" -> RoomReservationAttendeeStatus.PENDING
            else -> null
        }

/**
 * "NotSet" is a real value, NOT_SET, and is kept apart from the null returned for a missing or
 * unknown code.
 */
fun String?.parseToRoomReservationParticipationStatus(): RoomReservationParticipationStatus? =
        when (this) {
            "NoShow" -> RoomReservationParticipationStatus.NO_SHOW
            "NotSet" -> RoomReservationParticipationStatus.NOT_SET
            "Participated" -> RoomReservationParticipationStatus.PARTICIPATED
            else -> null
        }

/**
 * Accepts five user status codes: "Cancelled", "Declined", "Pending", "Planned" and "Confirmed".
 */
fun String?.parseToRoomReservationUserStatus(): RoomReservationUserStatus? =
        when (this) {
            "Cancelled" -> RoomReservationUserStatus.CANCELLED
            "Declined" -> RoomReservationUserStatus.DECLINED
            "Pending" -> RoomReservationUserStatus.PENDING
            "Planned" -> RoomReservationUserStatus.PLANNED
            "Confirmed" -> RoomReservationUserStatus.CONFIRMED
            else -> null
        }

/**
 * "Unknown" maps to AcceptStatusType.UNKNOWN, while null or an unrecognised string gives null, so
 * an explicit unknown can be told apart from a missing value.
 */
fun String?.parseToAcceptStatusType(): AcceptStatusType? =
        when (this) {
            "Accepted" -> AcceptStatusType.ACCEPTED
            "Declined" -> AcceptStatusType.DECLINED
            "Unknown" -> AcceptStatusType.UNKNOWN
            else -> null
        }

fun String?.parseToLeadSurveyType(): LeadSurveyType? =
        when (this) {
            "LeadSurveyList" -> LeadSurveyType.LEAD_SURVEY_LIST
            "QuestionSet" -> LeadSurveyType.QUESTION_SET
            "FreeText" -> LeadSurveyType.FREE_TEXT
            else -> null
        }

/**
 * The code "CustomCatalog" maps to the constant CUSTOMER_CATALOG, so string and constant names
 * differ here. The short codes "App", "Cat", "Nav" and "Web" must match exactly.
 */
fun String?.parseToMosaicMenuType(): MosaicMenuTypes? =
        when (this) {
            "CustomCatalog" -> MosaicMenuTypes.CUSTOMER_CATALOG
            "RegisteredUrl" -> MosaicMenuTypes.REGISTERED_URL
            "App" -> MosaicMenuTypes.APP
            "Cat" -> MosaicMenuTypes.CAT
            "Nav" -> MosaicMenuTypes.NAV
            "Web" -> MosaicMenuTypes.WEB
            "ContentLink" -> MosaicMenuTypes.CONTENT_LINK
            else -> null
        }

/**
 * Accepts sixteen tile codes. "PDF" is upper-case, so "Pdf" yields null. "ContentLink" is also
 * accepted by the menu parser, but there it maps to a different enum.
 */
fun String?.parseToMosaicTileType(): MosaicTileTypes? =
        when (this) {
            "LinkToSeminar" -> MosaicTileTypes.LINK_TO_SEMINAR
            "LinkToCustomCatalog" -> MosaicTileTypes.LINK_TO_CUSTOM_CATALOG
            "TileInformation" -> MosaicTileTypes.TILE_INFORMATION
            "LinkToEvent" -> MosaicTileTypes.LINK_TO_EVENT
            "ArchivedHtml" -> MosaicTileTypes.ARCHIVED_HTML
            "LinkToUser" -> MosaicTileTypes.LINK_TO_USER
            "Website" -> MosaicTileTypes.WEBSITE
            "ApplicationCommand" -> MosaicTileTypes.APPLICATION_COMMAND
            "Navigation" -> MosaicTileTypes.NAVIGATION
            "LinkToRoomReservation" -> MosaicTileTypes.LINK_TO_ROOM_RESERVATION
            "PDF" -> MosaicTileTypes.PDF
            "Video" -> MosaicTileTypes.VIDEO
            "SeminarEntities" -> MosaicTileTypes.SEMINAR_ENTITIES
            "LinkToCatalog" -> MosaicTileTypes.LINK_TO_CATALOG
            "ContentLink" -> MosaicTileTypes.CONTENT_LINK
            "MessageChannelMessage" -> MosaicTileTypes.MESSAGE_CHANNEL_MESSAGE
            else -> null
        }

fun String?.parseToWebsiteType(): WebsiteType? =
        when (this) {
            "NativeViewer" -> WebsiteType.NATIVE_VIEWER
            "SafariBrowser" -> WebsiteType.SAFARI_BROWSER
            else -> null
        }

/**
 * The code "SeminarLocation" maps to the shorter constant LOCATION, while the other three codes
 * match their constant names.
 */
fun String?.parseToHomeSectionLinkToType(): HomeSectionLinkToTypes? =
        when (this) {
            "SeminarLocation" -> HomeSectionLinkToTypes.LOCATION
            "User" -> HomeSectionLinkToTypes.USER
            "Event" -> HomeSectionLinkToTypes.EVENT
            "Facilitator" -> HomeSectionLinkToTypes.FACILITATOR
            else -> null
        }

/**
 * The branches use whole-string equality, so "SkillSoft" never matches "SkillSoftProfessional" and
 * branch order does not matter.
 */
fun String?.parseToApplyAdditionalLogicTypes(): ApplyAdditionalLogicType? =
        when (this) {
            "SkillSoftProfessional" -> ApplyAdditionalLogicType.SKILL_SOFT_PROFESSIONAL
            "SkillSoftLeadership" -> ApplyAdditionalLogicType.SKILL_SOFT_LEADERSHIP
            "SkillSoft" -> ApplyAdditionalLogicType.SKILL_SOFT
            "GenericExternalApp" -> ApplyAdditionalLogicType.GENERIC_EXTERNAL_APP
            "GetAbstract" -> ApplyAdditionalLogicType.GET_ABSTRACT
            "RegularUrl" -> ApplyAdditionalLogicType.REGULAR_URL
            else -> null
        }

/**
 * The accepted strings are the itemName values of the two constants, so renaming an itemName
 * changes which stored code parses.
 */
fun String?.parseToCompanyUpgradeMessageTypes(): CompanyUpgradeMessageTypes? =
        when (this) {
            CompanyUpgradeMessageTypes.WARNING.itemName -> CompanyUpgradeMessageTypes.WARNING
            CompanyUpgradeMessageTypes.FORCE_UPGRADE.itemName -> CompanyUpgradeMessageTypes.FORCE_UPGRADE
            else -> null
        }

/**
 * Accepts ten note codes. Any new note kind stored in an entity parses to null until a branch is
 * added here.
 */
fun String?.parseToRoomReservationNoteTypes(): RoomReservationNoteTypes? =
        when (this) {
            "Created" -> RoomReservationNoteTypes.CREATED
            "AttendeeAdded" -> RoomReservationNoteTypes.ATTENDEE_ADDED
            "AttendeeMaybe" -> RoomReservationNoteTypes.ATTENDEE_MAYBE
            "AttendeeRemoved" -> RoomReservationNoteTypes.ATTENDEE_REMOVED
            "LocationChanged" -> RoomReservationNoteTypes.LOCATION_CHANGED
            "AttendeeDeclined" -> RoomReservationNoteTypes.ATTENDEE_DECLINED
            "Note" -> RoomReservationNoteTypes.NOTE
            "ParticipationStatusChanged" -> RoomReservationNoteTypes.PARTICIPATION_STATUS_CHANGED
            "DraftInvitationSent" -> RoomReservationNoteTypes.DRAFT_INVITATION_SENT
            "AttendeeAccepted" -> RoomReservationNoteTypes.ATTENDEE_ACCEPTED
            else -> null
        }

fun String?.parseToEventListViewType(): EventListViewType? =
        when (this) {
            "ImageListView" -> EventListViewType.IMAGE_LIST_VIEW
            "ListView" -> EventListViewType.LIST_VIEW
            else -> null
        }

/**
 * This is the only parser with a non-null result: null or an unknown code falls back to NONE, just
 * like an explicit "None". For example, "Crop" gives CROP and "Stretch" gives NONE.
 */
fun String?.parseToResizeMethodType(): ResizeMethodType =
        when (this) {
            "UsePaddings" -> ResizeMethodType.USE_PADDINGS
            "Crop" -> ResizeMethodType.CROP
            "None" -> ResizeMethodType.NONE
            else -> ResizeMethodType.NONE
        }

/**
 * CompanySettingsDataMapper uses this to fill defaultTeleconferenceType. Only the ZOOM and WEB_EX
 * itemName values are accepted, and anything else gives null.
 */
fun String?.parseToTeleconferenceType(): TeleconferenceTypes? =
        when (this) {
            TeleconferenceTypes.ZOOM.itemName -> TeleconferenceTypes.ZOOM
            TeleconferenceTypes.WEB_EX.itemName -> TeleconferenceTypes.WEB_EX
            else -> null
        }

/**
 * The ZOOM and WEB_EX values here belong to TeleconferenceEntityTypes, a separate enum from
 * TeleconferenceTypes, so this parser and parseToTeleconferenceType are not interchangeable even
 * where their codes coincide.
 */
fun String?.parseToTeleconferenceEntityType(): TeleconferenceEntityTypes? =
        when (this) {
            TeleconferenceEntityTypes.MANUAL.itemName -> TeleconferenceEntityTypes.MANUAL
            TeleconferenceEntityTypes.DEFAULT.itemName -> TeleconferenceEntityTypes.DEFAULT
            TeleconferenceEntityTypes.ZOOM.itemName -> TeleconferenceEntityTypes.ZOOM
            TeleconferenceEntityTypes.DISABLED.itemName -> TeleconferenceEntityTypes.DISABLED
            TeleconferenceEntityTypes.WEB_EX.itemName -> TeleconferenceEntityTypes.WEB_EX
            else -> null
        }
