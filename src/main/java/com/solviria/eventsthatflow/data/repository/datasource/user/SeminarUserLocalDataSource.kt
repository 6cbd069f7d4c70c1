/*
 * Caches seminar users in SQLite through StorIO and reads them back by team, name, id or owner.
 * Plain users live in USER and are joined to teams through TEAM_RELATION rows and to an owner's
 * connections through CONNECTION rows; extended profiles live in USER_EX. List reads built by
 * rawUsers observe USER and emit again after each write that notifies that table, while single
 * lookups and extended-profile reads emit once. Writes that replace a team's or an owner's links
 * run in a transaction, so the delete and the reinserts commit together.
 */
package com.solviria.eventsthatflow.data.repository.datasource.user

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResults
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.solviria.eventsthatflow.data.database.contract.ScheduleUserContract
import com.solviria.eventsthatflow.data.database.contract.SeminarUserConnectionContract
import com.solviria.eventsthatflow.data.database.contract.SeminarUserContract
import com.solviria.eventsthatflow.data.database.contract.SeminarUserTeamRelationContract
import com.solviria.eventsthatflow.data.entity.ScheduleUserEntity
import com.solviria.eventsthatflow.data.entity.SeminarUserEntity
import com.solviria.eventsthatflow.data.entity.SeminarUserExEntity

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Seminar users kept in the local database: the attendee pages of each team, full profiles,
 * the users of an event and a user's connections.
 */
class SeminarUserLocalDataSource(private val storIOSQLite: StorIOSQLite) {

    /**
     * Builds the SQL piece by piece, adding args in placeholder order: team id, name pattern,
     * LIMIT, OFFSET. For example, teamId 7, query "an", page 2 and pageSize 25 bind 7, %an%, 25,
     * 25. firstOrError takes the first emission of the observing query and then ends the
     * subscription.
     */
    fun getSeminarUsers(teamId: Long?, page: Int, pageSize: Int, query: String): Single<List<SeminarUserEntity>> {
        val sql = StringBuilder("SELECT $USER.* FROM $USER")
        val args = mutableListOf<Any>()
        if (teamId != null) {
            sql.append(" JOIN $TEAM_RELATION ON ${SeminarUserTeamRelationContract.Column.USER_ID} = ${SeminarUserContract.Column.USER_ID}")
            sql.append(" WHERE ${SeminarUserTeamRelationContract.Column.TEAM_ID} = ?")
            args += teamId
        } else {
            // WHERE 1 is always true and gives the optional name filter a clause to follow with
            // AND.
            sql.append(" WHERE 1")
        }
        if (query.isNotEmpty()) {
            sql.append(" AND ${SeminarUserContract.Column.FULL_NAME} LIKE ?")
            args += "%$query%"
        }
        sql.append(" ORDER BY ${SeminarUserContract.Column.FULL_NAME} LIMIT ? OFFSET ?")
        args += pageSize
        args += (page - 1).coerceAtLeast(0) * pageSize
        return rawUsers(sql.toString(), args).firstOrError()
    }

    /**
     * Saves a page of users. The first page of a team replaces the team's list; later pages are
     * added to it.
     */
    fun saveUsers(users: List<SeminarUserEntity>, teamId: Long?, append: Boolean) {
        // With a null teamId only the users are put: no relation rows are deleted or added, so
        // nothing ties the page to a team.
        storIOSQLite.lowLevel().beginTransaction()
        try {
            // Appending skips the delete, so the team's links from earlier pages stay.
            if (teamId != null && !append) {
                storIOSQLite.delete()
                    .byQuery(DeleteQuery.builder().table(TEAM_RELATION)
                        .where("${SeminarUserTeamRelationContract.Column.TEAM_ID} = ?").whereArgs(teamId).build())
                    .prepare().executeAsBlocking()
            }
            storIOSQLite.put().objects(users).prepare().executeAsBlocking()
            if (teamId != null) {
                // One link row is inserted per user with the team id, inside the same transaction,
                // so a failed insert also rolls back the users put and the team's link delete.
                users.forEach { user ->
                    storIOSQLite.lowLevel().executeSQL(RawQuery.builder()
                        .query("INSERT INTO $TEAM_RELATION (${SeminarUserTeamRelationContract.Column.USER_ID}, ${SeminarUserTeamRelationContract.Column.TEAM_ID}) VALUES (?, ?)")
                        .args(user.userId, teamId)
                        .build())
                }
            }
            storIOSQLite.lowLevel().setTransactionSuccessful()
        } finally {
            storIOSQLite.lowLevel().endTransaction()
        }
    }

    /**
     * No transaction and no relation rows. It returns StorIO's put results so the caller can see
     * what was inserted or updated.
     */
    fun saveUsers(users: List<SeminarUserEntity>): PutResults<SeminarUserEntity> =
        storIOSQLite.put().objects(users).prepare().executeAsBlocking()

