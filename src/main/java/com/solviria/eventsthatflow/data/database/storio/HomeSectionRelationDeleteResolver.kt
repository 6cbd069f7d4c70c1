/*
 * Deletes a home section and, in the same transaction, its rows in both join tables: the one
 * linking sections to seminar modalities and the one linking sections to links. Only the join rows
 * are removed. The modality and link records themselves stay in their own tables.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.delete.DeleteResult
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.solviria.eventsthatflow.data.entity.HomeSectionEntity
import com.solviria.eventsthatflow.data.entity.HomeSectionEntityStorIOSQLiteDeleteResolver

class HomeSectionRelationDeleteResolver : HomeSectionEntityStorIOSQLiteDeleteResolver() {
  override fun performDelete(storIOSQLite: StorIOSQLite, homeSectionEntity: HomeSectionEntity)
      : DeleteResult {
    // Everything up to setTransactionSuccessful is one unit. If any delete throws, the finally
    // block ends the transaction without success, so the section row is not removed either.
    storIOSQLite.lowLevel().beginTransaction()
    return try {
      val deleteResult = super.performDelete(storIOSQLite, homeSectionEntity)

      // Every modality join row for this section id is removed, so no join row is left pointing at
      // a deleted section.
      storIOSQLite.delete()
          .byQuery(DeleteQuery.builder()
              .table("relation_home_section_with_modality")
              .where("relation_home_section_id = ?")
              .whereArgs(homeSectionEntity.id)
              .build())
          .prepare()
          .executeAsBlocking()

      // Same cleanup for the link join rows of this section.
      storIOSQLite.delete()
          .byQuery(DeleteQuery.builder()
              .table("home_section_link_relations")
              .where("home_section_link_relation_home_section_id = ?")
              .whereArgs(homeSectionEntity.id)
              .build())
          .prepare()
          .executeAsBlocking()

      // This must stay after both join-table deletes. Anything that throws after this call would
      // still be committed.
      storIOSQLite.lowLevel().setTransactionSuccessful()
      return deleteResult
    } finally {
      storIOSQLite.lowLevel().endTransaction()
    }
  }
}
