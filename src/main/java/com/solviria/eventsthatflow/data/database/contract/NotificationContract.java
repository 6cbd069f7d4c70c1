/*
 * Describes the SQLite notification table through its name, its CREATE TABLE statement and the
 * column names the statement is assembled from.
 */
package com.solviria.eventsthatflow.data.database.contract;

public interface NotificationContract {

    /**
     * The primary key is a TEXT id, so it is not a rowid alias and rows are matched by string
     * equality. DATE and READ_DATE are INTEGER columns, so ordering by either compares
     * numerically.
     */
    interface Request {
        // Table name
        String TABLE_NAME = "notification";

        // Create Table command
        String CREATE_TABLE =
                "CREATE TABLE " + TABLE_NAME +
                        " (" +
                        // Id
                        Column.ID + " TEXT PRIMARY KEY" +
                        "," +
                        Column.DATE + " INTEGER" +
                        "," +
                        Column.READ_DATE + " INTEGER" +
                        "," +
                        Column.SUBJECT + " TEXT" +
                        "," +
                        Column.MESSAGE + " TEXT" +
                        "," +
                        Column.DEEP_LINK + " TEXT" +
                        "," +
                        Column.SEMINAR_ARS_INSTANCE_ID + " TEXT" +
                        "," +
                        Column.MASS_NOTIFICATION_ID + " INTEGER" +
                        "," +
                        Column.SEMINAR_ID + " INTEGER" +
                        "," +
                        Column.ORIGINAL_TYPE + " TEXT" +
                        ")";
    }

    /**
     * Unlike the first five columns, DEEP_LINK through ORIGINAL_TYPE carry no notification_
     * prefix. SEMINAR_ID is the same string as SeminarTeamContract.Column.SEMINAR_ID, so a query
     * joining the two tables must qualify it with the table name.
     */
    interface Column {
        String ID = "notification_message_instance_id";
        String DATE = "notification_date";
        String READ_DATE = "notification_readDate";
        String SUBJECT = "notification_subject";
        String MESSAGE = "notification_message";
        String DEEP_LINK = "deep_link";
        String SEMINAR_ARS_INSTANCE_ID = "seminar_ars_instance_id";
        String MASS_NOTIFICATION_ID = "mass_notification_id";
        String SEMINAR_ID = "seminar_id";
        String ORIGINAL_TYPE = "original_type";
    }
}
