/*
 * Holds the sponsor table's name and column names, which the sponsor put, get and delete resolvers
 * share, and creates that table. Every column is prefixed with company_sponsor_. These constants
 * are the one place the names are spelled, so renaming one here changes the SQL of all three
 * resolvers.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class CompanySponsorExtendedEntityTable {

    public static final String NAME = "company_sponsors";
    public static final String SPONSOR_I_D_COLUMN = "company_sponsor_id";
    public static final String SEMINAR_VERSION_I_D_COLUMN = "company_sponsor_seminar_version_id";
    public static final String NAME_COLUMN = "company_sponsor_name";
    public static final String DESCRIPTION_COLUMN = "company_sponsor_description";
    public static final String IMAGE_URL_COLUMN = "company_sponsor_image_url";
    public static final String URL_COLUMN = "company_sponsor_url";
    public static final String ORDINAL_COLUMN = "company_sponsor_ordinal";
    public static final String MOTTO_COLUMN = "company_sponsor_motto";
    public static final String TWITTER_COLUMN = "company_sponsor_twitter";
    public static final String INSTAGRAM_COLUMN = "company_sponsor_instagram";
    public static final String FACEBOOK_COLUMN = "company_sponsor_facebook";
    public static final String LINKED_IN_COLUMN = "company_sponsor_linked_in";

    /**
     * The private constructor keeps this class of static constants and helpers from being
     * instantiated.
     */
    private CompanySponsorExtendedEntityTable() {
    }

    /**
     * Runs a plain CREATE TABLE with no IF NOT EXISTS, so it must run only when the table is
     * absent; otherwise SQLite raises an error. The sponsor ID column is the INTEGER PRIMARY KEY
     * that the update and delete queries match on.
     */
    public static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + NAME + " (" +
                SPONSOR_I_D_COLUMN + " INTEGER PRIMARY KEY," + "\n" +
                SEMINAR_VERSION_I_D_COLUMN + " INTEGER," + "\n" +
                NAME_COLUMN + " TEXT," + "\n" +
                DESCRIPTION_COLUMN + " TEXT," + "\n" +
                IMAGE_URL_COLUMN + " TEXT," + "\n" +
                URL_COLUMN + " TEXT," + "\n" +
                ORDINAL_COLUMN + " INTEGER," + "\n" +
                MOTTO_COLUMN + " TEXT," + "\n" +
                TWITTER_COLUMN + " TEXT," + "\n" +
                INSTAGRAM_COLUMN + " TEXT," + "\n" +
                FACEBOOK_COLUMN + " TEXT," + "\n" +
                LINKED_IN_COLUMN + " TEXT" +
                ");");
    }

    public static void updateTable(SQLiteDatabase db, int version) {
    }
}
