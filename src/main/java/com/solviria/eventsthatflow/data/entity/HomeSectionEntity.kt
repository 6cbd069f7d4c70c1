/*
 * Maps one row of the home_sections table through StorIO's annotation-generated resolvers, which
 * rebuild objects through the annotated constructor and use home_section_id as the key.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "home_sections")
data class HomeSectionEntity @StorIOSQLiteCreator constructor(
        @field:StorIOSQLiteColumn(name = "home_section_id", key = true)
        var id: Long?,

        @field:StorIOSQLiteColumn(name = "home_section_ordinal")
        var ordinal: Int?,

        @field:StorIOSQLiteColumn(name = "home_section_title")
        var title: String?,

        @field:StorIOSQLiteColumn(name = "home_section_type")
        var sectionType: Int?,

        @field:StorIOSQLiteColumn(name = "home_section_text_html")
        var textHtml: String?,

        @field:StorIOSQLiteColumn(name = "home_section_seminar_id")
        var seminarId: Long?,

        @field:StorIOSQLiteColumn(name = "home_section_is_in_home")
        var _isInHome: Boolean?)
{
    /**
     * These lists are declared in the class body, so they are not columns and are left out of
     * equals, hashCode, copy and toString; they start empty after loading and must be filled
     * separately.
     */
    var materials: List<SeminarModalityEntity> = listOf()
    var links: List<HomeSectionLinkEntity> = listOf()
}
