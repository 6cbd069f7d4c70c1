/*
 * Clears the cached home screen data. The type argument only selects this resolver. A fixed set of
 * tables is emptied inside one SQLite transaction, so either every delete commits or, if any
 * throws, all are rolled back. The returned result lists no affected tables or tags.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.delete.DeleteResolver
import com.pushtorefresh.storio3.sqlite.operations.delete.DeleteResult
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.solviria.eventsthatflow.data.entity.HomeScreenEntity

class HomeScreenEntityDeleteResolver : DeleteResolver<Class<HomeScreenEntity>>() {
  override fun performDelete(db: StorIOSQLite, type: Class<HomeScreenEntity>): DeleteResult {
    // Running total of rows removed by the counted deletes.
    var count = 0
    val sqLiteDatabase = db.lowLevel()
    // Every delete below runs inside this transaction, which the finally block always ends.
    sqLiteDatabase.beginTransaction()
    try {
      count += db.delete()
          .byQuery(DeleteQuery.builder()
              .table("program_items")
              .build())
          .prepare().executeAsBlocking().numberOfRowsDeleted()
      count += db.delete()
          .byQuery(DeleteQuery.builder()
              .table("menu_list_items")
              .build())
          .prepare().executeAsBlocking().numberOfRowsDeleted()
      count += db.delete()
          .byQuery(DeleteQuery.builder()
              .table("content_links")
              .build())
          .prepare().executeAsBlocking().numberOfRowsDeleted()
      count += db.delete()
          .byQuery(DeleteQuery.builder()
              .table("company_announcement_list_items")
              .build())
          .prepare().executeAsBlocking().numberOfRowsDeleted()
      // Only home sections flagged as in home (value 1) are removed, and other sections survive.
      // Rows deleted here are not added to count.
      db.delete()
          .byQuery(DeleteQuery.builder()
              .table("home_sections")
              .where("home_section_is_in_home = ?")
              .whereArgs(1)
              .build())
          .prepare().executeAsBlocking()
      count += db.delete()
          .byQuery(DeleteQuery.builder()
              .table("seminar_modalities")
              .build())
          .prepare().executeAsBlocking().numberOfRowsDeleted()
      count += db.delete()
          .byQuery(DeleteQuery.builder()
              .table("modality_short_info")
              .build())
          .prepare().executeAsBlocking().numberOfRowsDeleted()
      count += db.delete()
          .byQuery(DeleteQuery.builder()
              .table("home_section_links")
              .build())
          .prepare().executeAsBlocking().numberOfRowsDeleted()
      count += db.delete()
          .byQuery(DeleteQuery.builder()
              .table("facilitator_items")
              .build())
          .prepare().executeAsBlocking().numberOfRowsDeleted()
      count += db.delete()
          .byQuery(DeleteQuery.builder()
              .table("home_section_users")
              .build())
          .prepare().executeAsBlocking().numberOfRowsDeleted()
      count += db.delete()
          .byQuery(DeleteQuery.builder()
              .table("locations")
              .build())
          .prepare().executeAsBlocking().numberOfRowsDeleted()
      count += db.delete()
          .byQuery(DeleteQuery.builder()
              .table("home_section_events")
              .build())
          .prepare().executeAsBlocking().numberOfRowsDeleted()
      count += db.delete()
          .byQuery(DeleteQuery.builder()
              .table("seminar_sponsors")
              .build())
          .prepare().executeAsBlocking().numberOfRowsDeleted()
      count += db.delete()
          .byQuery(DeleteQuery.builder()
              .table("SEMINAR_ARS")
              .build())
          .prepare().executeAsBlocking().numberOfRowsDeleted()


      // Without this mark, endTransaction would roll back every delete above.
      sqLiteDatabase.setTransactionSuccessful()
    } finally {
      // Runs on both success and exception. After an exception the transaction has not been marked
      // successful, so the deletes are undone.
      sqLiteDatabase.endTransaction()
    }
    // Count sums the counted tables only; for example, 5 program items plus 2 locations removed
    // gives 7.
    return DeleteResult.newInstance(count, emptySet(), emptyList())
  }

}