    fun saveUser(user: SeminarUserEntity) {
        storIOSQLite.put().`object`(user).prepare().executeAsBlocking()
    }

    fun saveUser(user: SeminarUserExEntity) {
        storIOSQLite.put().`object`(user).prepare().executeAsBlocking()
    }

    /**
     * firstOrError takes the first result of the observing query; an empty ids list gives IN ()
     * and an empty list.
     */
    fun getSeminarUsers(ids: List<Long>): Single<List<SeminarUserEntity>> =
        rawUsers("SELECT * FROM $USER WHERE ${SeminarUserContract.Column.USER_ID} IN (${placeholders(ids)})", ids)
            .firstOrError()

    fun getSeminarUser(userId: Long): Single<SeminarUserEntity> = user(userId)

    /**
     * Uses the same private lookup as getSeminarUser, so both return the same stored row.
     */
    fun getSeminarUserFull(userId: Long): Single<SeminarUserEntity> = user(userId)

    /**
     * asRxMaybe completes empty when no row has that id, and toSingle turns that into a
     * NoSuchElementException error rather than emitting null.
     */
    fun getSeminarExUserFull(userId: Long): Single<SeminarUserExEntity> =
        storIOSQLite.get().`object`(SeminarUserExEntity::class.java)
            .withQuery(Query.builder().table(USER_EX).where("$USER_EX_ID = ?").whereArgs(userId).build())
            .prepare().asRxMaybe().toSingle()

    fun getUser(userId: Long): Observable<SeminarUserExEntity> = getSeminarExUserFull(userId).toObservable()

    /**
     * Emits the argument itself once the put completes, not a row read back from the table.
     */
    fun saveExUser(user: SeminarUserExEntity): Observable<SeminarUserExEntity> =
        storIOSQLite.put().`object`(user).prepare().asRxSingle().map { user }.toObservable()

    fun saveExUsers(users: List<SeminarUserExEntity>): Single<List<SeminarUserExEntity>> =
        storIOSQLite.put().objects(users).prepare().asRxSingle().map { users }

    /**
     * Unlike rawUsers, this raw query observes no tables and emits once; an empty ids list gives
     * IN () and an empty list.
     */
    fun getExUsers(ids: List<Long>): Single<List<SeminarUserExEntity>> =
        storIOSQLite.get().listOfObjects(SeminarUserExEntity::class.java)
            .withQuery(RawQuery.builder()
                .query("SELECT * FROM $USER_EX WHERE $USER_EX_ID IN (${placeholders(ids)})")
                .args(*ids.toTypedArray()).build())
            .prepare().asRxSingle()

    /**
     * The empty query becomes %%, so every user linked to the listed teams who has a non-null name
     * is returned.
     */
    fun getUniqueSeminarUsersFrom(teams: List<Long>): Observable<List<SeminarUserEntity>> =
        getUniqueSeminarUsersFrom(teams, "")

    /**
     * Args follow placeholder order: all team ids first, then the name pattern, so teams [3, 5]
     * with query "jo" bind 3, 5, %jo%. DISTINCT collapses a user linked to several of the listed
     * teams into one row.
     */
    fun getUniqueSeminarUsersFrom(teams: List<Long>, query: String): Observable<List<SeminarUserEntity>> {
        val args = mutableListOf<Any>()
        args.addAll(teams)
        args += "%$query%"
        return rawUsers("SELECT DISTINCT $USER.* FROM $USER JOIN $TEAM_RELATION ON " +
                "${SeminarUserTeamRelationContract.Column.USER_ID} = ${SeminarUserContract.Column.USER_ID} " +
                "WHERE ${SeminarUserTeamRelationContract.Column.TEAM_ID} IN (${placeholders(teams)}) " +
                "AND ${SeminarUserContract.Column.FULL_NAME} LIKE ? ORDER BY ${SeminarUserContract.Column.FULL_NAME}", args)
    }

    /**
     * Searches all stored users regardless of team and re-emits whenever USER changes.
     */
    fun getUniqueSeminarUsersFrom(query: String): Observable<List<SeminarUserEntity>> =
        rawUsers("SELECT * FROM $USER WHERE ${SeminarUserContract.Column.FULL_NAME} LIKE ? " +
                "ORDER BY ${SeminarUserContract.Column.FULL_NAME}", listOf("%$query%"))

    /**
     * affectsTables(USER) makes StorIO notify observers of USER about this raw UPDATE, so open
     * rawUsers lists re-query and show the new state.
     */
    fun updateUserConnectedStateWithCurrentUser(userId: Long, connectingStatus: Int) {
        storIOSQLite.lowLevel().executeSQL(RawQuery.builder()
            .query("UPDATE $USER SET ${SeminarUserContract.Column.CONNECTED_STATE_WITH_CURRENT_USER} = ? " +
                    "WHERE ${SeminarUserContract.Column.USER_ID} = ?")
            .args(connectingStatus, userId)
            .affectsTables(USER)
            .build())
    }

