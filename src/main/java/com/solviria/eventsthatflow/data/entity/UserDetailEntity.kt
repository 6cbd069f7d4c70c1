/*
 * Maps one row of the user_detail SQLite table, keyed by user id, to a data class of nullable
 * social-profile and personal text fields. StorIO's annotation processor builds the row mapping
 * from the column annotations. It calls the annotated primary constructor when it reads a row.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * Most column names use the user_detail_ prefix with underscores. favoriteMovie is the exception:
 * it maps to userDetailFavoriteMovie, so raw queries must use that exact name.
 */
@StorIOSQLiteType(table = "user_detail")
data class UserDetailEntity @StorIOSQLiteCreator constructor(
        @StorIOSQLiteColumn(key = true, name = "user_detail_user_id") var userId: Long?,
        @StorIOSQLiteColumn(name = "user_detail_facebook") var facebook: String?,
        @StorIOSQLiteColumn(name = "user_detail_twitter") var twitter: String?,
        @StorIOSQLiteColumn(name = "user_detail_linked_in") var linkedIn: String?,
        @StorIOSQLiteColumn(name = "user_detail_instagram") var instagram: String?,
        @StorIOSQLiteColumn(name = "user_detail_facebook_id") var facebookID: String?,
        @StorIOSQLiteColumn(name = "user_detail_twitter_id") var twitterID: String?,
        @StorIOSQLiteColumn(name = "user_detail_linkedinid") var linkedInID: String?,
        @StorIOSQLiteColumn(name = "user_detail_instagram_id") var instagramID: String?,
        @StorIOSQLiteColumn(name = "user_detail_office_address") var officeAddress: String?,
        @StorIOSQLiteColumn(name = "user_detail_snapchat") var snapchat: String?,
        @StorIOSQLiteColumn(name = "user_detail_motto") var motto: String?,
        @StorIOSQLiteColumn(name = "userDetailFavoriteMovie") var favoriteMovie: String?,
        @StorIOSQLiteColumn(name = "user_detail_favorite_song") var favoriteSong: String?,
        @StorIOSQLiteColumn(name = "user_detail_favorite_quote") var favoriteQuote: String?) {

    /**
     * Builds an instance with all fifteen fields set to null. Because each field is a var, the
     * fields can then be assigned one at a time.
     */
    constructor() : this(
            null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null)
}
