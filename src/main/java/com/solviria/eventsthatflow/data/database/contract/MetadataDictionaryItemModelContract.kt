/*
 * Declares the SQLite table of metadata dictionary items: an INTEGER primary key id and a TEXT
 * name.
 */
package com.solviria.eventsthatflow.data.database.contract

object MetadataDictionaryItemModelContract {
    const val TABLE_NAME = "metadata_dictionary_item"

    const val CREATE_TABLE = ( "CREATE TABLE $TABLE_NAME (" +
            "${Column.METADATA_DICTIONARY_ID}  INTEGER  PRIMARY KEY," +
            "${Column.NAME}  TEXT" +
            ")")

    object Column {
        // Each name is TABLE_NAME plus a suffix, e.g. metadata_dictionary_item_name.
        const val METADATA_DICTIONARY_ID = TABLE_NAME + "_metadata_dictionary_id"
        const val NAME = TABLE_NAME + "_name"
    }
}
