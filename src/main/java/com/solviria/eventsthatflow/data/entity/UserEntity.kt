/*
 * Describes one row of the users table for the StorIO SQLite annotation processor. Each
 * constructor parameter is bound to a named column, and the annotated constructor turns rows read
 * from the database back into objects.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * The userId column is the key. Every field, the key included, is nullable, so any column may hold
 * null.
 */
@StorIOSQLiteType(table = "users")
data class UserEntity @StorIOSQLiteCreator constructor(
        @StorIOSQLiteColumn(key = true, name = "user_userId")
        var userId: Long?,
        @StorIOSQLiteColumn(name = "user_first_name")
        var firstName: String?,
        @StorIOSQLiteColumn(name = "user_last_name")
        var lastName:String?,
        @StorIOSQLiteColumn(name = "user_email")
        var email:String?,
        @StorIOSQLiteColumn(name = "user_icon_path")
        var iconPath:String?,
        @StorIOSQLiteColumn(name = "user_position")
        var position:String?,
        @StorIOSQLiteColumn(name = "user_company")
        var company:String?,
        @StorIOSQLiteColumn(name = "user_full_name")
        var fullName:String?
)
