package com.solviria.eventsthatflow.data.api.mapper.compete

import com.solviria.eventsthatflow.data.api.model.compete.leaderboard.ScoreboardInfoApi
import com.solviria.eventsthatflow.data.api.model.compete.leaderboard.ScoreboardTeamModelApi
import com.solviria.eventsthatflow.data.api.model.compete.leaderboard.ScoreboardTeamRatingApi
import com.solviria.eventsthatflow.data.api.model.compete.leaderboard.ScoreboardTeamsApi
import com.solviria.eventsthatflow.data.api.model.compete.leaderboard.ScoreboardTypeApi
import com.solviria.eventsthatflow.data.api.model.compete.leaderboard.ScoreboardUserRatingApi
import com.solviria.eventsthatflow.data.api.model.compete.leaderboard.ScoreboardUsersApi
import com.solviria.eventsthatflow.data.mapper.users.toDomain
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.CallToActionModel
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardInfo
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardTeamModel
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardTeamRating
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardTeams
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardType
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardUserRating
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardUsers

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object ScoreboardApiMapper {
    /**
     * The call to action is kept only when it is present and has a non-null url. Otherwise
     * callToAction is null, even if a name or dates were sent.
     */
    fun toDomain(scoreboardInfoApi: ScoreboardInfoApi) = ScoreboardInfo(
        id = scoreboardInfoApi.id,
        name = scoreboardInfoApi.name,
        description = scoreboardInfoApi.description,
        info = scoreboardInfoApi.info,
        displayOrder = scoreboardInfoApi.displayOrder,
        imageUrl = scoreboardInfoApi.imageUrl,
        scoreboardType = toDomain(scoreboardInfoApi.scoreboardType),
        callToAction = scoreboardInfoApi.callToAction?.let { callToAction ->
            callToAction.url?.let { url ->
                CallToActionModel(
                    name = callToAction.name,
                    url = url,
                    startDateTimeUTC = callToAction.startDateTimeUTC?.let {
                        // The time value is read as milliseconds since the epoch. withZone changes
                        // only the zone, not the instant, so the result shows UTC fields.
                        DateTime(it.time).withZone(DateTimeZone.UTC)
                    },
                    endDateTimeUTC = callToAction.endDateTimeUTC?.let {
                        // This uses the same conversion as the start time, and either bound may be
                        // null on its own.
                        DateTime(it.time).withZone(DateTimeZone.UTC)
                    }
                )
            }
        }
    )

    /**
     * The when is an expression over the enum, so adding a ScoreboardTypeApi constant stops
     * compilation until it is mapped here.
     */
    fun toDomain(scoreboardTypeApi: ScoreboardTypeApi) = when (scoreboardTypeApi) {
        ScoreboardTypeApi.USER -> ScoreboardType.USER
        ScoreboardTypeApi.TEAM -> ScoreboardType.TEAM
    }

    /**
     * Each rating is unwrapped from scoreboardItem before mapping. The list keeps the order it was
     * sent in, with no sorting by rank.
     */
    fun toDomain(scoreboardUsersApi: ScoreboardUsersApi) = ScoreboardUsers(
        id = scoreboardUsersApi.id,
        userRatings = scoreboardUsersApi.userRatings.map { toDomain(it.scoreboardItem) },
        restrictionMessage = scoreboardUsersApi.restrictionMessage
    )

    /**
     * Team ratings are unwrapped from scoreBoardInfo and mapped by the team rating overload,
     * keeping the API order.
     */
    fun toDomain(scoreboardTeamsApi: ScoreboardTeamsApi) = ScoreboardTeams(
        id = scoreboardTeamsApi.id,
        teamRatings = scoreboardTeamsApi.teamRatings.map { toDomain(it.scoreBoardInfo) },
        restrictionMessage = scoreboardTeamsApi.restrictionMessage
    )

    fun toDomain(scoreboardUserRatingApi: ScoreboardUserRatingApi) = ScoreboardUserRating(
        rank = scoreboardUserRatingApi.rank,
        score = scoreboardUserRatingApi.score,
        user = scoreboardUserRatingApi.user.toDomain(),
        detailsUrl = scoreboardUserRatingApi.detailsUrl
    )

    /**
     * The team model sits one level deeper, in team.team.
     */
    fun toDomain(teamRatingApi: ScoreboardTeamRatingApi) = ScoreboardTeamRating(
        rank = teamRatingApi.rank,
        score =  teamRatingApi.score,
        team = toDomain(teamRatingApi.team.team)
    )

    fun toDomain(teamModelApi: ScoreboardTeamModelApi) = ScoreboardTeamModel(
        teamVersionId = teamModelApi.teamVersionId,
        name = teamModelApi.name,
        description = teamModelApi.description,
        competeIcon = teamModelApi.competeIcon,
        usersCount = teamModelApi.usersCount
    )
}
