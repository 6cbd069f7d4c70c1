/*
 * Maps each row of the company_home_sections table through StorIO annotations, with
 * company_home_section_id as the key column and the annotated constructor building instances from
 * rows; every column may be null.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "company_home_sections")
data class CompanyHomeSectionEntity @StorIOSQLiteCreator constructor(
    @field:StorIOSQLiteColumn(name = "company_home_section_id", key = true)
    var id: Long?,

    @field:StorIOSQLiteColumn(name = "company_home_section_ordinal")
    var ordinal: Int?,

    @field:StorIOSQLiteColumn(name = "company_home_section_title")
    var title: String?,

    @field:StorIOSQLiteColumn(name = "company_home_section_type")
    var sectionType: Int?,

    @field:StorIOSQLiteColumn(name = "company_home_section_text_html")
    var textHtml: String?,

    @field:StorIOSQLiteColumn(name = "company_home_section_seminar_id")
    var seminarId: Long?,

    @field:StorIOSQLiteColumn(name = "company_home_section_is_in_home")
    var _isInHome: Boolean?
) {
    /**
     * Declared in the body, so it has no column, starts empty until assigned and is left out of
     * the data class equals, hashCode, toString and copy.
     */
    var materials: List<SeminarModalityEntity> = listOf()
    /**
     * Like materials, this list is not stored in the table and is excluded from equality and copy.
     */
    var links: List<HomeSectionLinkEntity> = listOf()
}
