/*
 * Defines the company_sponsors schema: the table and twelve column names as constants, plus
 * createTable, which issues the matching CREATE TABLE. The same names also appear as literals in
 * the sponsor put, get and delete resolvers, so a rename must be made in each.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class CompanySponsorEntityTable {
    private CompanySponsorEntityTable() { }

    public static final String NAME = "company_sponsors";

    /**
     * INTEGER PRIMARY KEY makes this column SQLite's rowid alias, so each ID appears once and the
     * update and delete lookups use the table's own key.
     */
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
     * A plain CREATE TABLE without IF NOT EXISTS, so it fails if the table already exists; call it
     * only while first building the schema.
     */
    public static void createTable(final SQLiteDatabase db) {
        db.execSQL("CREATE TABLE company_sponsors (company_sponsor_id INTEGER PRIMARY KEY,\ncompany_sponsor_seminar_version_id INTEGER,\ncompany_sponsor_name TEXT,\ncompany_sponsor_description TEXT,\ncompany_sponsor_image_url TEXT,\ncompany_sponsor_url TEXT,\ncompany_sponsor_ordinal INTEGER,\ncompany_sponsor_motto TEXT,\ncompany_sponsor_twitter TEXT,\ncompany_sponsor_instagram TEXT,\ncompany_sponsor_facebook TEXT,\ncompany_sponsor_linked_in TEXT);");
    }

    public static void updateTable(final SQLiteDatabase db, int oldVersion) {
    }
}