    fun getEventUsers(eventId: Long): Observable<List<ScheduleUserEntity>> =
        storIOSQLite.get().listOfObjects(ScheduleUserEntity::class.java)
            .withQuery(Query.builder().table(ScheduleUserContract.Request.TABLE_NAME)
                .where("${ScheduleUserContract.Column.EVENT_ID} = ?").whereArgs(eventId).build())
            .prepare().asRxSingle().toObservable()

    /**
     * Puts without deleting, so stored rows for the event that are missing from users remain.
     */
    fun saveEventUsers(users: List<ScheduleUserEntity>) {
        storIOSQLite.put().objects(users).prepare().executeAsBlocking()
    }

    /**
     * A null userId is read as owner 0, the same key saveConnections writes under, so reads and
     * saves with a null owner meet. LIMIT caps the rows, and there is no ORDER BY.
     */
    fun getConnectedUsers(userId: Long?, limit: Int): Observable<List<SeminarUserExEntity>> =
        storIOSQLite.get().listOfObjects(SeminarUserExEntity::class.java)
            .withQuery(RawQuery.builder()
                .query("SELECT $USER_EX.* FROM $USER_EX JOIN $CONNECTION ON " +
                        "${SeminarUserConnectionContract.Column.CONNECTED_USER_ID} = $USER_EX_ID " +
                        "WHERE ${SeminarUserConnectionContract.Column.USER_ID} = ? LIMIT ?")
                .args(userId ?: 0L, limit)
                .build())
            .prepare().asRxSingle().toObservable()

    /** Replaces the stored connections of the user with the given list. */
    fun saveConnections(userId: Long?, users: List<SeminarUserExEntity>) {
        val owner = userId ?: 0L
        storIOSQLite.lowLevel().beginTransaction()
        try {
            // Deletes only this owner's link rows; the stored profiles of former connections
            // remain.
            storIOSQLite.delete()
                .byQuery(DeleteQuery.builder().table(CONNECTION)
                    .where("${SeminarUserConnectionContract.Column.USER_ID} = ?").whereArgs(owner).build())
                .prepare().executeAsBlocking()
            // Profiles are put before the links, both inside the transaction, so a failed insert
            // undoes both the put and the delete.
            storIOSQLite.put().objects(users).prepare().executeAsBlocking()
            users.forEach { user ->
                storIOSQLite.lowLevel().executeSQL(RawQuery.builder()
                    .query("INSERT INTO $CONNECTION (${SeminarUserConnectionContract.Column.USER_ID}, ${SeminarUserConnectionContract.Column.CONNECTED_USER_ID}) VALUES (?, ?)")
                    .args(owner, user.userId)
                    .build())
            }
            storIOSQLite.lowLevel().setTransactionSuccessful()
        } finally {
            storIOSQLite.lowLevel().endTransaction()
        }
    }

    /**
     * Matches on USER_ID only; a missing row errors with NoSuchElementException through toSingle.
     */
    private fun user(userId: Long): Single<SeminarUserEntity> =
        storIOSQLite.get().`object`(SeminarUserEntity::class.java)
            .withQuery(Query.builder().table(USER).where("${SeminarUserContract.Column.USER_ID} = ?").whereArgs(userId).build())
            .prepare().asRxMaybe().toSingle()

    /**
     * observesTables(USER) together with asRxFlowable makes the list re-query and re-emit after
     * each notified change to USER, keeping only the latest result under backpressure. Callers
     * that want a single value take the first emission.
     */
    private fun rawUsers(sql: String, args: List<Any>): Observable<List<SeminarUserEntity>> =
        storIOSQLite.get().listOfObjects(SeminarUserEntity::class.java)
            .withQuery(RawQuery.builder().query(sql).args(*args.toTypedArray()).observesTables(USER).build())
            .prepare().asRxFlowable(BackpressureStrategy.LATEST).toObservable()

    /**
     * Three items give ?,?,? and an empty list gives an empty string.
     */
    private fun placeholders(items: List<*>) = items.joinToString(",") { "?" }

    companion object {
        private const val USER = SeminarUserContract.Request.TABLE_NAME
        /**
         * Literal names that must match the table and id column SeminarUserExEntity is stored
         * under, because the raw queries here use them directly.
         */
        private const val USER_EX = "seminar_user_ex"
        private const val USER_EX_ID = "seminar_user_ex_id"
        private const val TEAM_RELATION = SeminarUserTeamRelationContract.Request.TABLE_NAME
        private const val CONNECTION = SeminarUserConnectionContract.Request.TABLE_NAME
    }
}
