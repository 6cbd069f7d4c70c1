/*
 * Saves a home section and rewrites its relations. The section row is written first through the
 * generated base resolver. Then, for materials and for links in turn, every existing join row for
 * the section is deleted, and each item is put through its own resolver followed by a new join
 * row. The two join tables therefore end up matching the section's current lists.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.content.ContentValues

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.solviria.eventsthatflow.data.entity.HomeSectionEntity
import com.solviria.eventsthatflow.data.entity.HomeSectionEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.HomeSectionLinkEntity
import com.solviria.eventsthatflow.data.entity.SeminarModalityEntity
import com.solviria.eventsthatflow.data.entity.relation.HomeSectionLinkRelation
import com.solviria.eventsthatflow.data.entity.relation.HomeSectionRelation

/**
 * Uses the same link put resolver as standalone link saves, so each link's related objects are
 * written too.
 */
class HomeSectionRelationPutResolver(
    private val modalityEntityPutResolver: SeminarModalityEntityPutResolver,
    private val linkEntityPutResolver: HomeSectionLinkEntityPutResolver
) : HomeSectionEntityStorIOSQLitePutResolver() {

  /**
   * These resolvers write plain ContentValues rows built by HomeSectionRelation.create and
   * HomeSectionLinkRelation.create, not entity objects.
   */
  private val modalityRelationPutResolver: PutResolver<ContentValues> =
      HomeSectionRelation.getPutResolver()
  private val linkRelationPutResolver: PutResolver<ContentValues> =
      HomeSectionLinkRelation.getPutResolver()

  override fun performPut(storIOSQLite: StorIOSQLite, section: HomeSectionEntity): PutResult {
    // The section row is written before any relation row, which refers to section.id.
    val superResult = super.performPut(storIOSQLite, section)

    val materials = section.materials

    // The delete runs before the inserts. For example, if the section had modalities A and B and
    // now lists only B, the A join row does not survive. An empty list clears every join row.
    storIOSQLite.delete()
        .byQuery(DeleteQuery.builder()
            .table("relation_home_section_with_modality")
            .where("relation_home_section_id = ?")
            .whereArgs(section.id)
            .build())
        .prepare()
        .executeAsBlocking()

    materials.forEach {
      // The modality is saved before its join row. it.id!! throws if the modality still has no id
      // after this put.
      modalityEntityPutResolver.performPut(storIOSQLite, it)
      modalityRelationPutResolver.performPut(storIOSQLite,
                                             HomeSectionRelation.create(section.id!!, it.id!!))
    }

    storIOSQLite.delete()
        .byQuery(DeleteQuery.builder()
            .table("home_section_link_relations")
            .where(
                "home_section_link_relation_home_section_id = ?")
            .whereArgs(section.id)
            .build())
        .prepare()
        .executeAsBlocking()

    // Same replace-all approach for links. Each link is saved with linkEntityPutResolver, which
    // writes its related objects before the link row.
    section.links.forEach {
      linkEntityPutResolver.performPut(storIOSQLite, it)
      linkRelationPutResolver.performPut(storIOSQLite,
                                         HomeSectionLinkRelation.create(section.id!!, it.id!!))
    }

    // Only the section row's result is returned. The results of the relation and child puts are
    // not reported.
    return superResult
  }
}
