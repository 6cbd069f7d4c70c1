/*
 * Maps a row of metadata_dictionary_item, holding a key id and a name.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * This is a plain class rather than a data class, so two instances compare equal only if they are
 * the same object.
 */
@StorIOSQLiteType(table = "metadata_dictionary_item")
class MetadataDictionaryItemModelEntity @StorIOSQLiteCreator constructor(
        @get:StorIOSQLiteColumn(name = "metadata_dictionary_item_metadata_dictionary_id", key = true) var metadataDictionaryItemID: Long?,
        @get:StorIOSQLiteColumn(name = "metadata_dictionary_item_name") var name: String?)
