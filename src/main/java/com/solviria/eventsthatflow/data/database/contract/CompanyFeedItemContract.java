/*
 * Schema for the company_feed_item table: Column names each field, and Request joins the names
 * with the DataBaseConstants type fragments into one CREATE TABLE string. The column set and types
 * match FeedItemContract exactly, differing only in the company_ prefix and the table name, so a
 * change to one schema is not carried to the other. The declared types decide SQLite's column
 * affinity, which readers and writers must match.
 */
package com.solviria.eventsthatflow.data.database.contract;

import static com.solviria.eventsthatflow.data.database.DataBaseConstants.COMMA_SEP;
import static com.solviria.eventsthatflow.data.database.DataBaseConstants.INTEGER_TYPE;
import static com.solviria.eventsthatflow.data.database.DataBaseConstants.PRIMARY_KEY;
import static com.solviria.eventsthatflow.data.database.DataBaseConstants.REAL_TYPE;
import static com.solviria.eventsthatflow.data.database.DataBaseConstants.TEXT_TYPE;

public interface CompanyFeedItemContract {
    /**
     * All names share the company_feed_item_ prefix, so the same fields in feed_item have
     * different column names and the two tables can appear in one query without clashing.
     */
    interface Column {

        /**
         * ID becomes an INTEGER PRIMARY KEY, which SQLite treats as the rowid alias, so inserting
         * an id that already exists fails with a constraint error unless a conflict strategy is
         * given.
         */
        public static final String ID = "company_feed_item_id";

        public static final String NAME = "company_feed_item_name";
        public static final String DESCRIPTION = "company_feed_item_description";
        public static final String DESCRIPTION_HTML = "company_feed_item_description_html";
        public static final String REPLIES_COUNT = "company_feed_item_replies_count";
        public static final String VIEWS_COUNT = "company_feed_item_views_count";
        /**
         * STARTED_DATE is declared INTEGER, while UPDATED_BY_DATE_TIME, LAST_POST_DATE and
         * VIEWED_DATE_TIME are TEXT, so date fields are not stored in one uniform form.
         */
        public static final String STARTED_DATE = "company_feed_item_started_date";
        public static final String AUTHOR_USER_ID = "company_feed_item_author_user_id";
        public static final String UPDATED_BY_USER_ID = "company_feed_item_updated_by_user_id";
        public static final String UPDATED_BY_DATE_TIME = "company_feed_item_updated_by_date_time";
        public static final String LAST_POST_ID = "company_feed_item_last_post_id";
        public static final String LAST_POST_DATE = "company_feed_item_last_post_date";
        public static final String VIEWED_DATE_TIME = "company_feed_item_viewed_date_time";
        /**
         * IS_LIKED, IS_TOP and IS_COMPANY are INTEGER columns; SQLite has no boolean type, so
         * these flags are stored as integers.
         */
        public static final String IS_LIKED = "company_feed_item_is_liked";
        public static final String LIKES_COUNT = "company_feed_item_likes_count";
        /**
         * LAST_LIKE_USER_ID is declared TEXT, unlike the INTEGER AUTHOR_USER_ID and
         * UPDATED_BY_USER_ID, so TEXT affinity stores a number written here as text.
         */
        public static final String LAST_LIKE_USER_ID = "company_feed_item_last_like_user_id";
        /**
         * LATITUDE and LONGITUDE are the only REAL columns in this table.
         */
        public static final String LATITUDE = "company_feed_item_latitude";
        public static final String LONGITUDE = "company_feed_item_longitude";
        public static final String COMMENT_COUNT = "company_feed_item_comment_count";
        public static final String IMAGE_PATH = "company_feed_item_image_path";
        public static final String EXTERNAL_URL = "company_feed_item_external_url";
        public static final String IMAGE_HEIGHT = "company_feed_item_image_height";
        public static final String IMAGE_WIDTH = "company_feed_item_image_width";
        /**
         * TYPE is stored as TEXT, whereas CATEGORY_ID and QUESTION_SET_ID are INTEGER.
         */
        public static final String TYPE = "company_feed_item_type";
        public static final String QUESTION_SET_ID = "company_feed_item_question_set_id";
        public static final String QUESTION_SESSION = "company_feed_item_question_session";
        public static final String LINK_PREVIEW_URL = "company_feed_item_link_preview_url";
        public static final String IS_TOP = "company_feed_item_is_top";
        public static final String CATEGORY_ID = "company_feed_item_category_id";
        public static final String IS_COMPANY = "company_feed_item_is_company";


    }

    interface Request {
        String TABLE_NAME = "company_feed_item";
        /**
         * Builds "CREATE TABLE company_feed_item (company_feed_item_id INTEGER PRIMARY KEY,
         * company_feed_item_name TEXT, ...". Each column is followed by COMMA_SEP except the last,
         * IS_COMPANY, which goes straight into the closing parenthesis, so a column added at the
         * end must also add the separator.
         */
        String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
                + Column.ID + INTEGER_TYPE + PRIMARY_KEY + COMMA_SEP

                + Column.NAME + TEXT_TYPE + COMMA_SEP
                + Column.DESCRIPTION + TEXT_TYPE + COMMA_SEP
                + Column.DESCRIPTION_HTML + TEXT_TYPE + COMMA_SEP
                + Column.REPLIES_COUNT + INTEGER_TYPE + COMMA_SEP
                + Column.VIEWS_COUNT + INTEGER_TYPE + COMMA_SEP
                + Column.STARTED_DATE + INTEGER_TYPE + COMMA_SEP
                + Column.AUTHOR_USER_ID + INTEGER_TYPE + COMMA_SEP
                + Column.UPDATED_BY_USER_ID + INTEGER_TYPE + COMMA_SEP
                + Column.UPDATED_BY_DATE_TIME + TEXT_TYPE + COMMA_SEP
                + Column.LAST_POST_ID + INTEGER_TYPE + COMMA_SEP
                + Column.LAST_POST_DATE + TEXT_TYPE + COMMA_SEP
                + Column.VIEWED_DATE_TIME + TEXT_TYPE + COMMA_SEP
                + Column.IS_LIKED + INTEGER_TYPE + COMMA_SEP
                + Column.LIKES_COUNT + INTEGER_TYPE + COMMA_SEP
                + Column.LAST_LIKE_USER_ID + TEXT_TYPE + COMMA_SEP
                + Column.LATITUDE + REAL_TYPE + COMMA_SEP
                + Column.LONGITUDE + REAL_TYPE + COMMA_SEP
                + Column.COMMENT_COUNT + INTEGER_TYPE + COMMA_SEP
                + Column.IMAGE_PATH + TEXT_TYPE + COMMA_SEP

                + Column.EXTERNAL_URL + TEXT_TYPE + COMMA_SEP
                + Column.IMAGE_HEIGHT + INTEGER_TYPE + COMMA_SEP
                + Column.IMAGE_WIDTH + INTEGER_TYPE + COMMA_SEP
                + Column.TYPE + TEXT_TYPE + COMMA_SEP
                + Column.QUESTION_SET_ID + INTEGER_TYPE + COMMA_SEP
                + Column.QUESTION_SESSION + INTEGER_TYPE + COMMA_SEP
                + Column.LINK_PREVIEW_URL + TEXT_TYPE + COMMA_SEP
                + Column.IS_TOP + INTEGER_TYPE + COMMA_SEP
                + Column.CATEGORY_ID + INTEGER_TYPE + COMMA_SEP

                + Column.IS_COMPANY + INTEGER_TYPE
                +
                ")";

    }
}
