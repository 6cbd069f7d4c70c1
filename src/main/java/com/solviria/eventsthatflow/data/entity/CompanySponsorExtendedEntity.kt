/*
 * Reads and writes the same company_sponsors columns as CompanySponsorEntity through StorIO, but
 * as a plain class, so two instances are equal only when they are the same object, not when their
 * column values match.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "company_sponsors")
class CompanySponsorExtendedEntity @StorIOSQLiteCreator constructor(
        @StorIOSQLiteColumn(name = "company_sponsor_id", key = true) var sponsorID: Long?,
        @StorIOSQLiteColumn(name = "company_sponsor_seminar_version_id") var seminarVersionID: Long?,
        @StorIOSQLiteColumn(name = "company_sponsor_name") var name: String?,
        @StorIOSQLiteColumn(name = "company_sponsor_description") var description: String?,
        @StorIOSQLiteColumn(name = "company_sponsor_image_url") var imageUrl: String?,
        @StorIOSQLiteColumn(name = "company_sponsor_url") var url: String?,
        @StorIOSQLiteColumn(name = "company_sponsor_ordinal") var ordinal: Int?,
        @StorIOSQLiteColumn(name = "company_sponsor_motto") var motto: String?,
        @StorIOSQLiteColumn(name = "company_sponsor_twitter") var twitter: String?,
        @StorIOSQLiteColumn(name = "company_sponsor_instagram") var instagram: String?,
        @StorIOSQLiteColumn(name = "company_sponsor_facebook") var facebook: String?,
        @StorIOSQLiteColumn(name = "company_sponsor_linked_in") var linkedIn: String?
) {
        /**
         * This is not a column, so StorIO leaves it as the empty list when reading a row. Unlike
         * the nullable groupsIds of CompanySponsorEntity, it is never null.
         */
        var groupsIds :List<Long> = emptyList()
        /**
         * This is also outside the table mapping and holds UserEntity objects kept alongside the
         * sponsor. It starts empty rather than null.
         */
        var assigmentUsers :List<UserEntity> = emptyList()
}
