/*
 * Loads a company home section with its materials and links. After the base resolver maps the
 * section row, two raw JOIN queries fetch the seminar modalities and home section links tied to
 * that section id through their relation tables. Both lists are refilled each time a section row
 * is mapped, which costs two extra queries per section.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.database.Cursor

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.solviria.eventsthatflow.data.entity.CompanyHomeSectionEntity
import com.solviria.eventsthatflow.data.entity.CompanyHomeSectionEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.HomeSectionLinkEntity
import com.solviria.eventsthatflow.data.entity.SeminarModalityEntity
import com.solviria.eventsthatflow.data.entity.relation.CompanyHomeSectionLinkRelation
import com.solviria.eventsthatflow.data.entity.relation.CompanyHomeSectionRelation

class CompanyHomeSectionRelationGetResolver(
        private val modalityEntityGetResolver: SeminarModalityEntityGetResolver,
        private val linkGetResolver: HomeSectionLinkEntityGetResolver
) : CompanyHomeSectionEntityStorIOSQLiteGetResolver() {
    override fun mapFromCursor(storIOSQLite: StorIOSQLite, cursor: Cursor): CompanyHomeSectionEntity {
        val result: CompanyHomeSectionEntity = super.mapFromCursor(storIOSQLite, cursor)
        // A null section id after base mapping throws NullPointerException here, before either
        // list is loaded.
        result.materials = getMaterials(storIOSQLite, result.id!!)
        result.links = getLinks(storIOSQLite, result.id!!)
        return result
    }

    /**
     * The section filter sits in the ON clause of an inner JOIN, which keeps only modalities that
     * have a matching relation row. For example, section 5 with relation rows (5, 10) and (5, 11)
     * yields modalities 10 and 11, and a modality linked twice appears twice.
     */
    private fun getMaterials(storIOSQLite: StorIOSQLite, sectionId: Long): List<SeminarModalityEntity> {
        val sql = "SELECT seminar_modalities.* FROM " +
                "seminar_modalities" + " JOIN " + CompanyHomeSectionRelation.Request.TABLE_NAME +
                " ON seminar_modality_id = " + CompanyHomeSectionRelation.Column.MODALITY_ID +
                " AND " + CompanyHomeSectionRelation.Column.SECTION_ID + " = ?"

        // sectionId binds the single placeholder in the SQL rather than being concatenated into
        // the query text.
        return storIOSQLite.get().listOfObjects(SeminarModalityEntity::class.java)
                .withQuery(
                        RawQuery.builder()
                                .query(sql)
                                .args(sectionId)
                                .build()
                ).withGetResolver(modalityEntityGetResolver)
                .prepare()
                .executeAsBlocking()!!
    }

    /**
     * Uses the same JOIN shape as getMaterials, matching link ids through the link relation table.
     * A section with no relation rows gets an empty list.
     */
    private fun getLinks(storIOSQLite: StorIOSQLite, sectionId: Long): List<HomeSectionLinkEntity> {
        val sql = "SELECT home_section_links.* FROM " +
                "home_section_links" + " JOIN " + CompanyHomeSectionLinkRelation.Request.TABLE_NAME +
                " ON home_section_link_home_section_link_id = " +
                "company_home_section_link_relation_link_id" + " AND " +
                "company_home_section_link_relation_home_section_id" + " = ?"
        return storIOSQLite.get().listOfObjects(HomeSectionLinkEntity::class.java)
                .withQuery(
                        RawQuery.builder()
                                .query(sql)
                                .args(sectionId)
                                .build()
                ).withGetResolver(linkGetResolver)
                .prepare()
                .executeAsBlocking()!!
    }
}
