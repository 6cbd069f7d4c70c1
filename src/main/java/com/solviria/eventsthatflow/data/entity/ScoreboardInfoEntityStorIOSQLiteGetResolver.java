/*
 * Turns one cursor row of scoreboard_info into a ScoreboardInfoEntity, looking up 11 columns by
 * literal name and passing their values in the order of the entity constructor.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class ScoreboardInfoEntityStorIOSQLiteGetResolver extends DefaultGetResolver<ScoreboardInfoEntity> {

    @Override
    public ScoreboardInfoEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // The id and the two call-to-action date columns are checked with isNull first, so a SQL
        // NULL becomes a null Long and not a primitive read. The dates are read as longs. Every
        // other column, including display order, is read as a String with getString. The column
        // named scoreboard_info shares the table's name but is read here as an ordinary text
        // column.
        return new ScoreboardInfoEntity(
                cursor.isNull(cursor.getColumnIndex("scoreboard_id")) ? null : cursor.getLong(cursor.getColumnIndex("scoreboard_id")),
                cursor.getString(cursor.getColumnIndex("scoreboard_name")),
                cursor.getString(cursor.getColumnIndex("scoreboard_description")),
                cursor.getString(cursor.getColumnIndex("scoreboard_info")),
                cursor.getString(cursor.getColumnIndex("scoreboard_display_order")),
                cursor.getString(cursor.getColumnIndex("scoreboard_image_url")),
                cursor.getString(cursor.getColumnIndex("scoreboard_type")),
                cursor.getString(cursor.getColumnIndex("scoreboard_call_to_action_name")),
                cursor.getString(cursor.getColumnIndex("scoreboard_call_to_action_url")),
                cursor.isNull(cursor.getColumnIndex("scoreboard_call_to_action_start_date_time_utc")) ? null : cursor.getLong(cursor.getColumnIndex("scoreboard_call_to_action_start_date_time_utc")),
                cursor.isNull(cursor.getColumnIndex("scoreboard_call_to_action_end_date_time_utc")) ? null : cursor.getLong(cursor.getColumnIndex("scoreboard_call_to_action_end_date_time_utc"))

        );
    }
}
