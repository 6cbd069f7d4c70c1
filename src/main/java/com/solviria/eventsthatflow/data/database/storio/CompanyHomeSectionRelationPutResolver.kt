/*
 * Saves a company home section and then rebuilds its two sets of child relations so that they
 * match the entity's current lists. The generated put runs first for the section row. For the
 * materials and then for the links, the resolver deletes every relation row keyed by the section
 * id, writes each child through the injected resolver, and adds one relation row that pairs the
 * section id with the child id. The caller receives only the section row's PutResult.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.content.ContentValues

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.solviria.eventsthatflow.data.entity.CompanyHomeSectionEntity
import com.solviria.eventsthatflow.data.entity.CompanyHomeSectionEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.relation.CompanyHomeSectionLinkRelation
import com.solviria.eventsthatflow.data.entity.relation.CompanyHomeSectionRelation

class CompanyHomeSectionRelationPutResolver(
    private val modalityEntityPutResolver: SeminarModalityEntityPutResolver,
    private val linkEntityPutResolver: HomeSectionLinkEntityPutResolver
) : CompanyHomeSectionEntityStorIOSQLitePutResolver() {

    /**
     * Both relation resolvers write ContentValues rows, so a relation is passed as a plain value
     * map and not as a typed entity.
     */
    private val modalityRelationPutResolver: PutResolver<ContentValues> = CompanyHomeSectionRelation.putResolver
    private val linkRelationPutResolver: PutResolver<ContentValues> = CompanyHomeSectionLinkRelation.putResolver

    override fun performPut(
        storIOSQLite: StorIOSQLite,
        section: CompanyHomeSectionEntity
    ): PutResult {

        // The child results below are discarded, so inserted or updated here describes the section
        // row only.
        val result = super.performPut(storIOSQLite, section)

        val modalityMaterials = section.materials

        // Old relations are dropped before the current ones are written
        storIOSQLite.delete()
            .byQuery(DeleteQuery.builder()
                .table(CompanyHomeSectionRelation.Request.TABLE_NAME)
                .where("${CompanyHomeSectionRelation.Column.SECTION_ID} = ?")
                .whereArgs(section.id)
                .build())
            .prepare()
            .executeAsBlocking()

        // For a section with id 7 and materials a and b, the rows for 7 are deleted, then a and b
        // are written, and then (7, a) and (7, b) are added. An empty list leaves the section with
        // no material relations, and a null section or material id throws after the delete has
        // already run.
        with(modalityMaterials) {
            forEach {
                modalityEntityPutResolver.performPut(storIOSQLite, it)

                val relation = CompanyHomeSectionRelation.create(section.id!!, it.id!!)
                modalityRelationPutResolver.performPut(storIOSQLite, relation)
            }
        }

        val links = section.links

        // The links are rebuilt in the same way, but the section id column is given as a literal
        // name rather than through a Column constant.
        storIOSQLite.delete()
            .byQuery(DeleteQuery.builder()
                .table(CompanyHomeSectionLinkRelation.Request.TABLE_NAME)
                .where("company_home_section_link_relation_home_section_id = ?")
                .whereArgs(section.id)
                .build())
            .prepare()
            .executeAsBlocking()

        with(links) {
            forEach {
                linkEntityPutResolver.performPut(storIOSQLite, it)

                val relation = CompanyHomeSectionLinkRelation.create(section.id!!, it.id!!)
                linkRelationPutResolver.performPut(storIOSQLite, relation)
            }
        }

        return result
    }
}
