/*
 * Declares the SQLite table of program items, keyed by program id, with name, description, item
 * count and catalog image path; Request holds the DDL and Column holds the names that DDL is built
 * from.
 */
package com.solviria.eventsthatflow.data.database.contract

interface ProgramItemContract {
    object Request {
        const val TABLE_NAME = "program_items"
        const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME(${Column.PROGRAM_ID} INTEGER PRIMARY KEY, ${Column.NAME} TEXT, ${Column.DESCRIPTION} TEXT, ${Column.ITEMS_COUNT} INTEGER, ${Column.CATALOG_IMAGE_PATH} TEXT)"
    }

    object Column {
        const val PROGRAM_ID = "program_items_program_id"

        const val NAME = "program_items_name"
        const val DESCRIPTION = "program_items_description"
        const val CATALOG_IMAGE_PATH = "program_items_catalog_image_path"
        const val ITEMS_COUNT = "program_items_items_count"
    }
}
