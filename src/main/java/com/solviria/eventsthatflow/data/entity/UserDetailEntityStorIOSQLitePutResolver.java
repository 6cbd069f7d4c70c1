/*
 * Supplies StorIO's default put for a UserDetailEntity: an update on user_detail keyed on user id,
 * a plain insert, and one ContentValues holding all fifteen columns used by both. StorIO runs the
 * update first and inserts only when it changed no row, so a put for a user id already stored
 * overwrites its row instead of adding another.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class UserDetailEntityStorIOSQLitePutResolver extends DefaultPutResolver<UserDetailEntity> {

    @Override
    public InsertQuery mapToInsertQuery(UserDetailEntity userDetailEntity) {
        return InsertQuery.builder()
                .table("user_detail")
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(UserDetailEntity userDetailEntity) {
        // Matching on user id alone means an update rewrites exactly the rows stored under that id
        // and no others.
        return UpdateQuery.builder()
                .table("user_detail")
                .where("user_detail_user_id = ?")
                .whereArgs(userDetailEntity.getUserId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(UserDetailEntity userDetailEntity) {
        // Capacity 15 matches the fifteen columns written below: the user id and fourteen text
        // fields. Each key is a literal that must equal the name used by the get and delete
        // resolvers, or they will read or match a different column than the one written. A null
        // field is stored as NULL.
        final ContentValues contentValues = new ContentValues(15);
        contentValues.put("user_detail_user_id", userDetailEntity.getUserId());
        contentValues.put("user_detail_facebook", userDetailEntity.getFacebook());
        contentValues.put("user_detail_twitter", userDetailEntity.getTwitter());
        contentValues.put("user_detail_linked_in", userDetailEntity.getLinkedIn());
        contentValues.put("user_detail_instagram", userDetailEntity.getInstagram());
        contentValues.put("user_detail_facebook_id", userDetailEntity.getFacebookID());
        contentValues.put("user_detail_twitter_id", userDetailEntity.getTwitterID());
        contentValues.put("user_detail_linkedinid", userDetailEntity.getLinkedInID());
        contentValues.put("user_detail_instagram_id", userDetailEntity.getInstagramID());
        contentValues.put("user_detail_office_address", userDetailEntity.getOfficeAddress());
        contentValues.put("user_detail_snapchat", userDetailEntity.getSnapchat());
        contentValues.put("user_detail_motto", userDetailEntity.getMotto());
        contentValues.put("userDetailFavoriteMovie", userDetailEntity.getFavoriteMovie());
        contentValues.put("user_detail_favorite_song", userDetailEntity.getFavoriteSong());
        contentValues.put("user_detail_favorite_quote", userDetailEntity.getFavoriteQuote());
        return contentValues;
    }
}
