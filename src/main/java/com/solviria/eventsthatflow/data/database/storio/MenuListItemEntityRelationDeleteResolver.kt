/*
 * Deletes a menu list item and, in the same transaction, the content_links rows whose
 * content_link_modality_entity_id equals the item's contentLinkId. If either step throws, the
 * transaction ends without success and neither delete is kept.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.delete.DeleteResult
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.solviria.eventsthatflow.data.entity.MenuListItemEntity
import com.solviria.eventsthatflow.data.entity.MenuListItemEntityStorIOSQLiteDeleteResolver

class MenuListItemEntityRelationDeleteResolver: MenuListItemEntityStorIOSQLiteDeleteResolver() {
  /**
   * contentLinkId!! is evaluated after the item delete has already run inside the transaction. If
   * it is null, the resulting exception rolls back that delete as well.
   */
  override fun performDelete(storIOSQLite: StorIOSQLite, entity: MenuListItemEntity): DeleteResult {
    storIOSQLite.lowLevel().beginTransaction()
    return try {
      val superResult = super.performDelete(storIOSQLite, entity)

      storIOSQLite.delete()
          .byQuery(DeleteQuery.builder()
              .table("content_links")
              .where("content_link_modality_entity_id = ?")
              .whereArgs(entity.contentLinkId!!)
              .build())
          .prepare()
          .executeAsBlocking()

      storIOSQLite.lowLevel().setTransactionSuccessful()
      // The base delete result is returned. It does not include the number of content_links rows
      // that were removed.
      superResult
    } finally {
      storIOSQLite.lowLevel().endTransaction()
    }
  }
}
