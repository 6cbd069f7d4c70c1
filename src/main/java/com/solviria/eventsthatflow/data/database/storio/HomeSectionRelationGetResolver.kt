/*
 * Reads a home section and attaches its related lists. The generated base resolver maps the
 * section row, then two raw join queries keyed on the section id load the seminar modalities and
 * the links tied to it. Links go through HomeSectionLinkEntityGetResolver, so each one also
 * arrives with its own location, facilitator, user, event and sponsor. Each section therefore
 * costs two extra blocking queries, plus the per-link lookups.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.database.Cursor

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.solviria.eventsthatflow.data.entity.HomeSectionEntity
import com.solviria.eventsthatflow.data.entity.HomeSectionEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.HomeSectionLinkEntity
import com.solviria.eventsthatflow.data.entity.SeminarModalityEntity

/**
 * Both child resolvers are passed in, so the same instances are shared with whoever builds this
 * resolver.
 */
class HomeSectionRelationGetResolver(
    private val modalityEntityGetResolver: SeminarModalityEntityGetResolver,
    private val linkGetResolver: HomeSectionLinkEntityGetResolver
) : HomeSectionEntityStorIOSQLiteGetResolver() {

  override fun mapFromCursor(storIOSQLite: StorIOSQLite, cursor: Cursor): HomeSectionEntity =
      super.mapFromCursor(storIOSQLite, cursor)
          .apply {
            // The section's id must be non-null here; a row without one makes id!! throw before
            // either list is loaded.
            materials = getMaterials(storIOSQLite, id!!)
            links = getLinks(storIOSQLite, id!!)
          }

  /**
   * The section filter sits in the ON clause of an inner join, which selects the same rows as a
   * WHERE would. A section with no join rows gets an empty list, not null.
   */
  private fun getMaterials(storIOSQLite: StorIOSQLite, sectionId: Long)
      : List<SeminarModalityEntity> = storIOSQLite.get()
      .listOfObjects(SeminarModalityEntity::class.java)
      .withQuery(
          RawQuery.builder()
              .query(
                  "SELECT seminar_modalities.* FROM seminar_modalities JOIN relation_home_section_with_modality ON seminar_modality_id = relation_seminar_modality_id AND relation_home_section_id = ?")
              .args(sectionId)
              .build())
      .withGetResolver(modalityEntityGetResolver)
      .prepare()
      .executeAsBlocking()

  /**
   * Only columns of home_section_links are selected, so the cursor rows match what the link
   * resolver expects. Join rows pointing at a missing link produce no entry.
   */
  private fun getLinks(storIOSQLite: StorIOSQLite, sectionId: Long): List<HomeSectionLinkEntity> =
      storIOSQLite.get()
          .listOfObjects(HomeSectionLinkEntity::class.java)
          .withQuery(RawQuery.builder()
              .query("SELECT home_section_links.* FROM home_section_links JOIN home_section_link_relations ON home_section_link_home_section_link_id = home_section_link_relation_link_id AND home_section_link_relation_home_section_id = ?")
              .args(sectionId)
              .build())
          .withGetResolver(linkGetResolver)
          .prepare()
          .executeAsBlocking()
}
