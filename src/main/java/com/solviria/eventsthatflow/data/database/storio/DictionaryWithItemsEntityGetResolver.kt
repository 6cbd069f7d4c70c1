/*
 * Reads a dictionary row through the generated mapping and then fills in its items with a second
 * blocking query. The StorIOSQLite of the current call is stored in a thread-local so that the
 * private loader can reach it without a parameter.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.database.Cursor

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.entity.DictionaryItemWithImageEntity
import com.solviria.eventsthatflow.data.entity.DictionaryItemWithImageEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.DictionaryWithItemsEntity
import com.solviria.eventsthatflow.data.entity.DictionaryWithItemsEntityStorIOSQLiteGetResolver

class DictionaryWithItemsEntityGetResolver : DictionaryWithItemsEntityStorIOSQLiteGetResolver() {
    /**
     * The value is per thread, so concurrent reads on different threads each keep their own
     * instance.
     */
    private val storIOSQLiteThreadLocal = ThreadLocal<StorIOSQLite>()

    override fun mapFromCursor(storIOSQLite: StorIOSQLite, cursor: Cursor): DictionaryWithItemsEntity {
        val entity = super.mapFromCursor(storIOSQLite, cursor)

        // The instance must be set before getItems runs, or the lookup below falls back to an
        // empty list.
        storIOSQLiteThreadLocal.set(storIOSQLite)
        val id = entity.metadataDictionaryID
        // A null metadata dictionary id throws here, which aborts the mapping of that row.
        entity.items = getItems(id!!)

        return entity
    }

    // Without a StorIOSQLite bound to this thread no items are loaded
    private fun getItems(id: Long): List<DictionaryItemWithImageEntity> {
        val storIOSQLite = storIOSQLiteThreadLocal.get() ?: return emptyList()

        // Selects the item rows whose metadata dictionary id equals the parent's, using the
        // generated item resolver, and runs once for each parent row mapped.
        return storIOSQLite.get()
            .listOfObjects(DictionaryItemWithImageEntity::class.java)
            .withQuery(
                Query.builder()
                    .table("dictionary_item_with_image")
                    .where("dictionary_item_with_image_metadata_dictionary_id = ?")
                    .whereArgs(id)
                    .build()
            )
            .withGetResolver(DictionaryItemWithImageEntityStorIOSQLiteGetResolver())
            .prepare()
            .executeAsBlocking()
    }
}
