/*
 * Holds an attendee's profile and attendance data as one row of attendee_users, which StorIO reads
 * through the annotated constructor parameters and writes from the annotated getters. Each row is
 * keyed by the pair of user id and reservation user id, so one user can have one row per
 * reservation. All profile columns are nullable types. The reservation id and required are not
 * nullable, and only the reservation id has a default value.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * Two parameters carry key = true, userId and _reservationUserId, so the generated put and delete
 * resolvers select a row by both. A reservation id left at its default of 0 still takes part in
 * that match.
 */
@StorIOSQLiteType(table = AttendeeUserEntity.TABLE)
data class AttendeeUserEntity @StorIOSQLiteCreator constructor(
    @get:StorIOSQLiteColumn(name = COLUMN_ATTENDEE_USER_STATUS) @param:StorIOSQLiteColumn(name = COLUMN_ATTENDEE_USER_STATUS) var status: String?,
    @get:StorIOSQLiteColumn(name = COLUMN_ATTENDEE_USER_STATUS_ID) @param:StorIOSQLiteColumn(name = COLUMN_ATTENDEE_USER_STATUS_ID) var statusId: Long?,
    @get:StorIOSQLiteColumn(name = COLUMN_ATTENDEE_USER_PARTICIPATION_STATUS) @param:StorIOSQLiteColumn(name = COLUMN_ATTENDEE_USER_PARTICIPATION_STATUS) var participationStatus: String?,
    @get:StorIOSQLiteColumn(name = COLUMN_ATTENDEE_USER_SIGNATURE_PATH) @param:StorIOSQLiteColumn(name = COLUMN_ATTENDEE_USER_SIGNATURE_PATH) var signaturePath: String?,
    @get:StorIOSQLiteColumn(name = COLUMN_ATTENDEE_USER_IS_CUSTOMER) @param:StorIOSQLiteColumn(name = COLUMN_ATTENDEE_USER_IS_CUSTOMER) var isCustomer: Boolean?,
    @get:StorIOSQLiteColumn(name = COLUMN_ATTENDEE_USER_USER_ID, key = true) @param:StorIOSQLiteColumn(name = COLUMN_ATTENDEE_USER_USER_ID, key = true) var userId: Long?,
    @get:StorIOSQLiteColumn(name = COLUMN_ATTENDEE_USER_FIRST_NAME) @param:StorIOSQLiteColumn(name = COLUMN_ATTENDEE_USER_FIRST_NAME) var firstName: String?,
    @get:StorIOSQLiteColumn(name = COLUMN_ATTENDEE_USER_LAST_NAME) @param:StorIOSQLiteColumn(name = COLUMN_ATTENDEE_USER_LAST_NAME) var lastName: String?,
    @get:StorIOSQLiteColumn(name = COLUMN_ATTENDEE_USER_EMAIL) @param:StorIOSQLiteColumn(name = COLUMN_ATTENDEE_USER_EMAIL) var email: String?,
    @get:StorIOSQLiteColumn(name = COLUMN_ATTENDEE_USER_ICON_PATH) @param:StorIOSQLiteColumn(name = COLUMN_ATTENDEE_USER_ICON_PATH) var iconPath: String?,
    @get:StorIOSQLiteColumn(name = COLUMN_ATTENDEE_USER_POSITION) @param:StorIOSQLiteColumn(name = COLUMN_ATTENDEE_USER_POSITION) var position: String?,
    @get:StorIOSQLiteColumn(name = COLUMN_ATTENDEE_USER_COMPANY) @param:StorIOSQLiteColumn(name = COLUMN_ATTENDEE_USER_COMPANY) var company: String?,
    @get:StorIOSQLiteColumn(name = COLUMN_ATTENDEE_USER_FULL_NAME) @param:StorIOSQLiteColumn(name = COLUMN_ATTENDEE_USER_FULL_NAME) var fullName: String?,
    @get:StorIOSQLiteColumn(name = COLUMN_ATTENDEE_RESERVATION_USER_ID, key = true)
    @param:StorIOSQLiteColumn(name = COLUMN_ATTENDEE_RESERVATION_USER_ID, key = true) var _reservationUserId: Long = 0,
    @get:StorIOSQLiteColumn(name = COLUMN_ATTENDEE_REQUIRED) @param:StorIOSQLiteColumn(name = COLUMN_ATTENDEE_REQUIRED) var required: Boolean

) {

    // These names are literal strings with an attendee_user_ prefix rather than values built from
    // TABLE, so changing TABLE does not rename any column.
    companion object {

        const val TABLE = "attendee_users"
        const val COLUMN_ATTENDEE_USER_STATUS = "attendee_user_status"
        const val COLUMN_ATTENDEE_USER_STATUS_ID = "attendee_user_status_id"
        const val COLUMN_ATTENDEE_USER_PARTICIPATION_STATUS = "attendee_user_participation_status"
        const val COLUMN_ATTENDEE_USER_SIGNATURE_PATH = "attendee_user_signature_path"
        /**
         * Full name has its own column beside first and last name, and nothing in this class
         * derives it from the other two.
         */
        const val COLUMN_ATTENDEE_USER_FULL_NAME = "attendee_user_full_name"
        /**
         * Column behind userId, the first half of the composite key.
         */
        const val COLUMN_ATTENDEE_USER_USER_ID = "attendee_user_user_id"
        const val COLUMN_ATTENDEE_USER_IS_CUSTOMER = "attendee_user_is_customer"
        /**
         * Column behind _reservationUserId, the second half of the key. Its Kotlin property is a
         * non-null Long that defaults to 0 when a caller omits it.
         */
        const val COLUMN_ATTENDEE_RESERVATION_USER_ID = "attendee_user_reservation_user_id"
        const val COLUMN_ATTENDEE_USER_FIRST_NAME = "attendee_user_first_name"
        const val COLUMN_ATTENDEE_USER_LAST_NAME = "attendee_user_last_name"
        const val COLUMN_ATTENDEE_USER_EMAIL = "attendee_user_email"
        const val COLUMN_ATTENDEE_USER_ICON_PATH = "attendee_user_icon_path"
        const val COLUMN_ATTENDEE_USER_POSITION = "attendee_user_position"
        const val COLUMN_ATTENDEE_USER_COMPANY = "attendee_user_company"
        /**
         * Column behind required, the only constructor parameter with neither a nullable type nor
         * a default, so every caller building the entity must pass it.
         */
        const val COLUMN_ATTENDEE_REQUIRED = "attendee_user_required"
    }

}
