/*
 * Holds the dictionary_item_with_image schema in one object whose column names are all built by
 * appending a suffix to TABLE_NAME. For example, ID becomes "dictionary_item_with_image_id", and
 * renaming the table renames every column too.
 */
package com.solviria.eventsthatflow.data.database.contract

object DictionaryItemWithImageContract {
    const val TABLE_NAME = "dictionary_item_with_image"
    const val CREATE_TABLE =
        "CREATE TABLE " +TABLE_NAME +" ("+
            Column.ID + "  INTEGER  PRIMARY KEY," +
            Column.NAME + "  TEXT," +
            Column.MATADATA_ICON_PATH + "  TEXT," +
            Column.METADATA_DICTIONARY_ID + "  INTEGER"+
        ")"

    object Column{
        const val ID = TABLE_NAME + "_id"
        const val NAME = TABLE_NAME + "_name"
        const val MATADATA_ICON_PATH = TABLE_NAME + "_matadata_icon_path"
        const val METADATA_DICTIONARY_ID = TABLE_NAME + "_metadata_dictionary_id"
    }
}
