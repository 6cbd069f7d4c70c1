/*
 * Maps each row of the SQLite table seminar_user to a mutable data class through StorIO's
 * annotation-generated type mapping, with every column held in a nullable constructor property.
 * StorIO builds instances through the annotated constructor on reads and reads the same properties
 * back on writes. Three extra properties declared in the class body link related objects in memory
 * only, and the caller must attach them after a query returns.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * Both userId and email are marked as key columns, so the generated resolvers identify a row by
 * that pair rather than by the id alone. Every column may be null, including
 * connectedStateWithCurrentUser, seminarId and managerId.
 */
@StorIOSQLiteType(table = "seminar_user")
data class SeminarUserEntity @StorIOSQLiteCreator constructor(

        @StorIOSQLiteColumn(key = true, name = "seminar_user_id")
        var userId: Long? = null,

        @StorIOSQLiteColumn(name = "seminar_user_first_name")
        var firstName: String? = null,

        @StorIOSQLiteColumn(name = "seminar_user_last_name")
        var lastName: String? = null,

        @StorIOSQLiteColumn(key = true, name = "seminar_user_email")
        var email: String? = null,

        @StorIOSQLiteColumn(name = "seminar_user_icon_path")
        var icon: String? = null,

        @StorIOSQLiteColumn(name = "seminar_user_position")
        var position: String? = null,

        @StorIOSQLiteColumn(name = "seminar_user_full_name")
        var fullName: String? = null,

        @StorIOSQLiteColumn(name = "seminar_user_login")
        var mLogin: String? = null,

        @StorIOSQLiteColumn(name = "seminar_user_created_date")
        var mCreatedDate: String? = null,

        @StorIOSQLiteColumn(name = "seminar_user_last_modified_by_date_time")
        var mLastModifiedByDateTime: String? = null,

        @StorIOSQLiteColumn(name = "seminar_user_biography")
        var mBiography: String? = null,

        @StorIOSQLiteColumn(name = "seminar_user_company")
        var company: String? = null,

        @StorIOSQLiteColumn(name = "seminar_user_location")
        var mLocation: String? = null,

        @StorIOSQLiteColumn(name = "seminar_user_degree")
        var mDegree: String? = null,

        @StorIOSQLiteColumn(name = "seminar_user_title")
        var mTitle: String? = null,

        @StorIOSQLiteColumn(name = "seminar_user_territory")
        var mTerritory: String? = null,

        @StorIOSQLiteColumn(name = "seminar_user_region")
        var mRegion: String? = null,

        @StorIOSQLiteColumn(name = "seminar_user_city")
        var mCity: String? = null,

        @StorIOSQLiteColumn(name = "seminar_user_state_name")
        var mStateName: String? = null,

        @StorIOSQLiteColumn(name = "seminar_user_phone")
        var mPhone: String? = null,

        @StorIOSQLiteColumn(name = "seminar_user_team")
        var mTeam: String? = null,

        @StorIOSQLiteColumn(name = "seminar_user_division")
        var mDivision: String? = null,

        @StorIOSQLiteColumn(name = "seminar_user_personal_statement")
        var mPersonalStatement: String? = null,

        @StorIOSQLiteColumn(name = "seminar_user_connected_state_with_current_user")
        var connectedStateWithCurrentUser: Int? = null,

        @StorIOSQLiteColumn(name = "seminar_user_seminar_id")
        var seminarId: Long? = null,

        @StorIOSQLiteColumn(name = "seminar_user_assistant_name")
        var assistantName: String? = null,

        @StorIOSQLiteColumn(name = "seminar_user_assistant_email")
        var assistantEmail: String? = null,

        @StorIOSQLiteColumn(name = "seminar_user_assistant_phone")
        var assistantPhone: String? = null,

        @StorIOSQLiteColumn(name = "seminar_user_manager_id")
        var managerId: Long? = null,

        @StorIOSQLiteColumn(name = "seminar_user_metadata_dictionary_item_ids")
        var metadataDictionaryItemIds: String? = null
) {
        // Declared outside the constructor and without a column annotation, so StorIO neither
        // stores nor loads it. Kotlin also leaves it out of equals, hashCode, toString and copy,
        // so a copy starts with it null.
        var customFields: CustomFieldEntity? = null
        // Kept in memory only, like customFields. It is null after every database read until code
        // outside this class sets it.
        var userDetail: UserDetailEntity? = null
        // The stored link is only the managerId column, and this object stays null until code
        // outside this class resolves it. Because it is a body property, toString and equals never
        // recurse through a chain of managers.
        var manager: SeminarUserEntity? = null
}
