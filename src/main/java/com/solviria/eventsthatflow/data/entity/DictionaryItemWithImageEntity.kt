/*
 * Maps one row of the dictionary_item_with_image table to a StorIO SQLite entity; the annotation
 * processor builds the generated read and write mapping from these column annotations.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "dictionary_item_with_image")
data class DictionaryItemWithImageEntity @StorIOSQLiteCreator constructor(
    @StorIOSQLiteColumn(name = "dictionary_item_with_image_id", key = true) var id: Long?,
    @StorIOSQLiteColumn(name = "dictionary_item_with_image_name") var name: String?,
    @StorIOSQLiteColumn(name = "dictionary_item_with_image_matadata_icon_path") var matadataIconPath: String?,
    @StorIOSQLiteColumn(name = "dictionary_item_with_image_metadata_dictionary_id") var metadataDictionaryId: Long?
)
