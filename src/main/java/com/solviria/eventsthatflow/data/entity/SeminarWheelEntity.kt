/*
 * Maps one row of the seminar_wheels table for StorIO, keyed by the text column seminar_wheel_code
 * rather than a numeric id.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * Every column is nullable. Only color has a default, an empty string, and it applies only when
 * Kotlin code omits that argument, because StorIO passes the stored value, null included, to the
 * constructor.
 */
@StorIOSQLiteType(table = "seminar_wheels")
data class SeminarWheelEntity @StorIOSQLiteCreator constructor(
    @StorIOSQLiteColumn(key = true, name = "seminar_wheel_code")
    var code: String?,
    @StorIOSQLiteColumn(name = "seminar_wheel_name")
    var name: String?,
    @StorIOSQLiteColumn(name = "seminar_wheel_navigation_data")
    var navigationData: String?,
    @StorIOSQLiteColumn(name = "seminar_wheel_icon_url")
    var iconUrl: String?,
    @StorIOSQLiteColumn(name = "seminar_wheel_icon_code")
    var iconCode: String?,
    @StorIOSQLiteColumn(name = "seminar_wheel_ordinal")
    var ordinal: Int?,
    @StorIOSQLiteColumn(name = "seminar_wheel_parent_code")
    var parentCode: String?,
    @StorIOSQLiteColumn(name = "seminar_wheel_color")
    var color: String? = ""
)
