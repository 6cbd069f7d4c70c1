package com.solviria.eventsthatflow.data.entity.mapper.compete.scoreboard

import com.solviria.eventsthatflow.data.entity.ScoreboardInfoEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardTeamModelEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardTeamRatingEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardTeamsEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardTypeEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardUserRatingEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardUsersEntity
import com.solviria.eventsthatflow.data.entity.mapper.UserDataMapper
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.CallToActionModel
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardInfo
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardTeamModel
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardTeamRating
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardTeams
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardType
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardUserRating
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardUsers
import com.solviria.eventsthatflow.utils.extention.let2
import com.solviria.eventsthatflow.utils.extention.let3

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object ScoreboardEntityMapper {

    /**
     * Passes the nullable id, name and mapped type to let3, whose lambda builds the header. A null
     * scoreboardType string reaches let3 as null without going through the String overload.
     * Description, info, display order, image URL and call to action are copied as they are and
     * may stay null.
     */
    fun toDomain(scoreboardInfoEntity: ScoreboardInfoEntity): ScoreboardInfo? {
        return let3(
            scoreboardInfoEntity.id,
            scoreboardInfoEntity.name,
            scoreboardInfoEntity.scoreboardType?.let { toDomain(it) }
        ) { id, name, scoreboardType ->
            ScoreboardInfo(
                id = id,
                name = name,
                description = scoreboardInfoEntity.description,
                info = scoreboardInfoEntity.info,
                displayOrder = scoreboardInfoEntity.displayOrder,
                imageUrl = scoreboardInfoEntity.imageUrl,
                scoreboardType = scoreboardType,
                callToAction = toDomainCallToAction(scoreboardInfoEntity)
            )
        }
    }

    /**
     * The call to action is stored as four flat columns rather than a nested object. When every
     * column is null there is no call to action. Otherwise name and url are handed to let2 to
     * build the model, with each date column converted on its own.
     */
    internal fun toDomainCallToAction(scoreboardInfoEntity: ScoreboardInfoEntity): CallToActionModel? {
        return if (
            scoreboardInfoEntity._callToAction_name == null &&
            scoreboardInfoEntity._callToAction_url == null &&
            scoreboardInfoEntity._callToAction_startDateTimeUTC == null &&
            scoreboardInfoEntity._callToAction_endDateTimeUTC == null
        ) {
            null
        } else {
            let2(
                scoreboardInfoEntity._callToAction_name,
                scoreboardInfoEntity._callToAction_url
            ) { name, url ->
                CallToActionModel(
                    name = name,
                    url = url,
                    startDateTimeUTC = scoreboardInfoEntity._callToAction_startDateTimeUTC?.let {
                        // The column holds epoch milliseconds, the same value toEntity writes from
                        // DateTime.millis, and it is read back in UTC. For example, 0 becomes the
                        // epoch instant with zone UTC.
                        DateTime(it, DateTimeZone.UTC)
                    },
                    endDateTimeUTC = scoreboardInfoEntity._callToAction_endDateTimeUTC?.let {
                        DateTime(it, DateTimeZone.UTC)
                    }
                )
            }
        }
    }

    /**
     * Only the exact, case-sensitive string "User" selects USER. Every other value, such as
     * "user", "Team" or an unknown string, falls through to TEAM.
     */
    fun toDomain(scoreboardType: String): ScoreboardType {
        return if (scoreboardType == "User") ScoreboardType.USER else ScoreboardType.TEAM
    }

    /**
     * A list without an id maps to null. Ratings whose own mapping returns null are left out, and
     * the remaining ones keep their order.
     */
    fun toDomain(scoreboardUsersEntity: ScoreboardUsersEntity): ScoreboardUsers? = with(scoreboardUsersEntity) {
        return this.id?.let {
            ScoreboardUsers(
                id = it,
                userRatings = this.userRatings.mapNotNull { userRating ->
                    toDomain(userRating)
                },
                restrictionMessage = this.restrictionMessage
            )
        }
    }

    /**
     * The user is first mapped through UserDataMapper, then passed with rank and score to let3.
     * detailsUrl is optional and copied as is.
     */
    fun toDomain(scoreboardUserRatingEntity: ScoreboardUserRatingEntity): ScoreboardUserRating? = with(scoreboardUserRatingEntity) {
        return let3(
            this.rank,
            this.score,
            UserDataMapper.map(user)
        ) { rank, score, user ->
            ScoreboardUserRating(
                rank = rank,
                score = score,
                user = user,
                detailsUrl = this.detailsUrl
            )
        }
    }

    fun toDomain(scoreboardTeamsEntity: ScoreboardTeamsEntity): ScoreboardTeams? = with(scoreboardTeamsEntity) {
        return this.id?.let {
            ScoreboardTeams(
                id = it,
                teamRatings = this.teamRatings.mapNotNull { teamRating ->
                    toDomain(teamRating)
                },
                restrictionMessage = this.restrictionMessage
            )
        }
    }

    /**
     * The first lambda parameter is named id but carries the rank, and it is what lands in the
     * rank field. The nested team goes through the ScoreboardTeamModelEntity overload only when it
     * is present.
     */
    fun toDomain(teamRatingEntity: ScoreboardTeamRatingEntity): ScoreboardTeamRating? = with(teamRatingEntity) {
        return let3(
            rank,
            score,
            team?.let { toDomain(it) }
        ) { id, score, team ->
            ScoreboardTeamRating(
                rank = id,
                score = score,
                team = team
            )
        }
    }

    /**
     * teamVersionId, name and usersCount are handed to let3. description and competeIcon are
     * copied unchanged.
     */
    fun toDomain(teamModelEntity: ScoreboardTeamModelEntity): ScoreboardTeamModel? = with(teamModelEntity) {
        return let3(
            teamVersionId,
            name,
            usersCount
        ) { id, name, usersCount ->
            ScoreboardTeamModel(
                teamVersionId = id,
                name = name,
                description = description,
                competeIcon = competeIcon,
                usersCount = usersCount
            )
        }
    }

    fun toEntity(scoreboardInfo: ScoreboardInfo): ScoreboardInfoEntity = with(scoreboardInfo) {
        return ScoreboardInfoEntity(
            id = this.id,
            name = this.name,
            description = this.description,
            info = this.info,
            displayOrder = this.displayOrder,
            imageUrl = this.imageUrl,
            scoreboardType = toEntity(scoreboardType),
            _callToAction_name = callToAction?.name,
            _callToAction_url = callToAction?.url,
            _callToAction_startDateTimeUTC = callToAction?.startDateTimeUTC?.millis,
            _callToAction_endDateTimeUTC = callToAction?.endDateTimeUTC?.millis
        )
    }

    /**
     * The when is used as an expression over both enum values with no else branch, so adding a
     * ScoreboardType value stops this from compiling until that value gets a mapping.
     */
    fun toEntity(scoreboardType: ScoreboardType): String {
        return when(scoreboardType) {
            ScoreboardType.USER -> ScoreboardTypeEntity.USER.value
            ScoreboardType.TEAM -> ScoreboardTypeEntity.TEAM.value
        }
    }

    /**
     * Each rating row is given this scoreboard's id as its scoreboardID, which links the children
     * to the parent row.
     */
    fun toEntity(scoreboardUsers: ScoreboardUsers): ScoreboardUsersEntity = with(scoreboardUsers) {
        return ScoreboardUsersEntity(
            id = this.id,
            restrictionMessage = this.restrictionMessage,
            userRatings = this.userRatings.map { scoreboardUserRating ->
                toEntity(scoreboardUserRating, this.id)
            }
        )
    }

    fun toEntity(scoreboardUserRating: ScoreboardUserRating, scoreboardID: Long): ScoreboardUserRatingEntity = with(scoreboardUserRating) {
        return ScoreboardUserRatingEntity(
            userID = this.user.id,
            scoreboardID = scoreboardID,
            rank = this.rank,
            score = this.score,
            detailsUrl = this.detailsUrl
        ).apply { user = UserDataMapper.map(this@with.user) }
    }

    /**
     * As with the user list, every team rating row receives this scoreboard's id.
     */
    fun toEntity(scoreboardTeams: ScoreboardTeams): ScoreboardTeamsEntity = with(scoreboardTeams) {
        return ScoreboardTeamsEntity(
            id = this.id,
            restrictionMessage = this.restrictionMessage,
            teamRatings = teamRatings.map { scoreboardTeamRating ->
                toEntity(scoreboardTeamRating, this.id)
            }
        )
    }

    /**
     * teamID reuses the team's teamVersionId, so the link column and the attached team entity
     * carry the same value. The team entity is assigned in apply through the ScoreboardTeamModel
     * overload.
     */
    fun toEntity(teamRating: ScoreboardTeamRating, scoreboardId: Long): ScoreboardTeamRatingEntity = with(teamRating) {
        return ScoreboardTeamRatingEntity(
            rank = this.rank,
            score = this.score,
            teamID = this.team.teamVersionId,
            scoreboardID = scoreboardId
        ).apply { team = toEntity(this@with.team) }
    }

    /**
     * Copies every field one to one, with no conversion.
     */
    fun toEntity(teamModel: ScoreboardTeamModel): ScoreboardTeamModelEntity = with(teamModel) {
        return ScoreboardTeamModelEntity(
            teamVersionId = this.teamVersionId,
            name = this.name,
            description = this.description,
            competeIcon = this.competeIcon,
            usersCount = this.usersCount
        )
    }
}
