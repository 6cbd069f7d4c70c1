/*
 * Holds the SQL schema for the company sponsors table: the table name, the prefixed column names,
 * and the create statement built from them. The statement reads TABLE_NAME, declared at the bottom
 * of the object, which works because both are compile-time constants.
 */
package com.solviria.eventsthatflow.data.database.contract

object CompanySponsorContract {

    object Request {
        /**
         * In SQLite the INTEGER PRIMARY KEY id is the rowid, so a row inserted with no id normally
         * gets one more than the largest id so far, for example 8 after 7.
         */
        const val CREATE_TABLE =
            "CREATE TABLE ${CompanySponsorContract.TABLE_NAME} (" +
                    "${CompanySponsorContract.Column.ID} INTEGER PRIMARY KEY, " +
                    "${CompanySponsorContract.Column.SEMINAR_VERSION_ID} INTEGER, " +
                    "${CompanySponsorContract.Column.NAME} TEXT, " +
                    "${CompanySponsorContract.Column.DESCRIPTION} TEXT, " +
                    "${CompanySponsorContract.Column.IMAGE_URL} TEXT, " +
                    "${CompanySponsorContract.Column.URL} TEXT, " +
                    "${CompanySponsorContract.Column.ORDINAL} INTEGER, " +
                    "${CompanySponsorContract.Column.MOTTO} TEXT, " +
                    "${CompanySponsorContract.Column.TWITTER} TEXT, " +
                    "${CompanySponsorContract.Column.INSTAGRAM} TEXT, " +
                    "${CompanySponsorContract.Column.FACEBOOK} TEXT, " +
                    "${CompanySponsorContract.Column.LINKED_IN} TEXT)"
    }

    object Column {
        const val ID = "company_sponsor_id"
        /**
         * A plain INTEGER with no foreign key clause, so the schema checks it against no other
         * table.
         */
        const val SEMINAR_VERSION_ID = "company_sponsor_seminar_version_id"
        const val NAME = "company_sponsor_name"
        const val DESCRIPTION = "company_sponsor_description"
        const val IMAGE_URL = "company_sponsor_image_url"
        const val URL = "company_sponsor_url"
        const val ORDINAL = "company_sponsor_ordinal"
        const val MOTTO = "company_sponsor_motto"
        const val TWITTER = "company_sponsor_twitter"
        const val INSTAGRAM = "company_sponsor_instagram"
        const val FACEBOOK = "company_sponsor_facebook"
        const val LINKED_IN = "company_sponsor_linked_in"
    }

    const val TABLE_NAME = "company_sponsors"
}
