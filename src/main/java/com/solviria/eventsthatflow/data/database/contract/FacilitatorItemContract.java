/*
 * Schema for the facilitator_items table, built from Column names and the DataBaseConstants type
 * fragments, with the id as INTEGER PRIMARY KEY.
 */
package com.solviria.eventsthatflow.data.database.contract;

import static com.solviria.eventsthatflow.data.database.DataBaseConstants.COMMA_SEP;
import static com.solviria.eventsthatflow.data.database.DataBaseConstants.INTEGER_TYPE;
import static com.solviria.eventsthatflow.data.database.DataBaseConstants.PRIMARY_KEY;
import static com.solviria.eventsthatflow.data.database.DataBaseConstants.TEXT_TYPE;

public interface FacilitatorItemContract {
    interface Column {
        public static final String ID = "facilitator_item_facilitator_id";
        /**
         * These names use mixed case, such as firstName; SQLite identifiers are case-insensitive,
         * so a lowercase spelling in a query still matches.
         */
        public static final String FIRST_NAME = "facilitator_item_firstName";
        public static final String LAST_NAME = "facilitator_item_lastName";
        public static final String TITLE = "facilitator_item_title";
        public static final String ICON_PATH = "facilitator_item_iconPath";
    }

    interface Request {
        String TABLE_NAME = "facilitator_items";
        /**
         * Yields "CREATE TABLE facilitator_items (facilitator_item_facilitator_id INTEGER PRIMARY
         * KEY, ... facilitator_item_iconPath TEXT)"; ICON_PATH has no separator because it is
         * last.
         */
        String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
                + Column.ID + INTEGER_TYPE + PRIMARY_KEY + COMMA_SEP
                + Column.FIRST_NAME + TEXT_TYPE + COMMA_SEP
                + Column.LAST_NAME + TEXT_TYPE + COMMA_SEP
                + Column.TITLE + TEXT_TYPE + COMMA_SEP
                + Column.ICON_PATH + TEXT_TYPE


                +
                ")";

    }
}
