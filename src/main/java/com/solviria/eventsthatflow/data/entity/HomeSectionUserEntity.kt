/*
 * Maps one row of the home_section_users table through StorIO annotations, with userId as the key
 * column and every other field a nullable string. HomeSectionLinkEntity.user copies userId from an
 * instance into its own user id column, so a link row and a user row share that value.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "home_section_users")
data class HomeSectionUserEntity @StorIOSQLiteCreator constructor(
    @StorIOSQLiteColumn(name = "home_section_user_userId", key = true)
    var userId: Long?,

    @StorIOSQLiteColumn(name = "home_section_user_first_name")
    var firstName: String?,

    @StorIOSQLiteColumn(name = "home_section_user_last_name")
    var lastName: String?,

    @StorIOSQLiteColumn(name = "home_section_user_email")
    var email: String?,

    @StorIOSQLiteColumn(name = "home_section_user_icon_path")
    var iconPath: String?,

    @StorIOSQLiteColumn(name = "home_section_user_position")
    var position: String?,

    @StorIOSQLiteColumn(name = "home_section_user_company")
    var company: String?,

    @StorIOSQLiteColumn(name = "home_section_user_full_name")
    var fullName: String?
)
