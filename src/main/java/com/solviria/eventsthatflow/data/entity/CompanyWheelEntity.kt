/*
 * Defines a database row for the company_wheels table that StorIO's annotation processor maps to
 * and from SQLite, creating instances through the annotated primary constructor. Each entry is
 * keyed by its code and also stores a name, navigation data, icon fields, an ordinal, a parent
 * code and a color, all nullable.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * Only Kotlin callers that omit color get the empty-string default; a row read from the database
 * passes the stored value, which may be null.
 */
@StorIOSQLiteType(table = "company_wheels")
data class CompanyWheelEntity @StorIOSQLiteCreator constructor(@StorIOSQLiteColumn(name = "company_wheel_code", key = true)
                              var code: String?,
                              @StorIOSQLiteColumn(name = "company_wheel_name")
                              var name: String?,
                              @StorIOSQLiteColumn(name = "company_wheel_navigation_data")
                              var navigationData: String?,
                              @StorIOSQLiteColumn(name = "company_wheel_icon_url")
                              var iconUrl: String?,
                              @StorIOSQLiteColumn(name = "company_wheel_icon_code")
                              var iconCode: String?,
                              @StorIOSQLiteColumn(name = "company_wheel_ordinal")
                              var ordinal: Int?,
                              @StorIOSQLiteColumn(name = "company_wheel_parent_code")
                              var parentCode: String?,
                              @StorIOSQLiteColumn(name = "company_wheel_color")
                              var color: String? = "") {
}
