/*
 * Defines the locations table, whose constraints make SQLite fill defaults and merge duplicate
 * locations when rows are inserted.
 */
package com.solviria.eventsthatflow.data.database.contract

internal object LocationContract {

    const val TABLE_NAME = "locations"
    /**
     * On insert, a NULL in a NOT NULL ON CONFLICT REPLACE column becomes its default, '' or 0, so
     * missing coordinates become 0. The UNIQUE ON CONFLICT REPLACE over name, address, city,
     * state, zip, country and both coordinates deletes an existing row with the same eight values
     * before inserting. If row 5 matches, it is removed and the new row gets a fresh id, because
     * AUTOINCREMENT never reuses 5. Description and real location id are outside that key, so the
     * newest insert's values win.
     */
    val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
        "${Column.ID}${" "} INTEGER PRIMARY KEY ON CONFLICT REPLACE AUTOINCREMENT," +
        "${Column.NAME} ${"TEXT DEFAULT('') NOT NULL ON CONFLICT REPLACE"}, ${Column.DESCRIPTION} TEXT, ${Column.ADDRESS} ${"TEXT DEFAULT('') NOT NULL ON CONFLICT REPLACE"}, ${Column.CITY} ${"TEXT DEFAULT('') NOT NULL ON CONFLICT REPLACE"}, ${Column.STATE} ${"TEXT DEFAULT('') NOT NULL ON CONFLICT REPLACE"}, ${Column.ZIP_CODE} ${"TEXT DEFAULT('') NOT NULL ON CONFLICT REPLACE"}, ${Column.COUNTRY} ${"TEXT DEFAULT('') NOT NULL ON CONFLICT REPLACE"}, ${Column.LATITUDE} ${"REAL DEFAULT(0) NOT NULL ON CONFLICT REPLACE"}, ${Column.LONGITUDE} ${"REAL DEFAULT(0) NOT NULL ON CONFLICT REPLACE"}, ${Column.REAL_LOCATION_ID} ${"TEXT DEFAULT('') NOT NULL ON CONFLICT REPLACE"}, UNIQUE (" +
        "        ${Column.NAME}," +
        "        ${Column.ADDRESS}," +
        "        ${Column.CITY}," +
        "        ${Column.STATE}," +
        "        ${Column.ZIP_CODE}," +
        "        ${Column.COUNTRY}," +
        "        ${Column.LATITUDE}," +
        "        ${Column.LONGITUDE}" +
        "    )    ON CONFLICT REPLACE)"

    object Column {
        /**
         * Inserting a row with an id that already exists replaces that row, because of the ON
         * CONFLICT REPLACE on this key.
         */
        const val ID = "location_id"
        const val NAME = "location_name"
        const val DESCRIPTION = "location_description"
        const val ADDRESS = "location_address"
        const val CITY = "location_city"
        const val STATE = "location_state"
        const val ZIP_CODE = "location_zip_code"
        const val COUNTRY = "location_country"
        const val LATITUDE = "location_lat"
        const val LONGITUDE = "location_lng"
        /**
         * This is the only column name here without the location_ prefix.
         */
        const val REAL_LOCATION_ID = "real_location_id"
    }

}
