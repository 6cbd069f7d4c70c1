/*
 * Maps one row of the customer_attendance table to a Kotlin object through StorIO's annotation
 * processor, which generates resolvers that write these properties to columns and read them back
 * from a cursor. The processor builds each instance by calling this constructor, so parameters and
 * column annotations must stay in step with the table schema. Date and time values are kept as
 * strings, not parsed.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * The table name and every column name below must match the schema. userId is the only column
 * marked as key, so generated put and delete operations find rows by that id alone: writing two
 * entities with the same userId updates one row instead of adding a second. userId, firstName,
 * lastName and fullName are non-null, so rows read through the creator need values in those
 * columns.
 */
@StorIOSQLiteType(table = "customer_attendance")
data class CustomerAttendanceEntity @StorIOSQLiteCreator constructor(

    @StorIOSQLiteColumn(name = "customer_attendance_company_customer_id")
    var companyCustomerID: Long?,

    @StorIOSQLiteColumn(name = "customer_attendance_user_Id", key = true)
    var userId: Long,

    @StorIOSQLiteColumn(name = "customer_attendance_prefix")
    var prefix: String?,

    @StorIOSQLiteColumn(name = "customer_attendance_first_name")
    var firstName: String,

    @StorIOSQLiteColumn(name = "customer_attendance_last_name")
    var lastName: String,

    @StorIOSQLiteColumn(name = "customer_attendance_full_name")
    var fullName: String,

    @StorIOSQLiteColumn(name = "customer_attendance_title")
    var title: String?,

    @StorIOSQLiteColumn(name = "customer_attendance_affiliation")
    var affiliation: String?,

    @StorIOSQLiteColumn(name = "customer_attendance_department")
    var department: String?,

    @StorIOSQLiteColumn(name = "customer_attendance_icon_path")
    var iconPath: String?,

    @StorIOSQLiteColumn(name = "customer_attendance_email")
    var email: String?,

    @StorIOSQLiteColumn(name = "customer_attendance_affiliation_address_1")
    var affiliationAddress1: String?,

    @StorIOSQLiteColumn(name = "customer_attendance_affiliation_address_2")
    var affiliationAddress2: String?,

    @StorIOSQLiteColumn(name = "customer_attendance_country")
    var country: String?,

    @StorIOSQLiteColumn(name = "customer_attendance_city")
    var city: String?,

    @StorIOSQLiteColumn(name = "customer_attendance_state")
    var state: String?,

    @StorIOSQLiteColumn(name = "customer_attendance_zip")
    var zip: String?,

    @StorIOSQLiteColumn(name = "customer_attendance_phone")
    var phone: String?,

    @StorIOSQLiteColumn(name = "customer_attendance_biography")
    var biography: String?,

    @StorIOSQLiteColumn(name = "customer_attendance_last_modified_date_time")
    var lastModifiedDateTime: String?,

    @StorIOSQLiteColumn(name = "customer_attendance_last_engaged_date_utc")
    var lastEngagedDateUtc: String?,

    @StorIOSQLiteColumn(name = "customer_attendance_attendance_status")
    var attendanceStatus: String?
)
