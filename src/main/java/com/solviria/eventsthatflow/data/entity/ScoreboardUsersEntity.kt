/*
 * Maps one scoreboard_users row, a scoreboard ID plus restriction message, through StorIO. The
 * secondary constructor also attaches the user ratings, which are not a column.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "scoreboard_users")
data class ScoreboardUsersEntity @StorIOSQLiteCreator constructor(
        @StorIOSQLiteColumn(key = true, name = "users_scoreboard_id")
        var id: Long?,
        @StorIOSQLiteColumn(name = "users_scoreboard_restriction_message")
        var restrictionMessage: String?
) {
    /**
     * Kept out of the data-class constructor, so equals and copy ignore it; it defaults to an
     * empty list, never null.
     */
    var userRatings: List<ScoreboardUserRatingEntity> = emptyList()

    constructor(id: Long?,
                restrictionMessage: String?,
                userRatings: List<ScoreboardUserRatingEntity> = emptyList()
    ): this (
        id,
        restrictionMessage
    ) {
        this.userRatings = userRatings
    }
}
