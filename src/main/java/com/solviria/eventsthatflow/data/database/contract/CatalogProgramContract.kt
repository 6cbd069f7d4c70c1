/*
 * Defines catalog_program: one row per integer program id, with a name, a description, image
 * paths, an item count and a URL suffix.
 */
package com.solviria.eventsthatflow.data.database.contract

object CatalogProgramContract {
    object Column {
        const val PROGRAM_ID = "catalog_program_program_id"
        /**
         * Unlike most names here, this one lacks the catalog_program_ prefix, as do
         * LAST_MODIFIED_BY_DATE_TIME and PROGRAM_SUFFIX_URL; the stored column names are exactly
         * these strings.
         */
        const val ADDED_BY_USER_ID = "added_by_user_id"
        const val NAME = "catalog_program_name"
        const val DESCRIPTION = "catalog_program_description"
        const val CATALOG_IMAGE_PATH = "catalog_program_catalog_image_path"
        const val CATALOG_IMAGE_TABLET_PATH = "catalog_program_catalog_image_tablet_path"
        const val PROGRAM_CATALOG_TYPES = "catalog_program_program_catalog_types"
        const val ITEMS_COUNT = "catalog_program_items_count"
        /**
         * Declared INTEGER in this table, whereas ActivityContract stores its last-modified value
         * as TEXT.
         */
        const val LAST_MODIFIED_BY_DATE_TIME = "last_modified_by_date_time"
        const val PROGRAM_SUFFIX_URL = "program_suffix_url"
    }

    const val TABLE_NAME = "catalog_program"
    /**
     * The column types follow the fragments below. The first fragment after the key starts with "
     * , ", which SQL parses the same as ", ".
     */
    const val CREATE_TABLE =
            "CREATE TABLE $TABLE_NAME (" +
                    "${Column.PROGRAM_ID} INTEGER PRIMARY KEY" +
                    " , ${Column.ADDED_BY_USER_ID} INTEGER" +
                    ", ${Column.NAME} TEXT" +
                    ", ${Column.DESCRIPTION} TEXT" +
                    ", ${Column.CATALOG_IMAGE_PATH} TEXT" +
                    ", ${Column.CATALOG_IMAGE_TABLET_PATH} TEXT" +
                    ", ${Column.PROGRAM_CATALOG_TYPES} TEXT" +
                    ", ${Column.ITEMS_COUNT} INTEGER" +
                    ", ${Column.LAST_MODIFIED_BY_DATE_TIME} INTEGER" +
                    ", ${Column.PROGRAM_SUFFIX_URL} TEXT)"
}
