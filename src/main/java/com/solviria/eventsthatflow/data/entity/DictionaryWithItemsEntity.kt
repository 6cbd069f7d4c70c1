/*
 * Maps a dictionary_with_items row, keyed by its metadata dictionary id, and also holds an
 * in-memory list of item entities that must be filled separately, because only the two annotated
 * properties are stored.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "dictionary_with_items")
data class DictionaryWithItemsEntity @StorIOSQLiteCreator constructor(
    @StorIOSQLiteColumn(name = "dictionary_with_items_metadata_dictionary_id", key = true) var metadataDictionaryID: Long?,
    @StorIOSQLiteColumn(name = "dictionary_with_items_name") var mane: String?
) {
    // Not a stored column; excluded from equals/hashCode/copy
    var items: List<DictionaryItemWithImageEntity> = listOf()

    /**
     * Lets callers attach items at creation, while the primary constructor stays the StorIO
     * creator, so rows read from the database start with an empty items list.
     */
    constructor(
        metadataDictionaryID: Long?,
        mane: String?,
        items: List<DictionaryItemWithImageEntity> = listOf()
    ) : this(metadataDictionaryID, mane) {
        this.items = items
    }
}
