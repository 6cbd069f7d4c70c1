/*
 * Maps one row of the company_sponsors table to a StorIO SQLite entity, with company_sponsor_id as
 * the key column and every column nullable. StorIO builds instances through the annotated
 * constructor, so each mapped column needs a matching constructor parameter.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "company_sponsors")
data class CompanySponsorEntity @StorIOSQLiteCreator constructor(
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
        @StorIOSQLiteColumn(name = "company_sponsor_linked_in") var linkedIn: String?,
)

{
    /**
     * This is declared in the body without a column annotation, so StorIO neither reads nor writes
     * it. The data class equals, hashCode and copy also ignore it, and it starts as null.
     */
    var groupsIds :List<Long>? =null
}
