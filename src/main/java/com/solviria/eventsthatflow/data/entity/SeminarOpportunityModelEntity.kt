/*
 * Maps a row of seminar_opportunities for StorIO through the annotated constructor, keyed on
 * seminar_opportunity_seminar_opportunity_id. Each property maps to exactly one column, with no
 * linked objects.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * Equality and hashCode cover all five properties, not just the key.
 */
@StorIOSQLiteType(table = "seminar_opportunities")
data class SeminarOpportunityModelEntity @StorIOSQLiteCreator constructor(
        @field:StorIOSQLiteColumn(name = "seminar_opportunity_seminar_opportunity_id", key = true)
        var seminarOpportunityId: Long?,

        @field:StorIOSQLiteColumn(name = "seminar_opportunity_ordinal")
        var ordinal: Int?,

        @field:StorIOSQLiteColumn(name = "seminar_opportunity_name")
        var name: String?,

        @field:StorIOSQLiteColumn(name = "seminar_opportunity_created_date")
        var createdDate: Long?,

        @field:StorIOSQLiteColumn(name = "seminar_opportunity_image_path")
        var imagePath: String?
)
