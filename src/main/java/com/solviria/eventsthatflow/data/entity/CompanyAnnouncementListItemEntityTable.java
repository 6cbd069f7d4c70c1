/*
 * Names the company_announcement_list_items table and its eleven columns, and creates the table.
 * Unlike the other tables here, the column names are full literals with the singular prefix
 * company_announcement_list_item_, while the table name is plural.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class CompanyAnnouncementListItemEntityTable {

    private CompanyAnnouncementListItemEntityTable() {
    }

    public static final String NAME = "company_announcement_list_items";
    /**
     * Column names don't derive from NAME, so renaming the table leaves every column name as it
     * is.
     */
    public static final String COMPANY_ANNOUNCEMENT_I_D_COLUMN = "company_announcement_list_item_company_announcement_id";
    public static final String NAME_COLUMN = "company_announcement_list_item_name";
    public static final String DESCRIPTION_COLUMN = "company_announcement_list_item_description";
    public static final String TYPE_COLUMN = "company_announcement_list_item_type";
    public static final String DISPLAY_ORDER_COLUMN = "company_announcement_list_item_display_order";
    public static final String DEEP_LINK_COLUMN = "company_announcement_list_item_deep_link";
    public static final String DATA_COLUMN = "company_announcement_list_item_data";
    public static final String IMAGE_PATH_COLUMN = "company_announcement_list_item_image_path";
    public static final String OVERLAY_COLOR_COLUMN = "company_announcement_list_item_overlay_color";
    public static final String START_DATE_U_T_C_COLUMN = "company_announcement_list_item_start_date_utc";
    public static final String CONTENT_LINK_ID_COLUMN = "company_announcement_list_item_content_link_id";

    public static void createTable(SQLiteDatabase sqLiteDatabase) {
        // Creates the table with the announcement id as INTEGER PRIMARY KEY, which SQLite uses as
        // the rowid. Display order, start date and content link id are INTEGER and the rest are
        // TEXT. The statement fails if the table already exists.
        sqLiteDatabase.execSQL("CREATE TABLE " + NAME + " (" +
                COMPANY_ANNOUNCEMENT_I_D_COLUMN + " INTEGER PRIMARY KEY,\n" +
                NAME_COLUMN + " TEXT,\n" +
                DESCRIPTION_COLUMN + " TEXT,\n" +
                TYPE_COLUMN + " TEXT,\n" +
                DISPLAY_ORDER_COLUMN + " INTEGER,\n" +
                DEEP_LINK_COLUMN + " TEXT,\n" +
                DATA_COLUMN + " TEXT,\n" +
                IMAGE_PATH_COLUMN + " TEXT,\n" +
                OVERLAY_COLOR_COLUMN + " TEXT,\n" +
                START_DATE_U_T_C_COLUMN + " INTEGER,\n" +
                CONTENT_LINK_ID_COLUMN + " INTEGER" +
                ");");
    }

    public static void updateTable(SQLiteDatabase sqLiteDatabase, int oldVersion) {
    }
}
