/*
 * Maps one scoreboard_user_rating row through StorIO, keyed on the user and scoreboard ID pair.
 * The secondary constructor also attaches a UserEntity, which otherwise stays null.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "scoreboard_user_rating")
data class ScoreboardUserRatingEntity @StorIOSQLiteCreator constructor(
        @StorIOSQLiteColumn(name =  "user_id", key = true)
        var userID: Long?,
        @StorIOSQLiteColumn(name =  "user_scoreboard_id", key = true)
        var scoreboardID: Long?,
        @StorIOSQLiteColumn(name =  "user_rank")
        var rank: Int?,
        @StorIOSQLiteColumn(name =  "user_score")
        var score: Int?,
        @StorIOSQLiteColumn(name = "details_url")
        var detailsUrl: String?
) {
    /**
     * Declared in the body, so the data-class equals, hashCode, copy and toString ignore it; with
     * no column annotation, StorIO neither stores nor loads it.
     */
    var user: UserEntity? = null

    constructor(userID: Long?,
                scoreboardID: Long?,
                rank: Int?,
                score: Int?,
                user: UserEntity?,
                detailsUrl: String?): this (userID, scoreboardID, rank, score, detailsUrl) {
        this.user = user
    }
}
