/*
 * Maps one row of the seminar_user_ex SQLite table to a Kotlin object through StorIO annotations,
 * from which generated code reads and writes the row. On a read, StorIO passes each column value
 * to the annotated constructor; on a write, it takes the constructor properties back out as column
 * values. Every column property is nullable and defaults to null, so a missing column value
 * becomes null. Three more properties in the class body hold linked objects in memory only.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * Both seminar_user_ex_id and seminar_user_ex_email carry key = true, so the generated put and
 * delete code uses the pair of values, not the id alone, to find the row.
 */
@StorIOSQLiteType(table = "seminar_user_ex")
data class SeminarUserExEntity @StorIOSQLiteCreator constructor(

    @StorIOSQLiteColumn(name = "seminar_user_ex_id", key = true)
    var userId: Long? = null,

    @StorIOSQLiteColumn(name = "seminar_user_ex_first_name")
    var firstName: String? = null,

    @StorIOSQLiteColumn(name = "seminar_user_ex_last_name")
    var lastName: String? = null,

    @StorIOSQLiteColumn(name = "seminar_user_ex_email", key = true)
    var email: String? = null,

    @StorIOSQLiteColumn(name = "seminar_user_ex_icon_path")
    var icon: String? = null,

    @StorIOSQLiteColumn(name = "seminar_user_ex_position")
    var position: String? = null,

    @StorIOSQLiteColumn(name = "seminar_user_ex_full_name")
    var fullName: String? = null,

    @StorIOSQLiteColumn(name = "seminar_user_ex_login")
    var mLogin: String? = null,

    @StorIOSQLiteColumn(name = "seminar_user_ex_created_date")
    var mCreatedDate: String? = null,

    @StorIOSQLiteColumn(name = "seminar_user_ex_last_modified_by_date_time")
    var mLastModifiedByDateTime: String? = null,

    @StorIOSQLiteColumn(name = "seminar_user_ex_biography")
    var mBiography: String? = null,

    @StorIOSQLiteColumn(name = "seminar_user_ex_company")
    var company: String? = null,

    @StorIOSQLiteColumn(name = "seminar_user_ex_location")
    var mLocation: String? = null,

    @StorIOSQLiteColumn(name = "seminar_user_ex_degree")
    var mDegree: String? = null,

    @StorIOSQLiteColumn(name = "seminar_user_ex_title")
    var mTitle: String? = null,

    @StorIOSQLiteColumn(name = "seminar_user_ex_territory")
    var mTerritory: String? = null,

    @StorIOSQLiteColumn(name = "seminar_user_ex_region")
    var mRegion: String? = null,

    @StorIOSQLiteColumn(name = "seminar_user_ex_city")
    var mCity: String? = null,

    @StorIOSQLiteColumn(name = "seminar_user_ex_state_name")
    var mStateName: String? = null,

    @StorIOSQLiteColumn(name = "seminar_user_ex_phone")
    var mPhone: String? = null,

    @StorIOSQLiteColumn(name = "seminar_user_ex_team")
    var mTeam: String? = null,

    @StorIOSQLiteColumn(name = "seminar_user_ex_division")
    var mDivision: String? = null,

    @StorIOSQLiteColumn(name = "seminar_user_ex_personal_statement")
    var mPersonalStatement: String? = null,

    @StorIOSQLiteColumn(name = "seminar_user_ex_connected_state_with_current_user")
    var connectedStateWithCurrentUser: Int? = null,

    @StorIOSQLiteColumn(name = "seminar_user_ex_seminar_id")
    var seminarId: Long? = null,

    @StorIOSQLiteColumn(name = "seminar_user_ex_assistant_name")
    var assistantName: String? = null,

    @StorIOSQLiteColumn(name = "seminar_user_ex_assistant_email")
    var assistantEmail: String? = null,

    @StorIOSQLiteColumn(name = "seminar_user_ex_assistant_phone")
    var assistantPhone: String? = null,

    @StorIOSQLiteColumn(name = "seminar_user_ex_manager_id")
    var managerId: Long? = null,

    @StorIOSQLiteColumn(name = "seminar_user_ex_metadata_dictionary_item_ids")
    var metadataDictionaryItemIds: String? = null

) {

    // Has no column annotation, so StorIO neither stores nor loads it, and after a read it stays
    // null until other code sets it. It is declared in the body, so it and the two properties
    // below are left out of the data class equals, hashCode, toString and copy.
    var customFields: CustomFieldEntity? = null
    // Holds a full entity of this same type, so entities can form a chain. StorIO writes only the
    // managerId column and never this reference.
    var manager: SeminarUserExEntity? = null
    // Like customFields, this is a nullable in-memory link that copy() does not carry over.
    var userDetail: UserDetailEntity? = null

}
