/*
 * Maps one user's room reservation to a single row of a StorIO SQLite table. Each annotated
 * property is bound to a column named by the companion constants. Nested values are flattened into
 * scalar columns: the reminder settings, the check-in configuration, the chosen seminar
 * opportunity and the real location. The builder constructor reduces those nested objects to the
 * scalars. On read, the StorIO creator constructor rebuilds the reminder and check-in objects from
 * the scalars. Unannotated properties are never written to the table, and equality and hashing
 * both cover one fixed set of properties.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = RoomReservationUserModelEntity.TABLE)
class RoomReservationUserModelEntity() {

    /**
     * Primary key column of the table. It defaults to 0 for instances made with the empty
     * constructor, so a row written without setting it is keyed by 0.
     */
    @StorIOSQLiteColumn(key = true, name = RoomReservationUserModelEntity.ROOM_RESERVATION_USER_ID)
    var roomReservationUserId: Long = 0
    /**
     * Not a column: this list, metadata and attendees live only in memory. They keep their empty
     * defaults after a read through the StorIO creator and are filled only by the builder
     * constructor or by assignment.
     */
    var seminarOpportunities: List<SeminarOpportunityModelEntity?> = emptyList()
    var metadata: List<MetadataDictionaryItemModelEntity?> = emptyList()
    var attendees: List<AttendeeUserEntity?> = emptyList()

    @StorIOSQLiteColumn(name = RoomReservationUserModelEntity.ROOM_RESERVATION_USER_LOGIN)
    var roomReservationUserLogin: String? = null

    /**
     * Also unmapped, like seminarTopics just below. The builder constructor sets both, while the
     * StorIO creator leaves them empty.
     */
    var attachments: List<RoomReservationAttachmentModelEntity?> = emptyList()
    var seminarTopics: List<SeminarTopicModelEntity?> = emptyList()

    @StorIOSQLiteColumn(name = RoomReservationUserModelEntity.SEMINAR_ID)
    var seminarId: Long? = null
    /**
     * Unmapped: only this object's seminarOpportunityId is stored, through
     * _seminar_opportunity_id. After a read this stays null even when that id column holds a
     * value.
     */
    var seminarOpportunity: SeminarOpportunityModelEntity? = null

    @StorIOSQLiteColumn(name = RoomReservationUserModelEntity.START_DATE)
    var startDate: Long? = null

    @StorIOSQLiteColumn(name = RoomReservationUserModelEntity.END_DATE)
    var endDate: Long? = null

    // Start date in UTC
    @StorIOSQLiteColumn(name = RoomReservationUserModelEntity.START_DATE_UTC)
    var startDateUTC: Long? = null

    // End date in UTC
    @StorIOSQLiteColumn(name = RoomReservationUserModelEntity.END_DATE_UTC)
    var endDateUTC: Long? = null

    @StorIOSQLiteColumn(name = RoomReservationUserModelEntity.NUMBER_OF_ATTENDEES)
    var numberOfAttendees: Int? = null

    @StorIOSQLiteColumn(name = RoomReservationUserModelEntity.SPECIAL_INSTRUCTIONS)
    var specialInstructions: String? = null

    @StorIOSQLiteColumn(name = RoomReservationUserModelEntity.CREATED_DATE_TIME)
    var createdDateTime: Long? = null

    @StorIOSQLiteColumn(name = RoomReservationUserModelEntity.REQUIRE_LUNCH)
    var requireLunch: Boolean? = null

    @StorIOSQLiteColumn(name = RoomReservationUserModelEntity.REQUIRE_BREAKFAST)
    var requireBreakfast: Boolean? = null

    @StorIOSQLiteColumn(name = RoomReservationUserModelEntity.APPOINTMENT_NAME)
    var appointmentName: String? = null

    @StorIOSQLiteColumn(name = RoomReservationUserModelEntity.SHOW_TIME_AS_AVAILABLE)
    var showTimeAsAvailable: Boolean? = null
    /**
     * Unmapped object view of the two reminder columns below. The StorIO creator always assigns a
     * new instance here, so after that constructor runs this is never null, even when both columns
     * are null.
     */
    var reminderSettings: ReminderSettingsModelEntity? = null

    // Flattened reminderSettings columns
    @StorIOSQLiteColumn(name = RoomReservationUserModelEntity.REMINDER_SETTINGS_TYPE)
    var _reminderSettings_type: String? = null

    @StorIOSQLiteColumn(name = RoomReservationUserModelEntity.REMINDER_SETTINGS_OVERRIDE_MINUTES_BEFORE)
    var _reminderSettings_overrideMinutesBefore: Long? = null

    /**
     * Dietary restriction IDs stored as a single string
     */
    @StorIOSQLiteColumn(name = RoomReservationUserModelEntity.DIETARY_RESTRICTION_IDS)
    var _dietaryRestrictionIds: String? = null

    @StorIOSQLiteColumn(name = RoomReservationUserModelEntity.IS_SUPPORT_VIDEO_CALL)
    var isSupportVideoCall: Boolean? = null

    @StorIOSQLiteColumn(name = RoomReservationUserModelEntity.MEETING_ID)
    var meetingId: String? = null

    @StorIOSQLiteColumn(name = RoomReservationUserModelEntity.OPEN_TOK_SESSION_ID)
    var openTokSessionId: String? = null

    /**
     * Stored id of seminarOpportunity. The builder constructor takes it from
     * seminarOpportunity?.seminarOpportunityId, so passing no opportunity stores null here.
     */
    @StorIOSQLiteColumn(name = RoomReservationUserModelEntity.SEMINAR_OPPORTUNITY_ID)
    var _seminar_opportunity_id: Long? = null

    @StorIOSQLiteColumn(name = RoomReservationUserModelEntity.SEMINAR_OPPORTUNITY_OTHER)
    var seminarOpportunityOther: String? = null

    @StorIOSQLiteColumn(name = RoomReservationUserModelEntity.STATUS)
    var status: String? = null

    @StorIOSQLiteColumn(name = RoomReservationUserModelEntity.CUSTOM_LOCATION)
    var customLocation: String? = null
    /**
     * Unmapped: only realLocationId below is stored, copied from this object by the builder
     * constructor. After a read this is null even when the id column is set.
     */
    var realLocationEntity: LocationEntity? = null

    @StorIOSQLiteColumn(name = RoomReservationUserModelEntity.REAL_LOCATION_ID)
    var realLocationId: String? = null

    @StorIOSQLiteColumn(name = RoomReservationUserModelEntity.RESERVATION_URL)
    var reservationUrl: String? = null

    //region Check-in Configuration
    // checkInConfig is stored flattened into the _checkInConfig_ columns below.
    var checkInConfig: CheckInConfigModelEntity? = null

    /**
     * Each of these four flags is one field of checkInConfig. The StorIO creator rebuilds
     * checkInConfig from all four, in the order standard, badge scan, legal disclaimer, signature
     * capture.
     */
    @StorIOSQLiteColumn(name = RoomReservationUserModelEntity.CIC_IS_STANDARD)
    var _checkInConfig_isStandard: Boolean? = null

    @StorIOSQLiteColumn(name = RoomReservationUserModelEntity.CIC_IS_BADGE_SCAN)
    var _checkInConfig_isBadgeScan: Boolean? = null

    @StorIOSQLiteColumn(name = RoomReservationUserModelEntity.CIC_IS_LEGAL_DISCLAIMER)
    var _checkInConfig_isLegalDisclaimer: Boolean? = null

    @StorIOSQLiteColumn(name = RoomReservationUserModelEntity.CIC_IS_SIGNATURE_CAPTURE)
    var _checkInConfig_isSignatureCapture: Boolean? = null
    //endregion

    //region Teleconference
    @StorIOSQLiteColumn(name = RoomReservationUserModelEntity.TELECONFERENCE_URL)
    var teleconferenceUrl: String? = null

    @StorIOSQLiteColumn(name = RoomReservationUserModelEntity.TELECONFERENCE_DETAILS)
    var teleconferenceDetails: String? = null

    @StorIOSQLiteColumn(name = RoomReservationUserModelEntity.TELECONFERENCE_TYPE)
    var teleconferenceType: String? = null
    //endregion

    @StorIOSQLiteCreator
    constructor(roomReservationUserId: Long,
                roomReservationUserLogin: String?,
                seminarId: Long?,
                startDate: Long?,
                endDate: Long?,
                startDateUTC: Long?,
                endDateUTC: Long?,
                numberOfAttendees: Int?,
                specialInstructions: String?,
                createdDateTime: Long?,
                requireLunch: Boolean?,
                requireBreakfast: Boolean?,
                appointmentName: String?,
                showTimeAsAvailable: Boolean?,
                _reminderSettings_type: String?,
                _reminderSettings_overrideMinutesBefore: Long?,
                _dietaryRestrictionIds: String?,
                isSupportVideoCall: Boolean?,
                meetingId: String?,
                openTokSessionId: String?,
                _seminar_opportunity_id: Long?,
                seminarOpportunityOther: String?,
                status: String,
                customLocation: String?,
                realLocationId: String?,
                reservationUrl: String?,
                _checkInConfig_isStandard: Boolean?,
                _checkInConfig_isBadgeScan: Boolean?,
                _checkInConfig_isLegalDisclaimer: Boolean?,
                _checkInConfig_isSignatureCapture: Boolean?,
                teleconferenceUrl: String?,
                teleconferenceDetails: String?,
                teleconferenceType: String?) : this() {
        // Every column value arrives as a parameter and is copied unchanged. The only extra work
        // is building the reminder and check-in objects; the unannotated lists and nested objects
        // keep their defaults.
        this.roomReservationUserId = roomReservationUserId
        this.roomReservationUserLogin = roomReservationUserLogin
        this.seminarId = seminarId
        this.startDate = startDate
        this.endDate = endDate
        this.startDateUTC = startDateUTC
        this.endDateUTC = endDateUTC
        this.numberOfAttendees = numberOfAttendees
        this.specialInstructions = specialInstructions
        this.createdDateTime = createdDateTime
        this.requireLunch = requireLunch
        this.requireBreakfast = requireBreakfast
        this.appointmentName = appointmentName
        this.showTimeAsAvailable = showTimeAsAvailable
        // A reminder object is created whatever the column values are. For example, a row with a
        // null type and null minutes still yields an object holding two nulls rather than a null
        // reminderSettings.
        val reminderSettings = ReminderSettingsModelEntity(_reminderSettings_type, _reminderSettings_overrideMinutesBefore)
        this.reminderSettings = reminderSettings
        this._reminderSettings_type = _reminderSettings_type
        this._reminderSettings_overrideMinutesBefore = _reminderSettings_overrideMinutesBefore
        this._dietaryRestrictionIds = _dietaryRestrictionIds
        this.isSupportVideoCall = isSupportVideoCall
        this.meetingId = meetingId
        this.openTokSessionId = openTokSessionId
        this._seminar_opportunity_id = _seminar_opportunity_id
        this.seminarOpportunityOther = seminarOpportunityOther
        // The parameter is a non-null String while the property is nullable, so both constructors
        // need a real status value. Only the empty constructor leaves it null.
        this.status = status
        this.customLocation = customLocation
        this.realLocationId = realLocationId
        this.reservationUrl = reservationUrl
        this._checkInConfig_isStandard = _checkInConfig_isStandard
        this._checkInConfig_isBadgeScan = _checkInConfig_isBadgeScan
        this._checkInConfig_isLegalDisclaimer = _checkInConfig_isLegalDisclaimer
        this._checkInConfig_isSignatureCapture = _checkInConfig_isSignatureCapture
        // Built from the same four parameter values just stored, so checkInConfig and the
        // flattened flags agree when this constructor returns.
        this.checkInConfig = CheckInConfigModelEntity(_checkInConfig_isStandard, _checkInConfig_isBadgeScan, _checkInConfig_isLegalDisclaimer, _checkInConfig_isSignatureCapture)
        this.teleconferenceUrl = teleconferenceUrl
        this.teleconferenceDetails = teleconferenceDetails
        this.teleconferenceType = teleconferenceType
    }

    /**
     * Builds the entity from its nested models, filling the flattened columns from them.
     */
    constructor(roomReservationUserId: Long,
                roomReservationUserLogin: String?,
                seminarId: Long?,
                startDate: Long?,
                endDate: Long?,
                startDateUTC: Long?,
                endDateUTC: Long?,
                numberOfAttendees: Int?,
                specialInstructions: String?,
                createdDateTime: Long?,
                requireLunch: Boolean?,
                requireBreakfast: Boolean?,
                appointmentName: String?,
                showTimeAsAvailable: Boolean?,
                reminderSettingsModelEntity: ReminderSettingsModelEntity?,
                _dietaryRestrictionIds: String?,
                isSupportVideoCall: Boolean?,
                meetingId: String?,
                openTokSessionId: String?,
                seminarOpportunity: SeminarOpportunityModelEntity?,
                seminarOpportunities: List<SeminarOpportunityModelEntity?>,
                seminarOpportunityOther: String?,
                metadata: List<MetadataDictionaryItemModelEntity?>,
                attendees: List<AttendeeUserEntity?>,
                attachments: List<RoomReservationAttachmentModelEntity?>,
                status: String,
                customLocation: String?,
                realLocationEntity: LocationEntity?,
                reservationUrl: String?,
                checkInConfigModelEntity: CheckInConfigModelEntity,
                seminarTopics: List<SeminarTopicModelEntity?>,
                teleconferenceUrl: String?,
                teleconferenceDetails: String?,
                teleconferenceType: String?) : this(roomReservationUserId, roomReservationUserLogin, seminarId, startDate, endDate, startDateUTC, endDateUTC, numberOfAttendees, specialInstructions, createdDateTime, requireLunch, requireBreakfast, appointmentName, showTimeAsAvailable, reminderSettingsModelEntity?.reminderType, reminderSettingsModelEntity?.reminderOverrideMinutesBefore, _dietaryRestrictionIds, isSupportVideoCall, meetingId, openTokSessionId, seminarOpportunity?.seminarOpportunityId, seminarOpportunityOther, status, customLocation, realLocationEntity?.realLocationId, reservationUrl, checkInConfigModelEntity.isStandard, checkInConfigModelEntity.isBadgeScan, checkInConfigModelEntity.isLegalDisclaimer, checkInConfigModelEntity.isSignatureCapture, teleconferenceUrl, teleconferenceDetails, teleconferenceType) {

        // The delegated StorIO creator has already run with scalars drawn from the nested
        // arguments: the reminder type and minutes, the opportunity id, the location id and the
        // four check-in flags. These lines then attach the objects and lists themselves, which
        // that constructor never receives.
        this.seminarOpportunity = seminarOpportunity
        this.seminarOpportunities = seminarOpportunities
        this.seminarTopics = seminarTopics
        this.metadata = metadata
        this.attendees = attendees
        this.attachments = attachments
        // Replaces the CheckInConfigModelEntity that the delegated constructor built from the four
        // flags with the caller's own instance. reminderSettings is not replaced this way and
        // stays the instance rebuilt from the two reminder values.
        this.checkInConfig = checkInConfigModelEntity
        this.realLocationEntity = realLocationEntity
    }

    /**
     * Table and column names referenced by the annotations above. Changing a value changes which
     * column is read and written, so each must match the table's actual columns.
     */
    companion object {
        const val TABLE = "room_reservation_users"
        /**
         * Every column name starts with room_reservation_user_model_, but several later ones add
         * seminar_ after it. SEMINAR_OPPORTUNITY_ID and REAL_LOCATION_ID also end in upper-case
         * ID, so new names cannot be derived by pattern from the existing ones.
         */
        const val ROOM_RESERVATION_USER_ID = "room_reservation_user_model_room_reservation_user_id"
        const val ROOM_RESERVATION_USER_LOGIN = "room_reservation_user_model_room_reservation_user_login"
        const val SEMINAR_ID = "room_reservation_user_model_seminar_id"
        const val START_DATE = "room_reservation_user_model_start_date"
        const val END_DATE = "room_reservation_user_model_end_date"
        const val START_DATE_UTC = "room_reservation_user_model_start_date_utc"
        const val END_DATE_UTC = "room_reservation_user_model_end_date_utc"
        const val NUMBER_OF_ATTENDEES = "room_reservation_user_model_number_of_attendees"
        const val SPECIAL_INSTRUCTIONS = "room_reservation_user_model_special_instructions"
        const val CREATED_DATE_TIME = "room_reservation_user_model_created_date_time"
        const val REQUIRE_LUNCH = "room_reservation_user_model_require_lunch"
        const val REQUIRE_BREAKFAST = "room_reservation_user_model_require_breakfast"
        const val APPOINTMENT_NAME = "room_reservation_user_model_appointment_name"
        const val SHOW_TIME_AS_AVAILABLE = "room_reservation_user_model_show_time_as_available"
        const val REMINDER_SETTINGS_TYPE = "room_reservation_user_model_reminder_settings_type"
        const val REMINDER_SETTINGS_OVERRIDE_MINUTES_BEFORE = "room_reservation_user_model_reminder_settings_override_minutes_before"
        const val DIETARY_RESTRICTION_IDS = "room_reservation_user_model_dietary_restriction_ids"
        const val IS_SUPPORT_VIDEO_CALL = "room_reservation_user_model_is_support_video_call"
        const val MEETING_ID = "room_reservation_user_model_meeting_id"
        const val OPEN_TOK_SESSION_ID = "room_reservation_user_model_open_tok_session_id"
        const val SEMINAR_OPPORTUNITY_ID = "room_reservation_user_model_seminar_opportunity_ID"
        const val SEMINAR_OPPORTUNITY_OTHER = "room_reservation_user_model_seminar_opportunity_other"
        const val STATUS = "room_reservation_user_model_seminar_status"
        const val CUSTOM_LOCATION = "room_reservation_user_model_seminar_custom_location"
        const val REAL_LOCATION_ID = "room_reservation_user_model_seminar_real_location_ID"
        const val RESERVATION_URL = "room_reservation_user_model_seminar_reservation_url"

        //region CheckInConfig
        const val CIC_IS_STANDARD = "room_reservation_user_model_check_in_config_is_standard"
        const val CIC_IS_BADGE_SCAN = "room_reservation_user_model_check_in_config_is_badge_scan"
        const val CIC_IS_LEGAL_DISCLAIMER = "room_reservation_user_model_check_in_config_is_legal_disclaimer"
        const val CIC_IS_SIGNATURE_CAPTURE = "room_reservation_user_model_check_in_config_is_signature_capture"
        //endregion

        const val TELECONFERENCE_URL = "room_reservation_user_model_teleconference_url"
        const val TELECONFERENCE_DETAILS = "room_reservation_user_model_teleconference_details"
        const val TELECONFERENCE_TYPE = "room_reservation_user_model_teleconference_type"
    }

    //region equals and hashcode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // For a null argument other?.javaClass is null, so null is rejected here. An exact class
        // match is required rather than an is-check.
        if (other?.javaClass != javaClass) return false

        other as RoomReservationUserModelEntity

        // Each property is compared with Kotlin ==, which treats two nulls as equal and delegates
        // to equals for nested entities and lists. Lists therefore compare element by element in
        // order. metadata, reservationUrl, realLocationEntity, _seminar_opportunity_id and the
        // four flattened check-in columns are not compared at all.
        if (roomReservationUserId != other.roomReservationUserId) return false
        if (roomReservationUserLogin != other.roomReservationUserLogin) return false
        if (seminarId != other.seminarId) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (startDateUTC != other.startDateUTC) return false
        if (endDateUTC != other.endDateUTC) return false
        if (numberOfAttendees != other.numberOfAttendees) return false
        if (specialInstructions != other.specialInstructions) return false
        if (createdDateTime != other.createdDateTime) return false
        if (requireLunch != other.requireLunch) return false
        if (requireBreakfast != other.requireBreakfast) return false
        if (appointmentName != other.appointmentName) return false
        if (showTimeAsAvailable != other.showTimeAsAvailable) return false
        // Both the rebuilt reminderSettings object and its two stored columns take part, so a
        // difference in either makes the instances unequal.
        if (reminderSettings != other.reminderSettings) return false
        if (_reminderSettings_type != other._reminderSettings_type) return false
        if (_reminderSettings_overrideMinutesBefore != other._reminderSettings_overrideMinutesBefore) return false
        if (_dietaryRestrictionIds != other._dietaryRestrictionIds) return false
        if (isSupportVideoCall != other.isSupportVideoCall) return false
        if (meetingId != other.meetingId) return false
        if (openTokSessionId != other.openTokSessionId) return false
        if (seminarOpportunity != other.seminarOpportunity) return false
        // The unmapped lists take part in equality. A freshly read entity, whose lists are empty,
        // therefore differs from the same reservation built with filled lists.
        if (seminarOpportunities != other.seminarOpportunities) return false
        if (seminarTopics != other.seminarTopics) return false
        if (seminarOpportunityOther != other.seminarOpportunityOther) return false
        if (attendees != other.attendees) return false
        if (attachments != other.attachments) return false
        // Check-in state is compared only through this object, never through the four flattened
        // flags. Flags changed without changing checkInConfig do not affect equality.
        if (checkInConfig != other.checkInConfig) return false
        if (realLocationId != other.realLocationId) return false
        if (customLocation != other.customLocation) return false
        if (status != other.status) return false
        if (teleconferenceUrl != other.teleconferenceUrl) return false
        if (teleconferenceDetails != other.teleconferenceDetails) return false
        if (teleconferenceType != other.teleconferenceType) return false

        return true
    }

    /**
     * Hashes exactly the properties that equals compares, in the same order, so equal instances
     * get equal hashes. A property added to one of the two methods must be added to the other as
     * well.
     */
    override fun hashCode(): Int {
        // Standard fold with 31 as multiplier: each step multiplies the running value by 31 and
        // adds the next hash, and Int overflow wraps silently. For example, id 1 hashes to 1 as a
        // Long, and a null login then gives 31 * 1 + 0 = 31.
        var result = roomReservationUserId.hashCode()
        result = 31 * result + (roomReservationUserLogin?.hashCode() ?: 0)
        result = 31 * result + (seminarId?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (startDateUTC?.hashCode() ?: 0)
        result = 31 * result + (endDateUTC?.hashCode() ?: 0)
        // An Int hashes to its own value, so the count is added directly. A null count and a count
        // of 0 contribute the same 0.
        result = 31 * result + (numberOfAttendees ?: 0)
        result = 31 * result + (specialInstructions?.hashCode() ?: 0)
        result = 31 * result + (createdDateTime?.hashCode() ?: 0)
        result = 31 * result + (requireLunch?.hashCode() ?: 0)
        result = 31 * result + (requireBreakfast?.hashCode() ?: 0)
        result = 31 * result + (appointmentName?.hashCode() ?: 0)
        result = 31 * result + (showTimeAsAvailable?.hashCode() ?: 0)
        result = 31 * result + (reminderSettings?.hashCode() ?: 0)
        result = 31 * result + (_reminderSettings_type?.hashCode() ?: 0)
        result = 31 * result + (_reminderSettings_overrideMinutesBefore?.hashCode() ?: 0)
        result = 31 * result + (_dietaryRestrictionIds?.hashCode() ?: 0)
        result = 31 * result + (isSupportVideoCall?.hashCode() ?: 0)
        result = 31 * result + (meetingId?.hashCode() ?: 0)
        result = 31 * result + (openTokSessionId?.hashCode() ?: 0)
        result = 31 * result + (seminarOpportunity?.hashCode() ?: 0)
        // The list properties are non-null, so they are hashed without a null fallback. Under the
        // List contract an empty list hashes to 1, not 0.
        result = 31 * result + seminarOpportunities.hashCode()
        result = 31 * result + seminarTopics.hashCode()
        result = 31 * result + (seminarOpportunityOther?.hashCode() ?: 0)
        result = 31 * result + attendees.hashCode()
        result = 31 * result + attachments.hashCode()
        result = 31 * result + (checkInConfig?.hashCode() ?: 0)
        result = 31 * result + (realLocationId?.hashCode() ?: 0)
        result = 31 * result + (customLocation?.hashCode() ?: 0)
        // The property is nullable, and instances made through the empty constructor leave it
        // null, so the fallback to 0 is still reachable.
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (teleconferenceUrl?.hashCode() ?: 0)
        result = 31 * result + (teleconferenceDetails?.hashCode() ?: 0)
        result = 31 * result + (teleconferenceType?.hashCode() ?: 0)
        return result
    }
    //endregion
}
