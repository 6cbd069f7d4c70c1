/*
 * Turns the current cursor row of the user_detail table into a UserDetailEntity, looking each
 * column up by its literal name.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class UserDetailEntityStorIOSQLiteGetResolver extends DefaultGetResolver<UserDetailEntity> {

    @Override
    public UserDetailEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // Only the user id is a number, so it alone is checked with isNull to give null rather
        // than 0. The fourteen text columns come through getString, which keeps NULL as null.
        // Because getColumnIndex is given literal strings, the names and argument order must match
        // the put resolver's columns and the entity constructor exactly.
        return new UserDetailEntity(!cursor.isNull(cursor.getColumnIndex("user_detail_user_id")) ? cursor.getLong(cursor.getColumnIndex("user_detail_user_id")) : null, cursor.getString(cursor.getColumnIndex("user_detail_facebook")), cursor.getString(cursor.getColumnIndex("user_detail_twitter")), cursor.getString(cursor.getColumnIndex("user_detail_linked_in")), cursor.getString(cursor.getColumnIndex("user_detail_instagram")), cursor.getString(cursor.getColumnIndex("user_detail_facebook_id")), cursor.getString(cursor.getColumnIndex("user_detail_twitter_id")), cursor.getString(cursor.getColumnIndex("user_detail_linkedinid")), cursor.getString(cursor.getColumnIndex("user_detail_instagram_id")), cursor.getString(cursor.getColumnIndex("user_detail_office_address")), cursor.getString(cursor.getColumnIndex("user_detail_snapchat")), cursor.getString(cursor.getColumnIndex("user_detail_motto")), cursor.getString(cursor.getColumnIndex("userDetailFavoriteMovie")), cursor.getString(cursor.getColumnIndex("user_detail_favorite_song")), cursor.getString(cursor.getColumnIndex("user_detail_favorite_quote")));
    }
}
