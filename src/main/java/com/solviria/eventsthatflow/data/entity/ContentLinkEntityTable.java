/*
 * Defines the content_links table: its name, the nine column names used by the content-link
 * resolvers, and the SQL that creates it.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class ContentLinkEntityTable {

    private ContentLinkEntityTable() {
        // No instances
    }

    public static final String NAME = "content_links";

    public static final String MODALITY_ENTITY_I_D_COLUMN = "content_link_modality_entity_id";

    /**
     * The resolvers read and write this column only through the constant. The column string can
     * therefore differ from the constant's wording without breaking them.
     */
    public static final String MODALITY_ENTITY_UNIQUE_I_D_COLUMN = "content_link_open_modality_unique_id";

    public static final String OPEN_MODALITY_COLUMN = "content_link_open_modality";

    public static final String MODALITY_I_D_COLUMN = "content_link_modality_id";

    public static final String DISPLAY_NAME_COLUMN = "content_link_display_name";

    public static final String MODALITY_DATA_COLUMN = "content_link_modality_data";

    public static final String REGISTERED_URL_WEBSITE_TYPE_COLUMN = "content_link_registered_url_website_type";

    public static final String PRESENTATION_SLIDES_COUNT_COLUMN = "content_link_presentation_slides_count";

    public static final String PUBLIC_DOWNLOAD_URL_KEY_COLUMN = "content_link_public_download_url_key";

    public static void createTable(SQLiteDatabase db) {
        // Modality entity id is the INTEGER PRIMARY KEY, so it aliases SQLite's rowid and must be
        // unique. Modality id and slides count are the other INTEGER columns, and the rest are
        // TEXT. The statement fails if the table already exists.
        db.execSQL("CREATE TABLE " + NAME + " ("
                + MODALITY_ENTITY_I_D_COLUMN + " INTEGER PRIMARY KEY,\n"
                + MODALITY_ENTITY_UNIQUE_I_D_COLUMN + " TEXT,\n"
                + OPEN_MODALITY_COLUMN + " TEXT,\n"
                + MODALITY_I_D_COLUMN + " INTEGER,\n"
                + DISPLAY_NAME_COLUMN + " TEXT,\n"
                + MODALITY_DATA_COLUMN + " TEXT,\n"
                + REGISTERED_URL_WEBSITE_TYPE_COLUMN + " TEXT,\n"
                + PRESENTATION_SLIDES_COUNT_COLUMN + " INTEGER,\n"
                + PUBLIC_DOWNLOAD_URL_KEY_COLUMN + " TEXT"
                + ");"
        );
    }

    /**
     * Makes no change for any oldVersion, so the table keeps the shape that createTable gave it.
     */
    public static void updateTable(SQLiteDatabase db, int oldVersion) {
    }
}
