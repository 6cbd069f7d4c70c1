/*
 * Reads and writes scoreboard data in a local SQLite store through StorIO, converting between
 * entities and domain models with ScoreboardEntityMapper. Reads are single queries exposed as Rx
 * Observables, and writes are blocking puts. When a team is given, saveScoreboardUsers writes
 * user-to-team links that getScoreboardUsers later joins on. A team-filtered read therefore finds
 * only ratings whose links were saved earlier. The user and team reads turn any error into an
 * empty Observable, so callers see completion with no value instead of a failure.
 */
package com.solviria.eventsthatflow.data.repository.datasource.compete.leaderboard

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.solviria.eventsthatflow.data.database.contract.ScoreboardUserRatingContract
import com.solviria.eventsthatflow.data.entity.ScoreboardInfoEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardTeamsEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardUserRatingEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardUsersEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardUsersEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.mapper.compete.scoreboard.ScoreboardEntityMapper
import com.solviria.eventsthatflow.data.entity.relation.ScoreboardUsersInTeamsRelation
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardInfo
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardTeams
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardUsers
import io.reactivex.Observable
import io.reactivex.rxkotlin.Singles

class ScoreboardLocalDataSource(
    private val storIO: StorIOSQLite
) : ScoreboardDataSource {

    /**
     * Reads every row of scoreboard_info in one query and maps each row to a domain model. It
     * drops the rows the mapper returns as null and emits the rest as one list.
     */
    override fun getScoreboardsInfo(seminarId: Long): Observable<List<ScoreboardInfo>> =
        storIO.get()
            .listOfObjects(ScoreboardInfoEntity::class.java)
            .withQuery(Query.builder()
                .table("scoreboard_info")
                .build())
            .prepare()
            .asRxSingle()
            .map { list -> list.map(ScoreboardEntityMapper::toDomain) }
            .toObservable()
            .map { list -> list.filterNotNull() }

    override fun getScoreboardUsers(
        seminarId: Long,
        scoreboardId: Long,
        teamId: Long?
    ): Observable<ScoreboardUsers> {
        // Selects the users row for this scoreboard. Both branches below start from this query.
        val query = Query.builder()
            .table("scoreboard_users")
            .where("users_scoreboard_id = ?")
            .whereArgs(scoreboardId)
            .build()
        val scoreboardUsersEntityResolver = storIO.get()
            .`object`(ScoreboardUsersEntity::class.java)
            .withQuery(query)
        // Without a team, the entity is returned as stored. With a team, a separate get resolver
        // is used, and the entity's userRatings are replaced by the team-filtered ratings from the
        // raw query.
        val scoreboardUsersEntity =
            if (teamId == null) {
                scoreboardUsersEntityResolver
                    .prepare()
                    .asRxSingle()
                    .map { it.get() }
            } else {
                val scoreboardUsersEntityWithRelation = scoreboardUsersEntityResolver
                    .withGetResolver(ScoreboardUsersEntityStorIOSQLiteGetResolver())
                    .prepare()
                    .asRxSingle()
                    .map { it.get() }

                // Ratings of the given team's users on this scoreboard
                val listScoreboardUserRating =
                    "SELECT scoreboard_user_rating.* FROM " +
                            "scoreboard_user_rating," +
                            " scoreboard_users_in_teams WHERE " +
                            "${ScoreboardUserRatingContract.fullColumnName("user_id")} = " +
                            "${ScoreboardUsersInTeamsRelation.fullColumnName("user_id")} AND " +
                            "user_scoreboard_id = ? AND " +
                            "team_id = ?"

                // Binds scoreboardId and teamId to the two placeholders in that order. The join
                // keeps only ratings whose user_id is linked to teamId in
                // scoreboard_users_in_teams. For example, with scoreboardId 5 and teamId 2, it
                // returns ratings on scoreboard 5 from users linked to team 2.
                val scoreboardUserRatingEntityResolver =
                    storIO.get()
                        .listOfObjects(ScoreboardUserRatingEntity::class.java)
                        .withQuery(
                            RawQuery.builder()
                                .query(listScoreboardUserRating)
                                .args(scoreboardId, teamId)
                                .build()
                        )
                        .prepare()
                        .asRxSingle()

                // Waits for both queries, then overwrites userRatings with the filtered list. Any
                // ratings that came with the entity itself are discarded.
                Singles.zip(
                    scoreboardUsersEntityWithRelation,
                    scoreboardUserRatingEntityResolver
                ) { scoreboardUsersEntity, scoreboardUserRatingEntityList ->
                    scoreboardUsersEntity.userRatings = scoreboardUserRatingEntityList
                    scoreboardUsersEntity
                }
            }

        // An error from either branch, including a failed lookup in it.get(), becomes an empty
        // Observable. Subscribers then get completion without a value.
        return scoreboardUsersEntity
            .toObservable()
            .onErrorResumeNext(Observable.empty())
            .map(ScoreboardEntityMapper::toDomain)
    }

    /**
     * Loads the scoreboard_teams row for scoreboardId and maps it to the domain model. Any error
     * completes empty instead of failing.
     */
    override fun getScoreboardTeams(
        seminarId: Long,
        scoreboardId: Long,
        teamId: Long?
    ): Observable<ScoreboardTeams> = storIO.get()
        .`object`(ScoreboardTeamsEntity::class.java)
        .withQuery(
            Query.builder()
                .table("scoreboard_teams")
                .where("teams_scoreboard_id = ?")
                .whereArgs(scoreboardId)
                .build()
        )
        .prepare()
        .asRxSingle()
        .map { ScoreboardEntityMapper.toDomain(it.get()) }
        .toObservable()
        .onErrorResumeNext(Observable.empty())
        .map { it }

    /**
     * Maps all items to entities and writes them in one put. The calling thread blocks until the
     * write finishes.
     */
    fun saveScoreboardInfo(scoreboardsInfo: List<ScoreboardInfo>) {
        storIO.put()
            .objects(scoreboardsInfo.map(ScoreboardEntityMapper::toEntity))
            .prepare()
            .executeAsBlocking()
    }

    /**
     * When teamId is given, first writes a user-to-team link for each rating that has a non-null
     * userID, with one blocking put per user. These links are what the team-filtered read in
     * getScoreboardUsers joins on.
     */
    fun saveScoreboardUsers(scoreboardUsers: ScoreboardUsers, teamId: Long? = null) {
        val entity = ScoreboardEntityMapper.toEntity(scoreboardUsers)
        if (teamId != null) {
            entity.userRatings
                .mapNotNull(ScoreboardUserRatingEntity::userID)
                .forEach { userId ->
                    storIO.put()
                        .contentValues(ScoreboardUsersInTeamsRelation.create(userId, teamId))
                        .withPutResolver(ScoreboardUsersInTeamsRelation.putResolver)
                        .prepare()
                        .executeAsBlocking()
                }
        }
        // The users entity is stored whether or not a team was given, after any links have been
        // written.
        storIO.put()
            .`object`(entity)
            .prepare()
            .executeAsBlocking()
    }

    /**
     * Maps the teams model to an entity and stores it with a blocking put.
     */
    fun saveScoreboardTeams(scoreboardTeams: ScoreboardTeams) {
        storIO.put()
            .`object`(ScoreboardEntityMapper.toEntity(scoreboardTeams))
            .prepare()
            .executeAsBlocking()
    }

}
