/*
 * Schema for the answers table: Column holds the column names, and Request builds the CREATE TABLE
 * statement from them and the DataBaseConstants fragments, so a rename in Column reaches the SQL
 * automatically.
 */
package com.solviria.eventsthatflow.data.database.contract;

import static com.solviria.eventsthatflow.data.database.DataBaseConstants.COMMA_SEP;
import static com.solviria.eventsthatflow.data.database.DataBaseConstants.INTEGER_TYPE;
import static com.solviria.eventsthatflow.data.database.DataBaseConstants.PRIMARY_KEY;
import static com.solviria.eventsthatflow.data.database.DataBaseConstants.REAL_TYPE;
import static com.solviria.eventsthatflow.data.database.DataBaseConstants.TEXT_TYPE;

public interface AnswerContract {

    interface Column {
        /**
         * Every name carries the answer_ prefix, which keeps it distinct from the columns of the
         * other tables shown.
         */
        public static final String ANSWER_ID = "answer_answer_id";
        public static final String PARENT_ANSWER_ID = "answer_parent_answer_id";
        public static final String WEIGHT = "answer_weight";

        public static final String IS_SINGLE_SELECT_MODE = "answer_is_single_select_mode";
        public static final String ANSWER_IMAGE = "answer_answer_image";
        public static final String QUESTION_ID = "answer_question_id";
        public static final String ANSWER_LABEL = "answer_answer_label";
        public static final String ANSWER_TEXT = "answer_answer_text";
        /**
         * To append a column after ORDINAL, add COMMA_SEP after it first, since a missing or
         * trailing comma is an SQL syntax error.
         */
        public static final String ORDINAL = "answer_ordinal";
    }

    interface Request {
        String TABLE_NAME = "answers";
        /**
         * Yields "CREATE TABLE answers (answer_answer_id INTEGER PRIMARY KEY  ,
         * answer_parent_answer_id INTEGER, ..."; SQLite ignores the extra space before the
         * separator, and it treats an INTEGER PRIMARY KEY column as an alias for the rowid.
         */
        String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
                + Column.ANSWER_ID + INTEGER_TYPE + PRIMARY_KEY + " " + COMMA_SEP


                + Column.PARENT_ANSWER_ID + INTEGER_TYPE + COMMA_SEP
                + Column.WEIGHT + REAL_TYPE + COMMA_SEP

                + Column.IS_SINGLE_SELECT_MODE + INTEGER_TYPE + COMMA_SEP
                + Column.ANSWER_IMAGE + TEXT_TYPE + COMMA_SEP
                + Column.QUESTION_ID + INTEGER_TYPE + COMMA_SEP
                + Column.ANSWER_LABEL + TEXT_TYPE + COMMA_SEP
                + Column.ANSWER_TEXT + TEXT_TYPE + COMMA_SEP

                + Column.ORDINAL + INTEGER_TYPE
                +
                ")";

    }
}
