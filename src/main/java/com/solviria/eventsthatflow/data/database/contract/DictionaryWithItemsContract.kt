/*
 * Defines the dictionary_with_items table, keyed by the metadata dictionary id, with each column
 * name formed by prefixing TABLE_NAME, for example "dictionary_with_items_name".
 */
package com.solviria.eventsthatflow.data.database.contract

object DictionaryWithItemsContract {
    const val TABLE_NAME = "dictionary_with_items"
    const val CREATE_TABLE = "CREATE TABLE " + TABLE_NAME +" ("+
            Column.METADATA_DICTIONARY_ID + "  INTEGER  PRIMARY KEY,"+
            Column.NAME + "  TEXT"+
        ")"

    object Column{
        const val METADATA_DICTIONARY_ID = TABLE_NAME + "_metadata_dictionary_id"
        const val NAME = TABLE_NAME + "_name"
    }
}
