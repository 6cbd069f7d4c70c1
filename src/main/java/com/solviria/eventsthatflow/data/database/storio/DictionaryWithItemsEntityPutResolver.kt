/*
 * Saves a dictionary row and then puts each of its items with the generated item resolver. Items
 * are upserted only, so rows already stored for items that are no longer in the list stay in
 * place.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.solviria.eventsthatflow.data.entity.DictionaryItemWithImageEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.DictionaryWithItemsEntity
import com.solviria.eventsthatflow.data.entity.DictionaryWithItemsEntityStorIOSQLitePutResolver

class DictionaryWithItemsEntityPutResolver : DictionaryWithItemsEntityStorIOSQLitePutResolver() {

    private val putResolver = DictionaryItemWithImageEntityStorIOSQLitePutResolver()

    override fun performPut(storIOSQLite: StorIOSQLite, `object`: DictionaryWithItemsEntity): PutResult {
        val result = super.performPut(storIOSQLite, `object`)

        // With an empty list the parent row is still written and no item puts run.
        if (!`object`.items.isEmpty()) {
            `object`.items.forEach { putResolver.performPut(storIOSQLite, it) }
        }
        // Only the parent row's result is returned, and the item results are dropped.
        return result
    }
}
