/*
 * Gives the SQLite user_detail table of per-user profile extras (social handles and their ids,
 * office address, motto and favourites) and the CREATE TABLE statement that concatenates the
 * Column constants.
 */
package com.solviria.eventsthatflow.data.database.contract;

public interface UserDetailContract {
    /**
     * USER_ID is INTEGER PRIMARY KEY, so the table holds at most one detail row per user and that
     * id aliases the rowid. Every other column is TEXT, including the social ids, so numeric ids
     * are stored and compared as strings.
     */
    interface Request
    {
        // Table name
        String TABLE_NAME = "user_detail";

        // Create Table command
        String CREATE_TABLE =
                "CREATE TABLE " + TABLE_NAME +
                        " (" +
                        Column.USER_ID + " INTEGER PRIMARY KEY"+
                        "," +
                        Column.FACEBOOK + " TEXT"+
                        "," +
                        Column.TWITTER + " TEXT" +
                        "," +
                        Column.LINKED_IN + " TEXT" +
                        "," +
                        Column.INSTAGRAM + " TEXT" +
                        "," +
                        Column.FACEBOOK_ID + " TEXT" +
                        "," +
                        Column.TWITTER_ID + " TEXT" +
                        "," +
                        Column.LINKED_IN_ID + " TEXT" +
                        "," +
                        Column.INSTAGRAM_ID + " TEXT" +
                        "," +
                        Column.OFFICE_ADDRESS + " TEXT" +
                        "," +

                        Column.SNAPCHAT  + " TEXT" +
                        "," +
                        Column.MOTTO  + " TEXT" +
                        "," +
                        Column.FAVORITE_MOVIE  + " TEXT" +
                        "," +
                        Column.FAVORITE_SONG  + " TEXT" +
                        "," +
                        Column.FAVORITE_QUOTE  + " TEXT" +
                        ")";
    }
    /**
     * Each constant is the exact column string used both in CREATE_TABLE and in queries. Renaming
     * one changes the column only for newly created tables; an existing table keeps the old name
     * unless it is altered.
     */
    interface Column{
            String USER_ID = "user_detail_user_id";
        String FACEBOOK = "user_detail_facebook";
        String TWITTER = "user_detail_twitter";
        String LINKED_IN = "user_detail_linked_in";
        String INSTAGRAM = "user_detail_instagram";
        String FACEBOOK_ID = "user_detail_facebook_id";
        String TWITTER_ID = "user_detail_twitter_id";
        String LINKED_IN_ID = "user_detail_linkedinid";
        String INSTAGRAM_ID = "user_detail_instagram_id";
        String OFFICE_ADDRESS = "user_detail_office_address";

        String SNAPCHAT = "user_detail_snapchat";
        String MOTTO = "user_detail_motto";
        String FAVORITE_MOVIE = "userDetailFavoriteMovie";
        String FAVORITE_SONG = "user_detail_favorite_song";
        String FAVORITE_QUOTE = "user_detail_favorite_quote";
    }
}
