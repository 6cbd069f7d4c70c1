/*
 * Schema for the countries table, written with literal SQL type strings instead of the
 * DataBaseConstants fragments, plus a DROP_TABLE statement.
 */
package com.solviria.eventsthatflow.data.database.contract;

public interface CountriesContract {

    interface Column {

        public static final String ID = "country_id";
        public static final String NAME = "country_name";
        public static final String EXTERNAL_INT = "country_external_int";
        public static final String EXTERNAL_DATA = "country_external_data";

    }

    interface Request {

        String TABLE_NAME = "countries";
        String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
                + Column.ID + " INTEGER PRIMARY KEY,"
                + Column.NAME + " TEXT,"
                + Column.EXTERNAL_INT + " TEXT,"
                + Column.EXTERNAL_DATA + " TEXT)";

        /**
         * IF EXISTS lets this run on a database that lacks the table; to rebuild the table, run it
         * before CREATE_TABLE, because a plain CREATE TABLE fails when the table already exists.
         */
        String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
    }
}
