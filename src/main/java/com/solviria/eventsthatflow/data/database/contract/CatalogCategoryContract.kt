/*
 * Defines catalog_category: an integer category id as primary key, an integer ordinal and a text
 * name.
 */
package com.solviria.eventsthatflow.data.database.contract

object CatalogCategoryContract {
    object Column {
        const val CATEGORY_ID = "catalog_category_id"
        const val ORDINAL = "catalog_category_ordinal"
        const val NAME = "catalog_category_name"
    }

    const val TABLE_NAME = "catalog_category"
    /**
     * ORDINAL is INTEGER, so ordering by it is numeric and 2 sorts before 10.
     */
    const val CREATE_TABLE =
            "CREATE TABLE $TABLE_NAME (" +
                    "${Column.CATEGORY_ID} INTEGER PRIMARY KEY" +
                    " , ${Column.ORDINAL} INTEGER" +
                    ", ${Column.NAME} TEXT)"
}
