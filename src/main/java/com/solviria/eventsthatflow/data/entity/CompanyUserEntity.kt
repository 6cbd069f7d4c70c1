/*
 * Defines a database row for the company_user table that StorIO's annotation processor maps to and
 * from SQLite, reading rows back through the annotated primary constructor. Sixteen nullable
 * columns travel through that constructor, while a separate business-interest list lives only on
 * the object and is never written to or read from the table. A secondary constructor lets callers
 * set that list while building the row.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * Two columns, user_id and email, are flagged as keys, and both are nullable, so a row read back
 * may lack either one.
 */
@StorIOSQLiteType(table = "company_user")
data class CompanyUserEntity @StorIOSQLiteCreator constructor(@StorIOSQLiteColumn(name = "district_id")
                        var districtID: Long?,
                        @StorIOSQLiteColumn(name = "region_id")
                        var regionID: Long?,
                        @StorIOSQLiteColumn(name = "territory_id")
                        var territoryID: Long?,
                        @StorIOSQLiteColumn(name = "brand_id")
                        var brandID: Long?,
                        @StorIOSQLiteColumn(name = "division_id")
                        var divisionID: Long?,
                        @StorIOSQLiteColumn(name = "job_id")
                        var jobID: Long?,
                        @StorIOSQLiteColumn(name = "department_id")
                        var departmentID: Long?,
                        @StorIOSQLiteColumn(name = "country")
                        var country: String?,
                        @StorIOSQLiteColumn(name = "user_id", key = true)
                        var userID: Long?,
                        @StorIOSQLiteColumn(name = "first_name")
                        var firstName: String?,
                        @StorIOSQLiteColumn(name = "last_name")
                        var lastName: String?,
                        @StorIOSQLiteColumn(name = "email", key = true)
                        var email: String?,
                        @StorIOSQLiteColumn(name = "icon_path")
                        var iconPath: String?,
                        @StorIOSQLiteColumn(name = "position")
                        var position: String?,
                        @StorIOSQLiteColumn(name = "company")
                        var company: String?,
                        @StorIOSQLiteColumn(name = "full_name")
                        var fullName: String?
) {

    // Because this is declared in the class body rather than the primary constructor, it is left
    // out of equals, hashCode, toString and copy. For example, copy(firstName = "A") returns an
    // object whose list is empty again, and two rows differing only in interests compare equal.
    var userBusinessInterests: List<Long> = emptyList()

    // A call with exactly the sixteen column arguments resolves to the primary constructor,
    // because Kotlin prefers the overload that needs no default value, so the list stays empty in
    // that case.
    constructor(districtID: Long?,
                regionID: Long?,
                territoryID: Long?,
                brandID: Long?,
                divisionID: Long?,
                jobID: Long?,
                departmentID: Long?,
                country: String?,
                userID: Long?,
                firstName: String?,
                lastName: String?,
                email: String?,
                iconPath: String?,
                position: String?,
                company: String?,
                fullName: String?,
                userBusinessInterests: List<Long> = emptyList()
    ) : this(districtID, regionID, territoryID, brandID, divisionID, jobID, departmentID, country, userID,
            firstName, lastName, email, iconPath, position, company, fullName) {
        // This runs only after the primary constructor has set every column, replacing the empty
        // default from the property initializer.
        this.userBusinessInterests = userBusinessInterests
    }
}
