/*
 * Saves a seminar team and rewrites its member set. The team row goes first, then the team's rows
 * in user_team_relation are deleted, then each member is upserted with its seminar id, and finally
 * one fresh relation row is inserted per member. After a put, the stored relations for the team
 * match the members list, so an empty list on a team with an id clears all its relations.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.entity.SeminarTeamEntity
import com.solviria.eventsthatflow.data.entity.SeminarTeamEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.SeminarUserEntity
import com.solviria.eventsthatflow.data.entity.SeminarUserTeamRelationEntity
import com.solviria.eventsthatflow.utils.extention.removeUsers

class SeminarTeamEntityPutResolver : SeminarTeamEntityStorIOSQLitePutResolver() {

    override fun performPut(
        storIOSQLite: StorIOSQLite,
        `object`: SeminarTeamEntity
    ): PutResult {
        val result = super.performPut(storIOSQLite, `object`)

        //Save the users to team
        val users = `object`.members.takeIf { it.isNotEmpty() || `object`.teamId != null }
        // An empty member list skips saveUsers only when the team has no id. teamId!!
        // throws if a team with members has no id, so the null branch in saveUsers is not reached
        // from here.
        users?.let { saveUsers(it, `object`.teamId!!, storIOSQLite) }

        return result
    }

    /**
     * Save users and relation with teams
     */
    private fun saveUsers(
        users: List<SeminarUserEntity>,
        teamId: Long?,
        storIOSQLite: StorIOSQLite
    ) {

        // This branch loads every row of seminar_user, drops the given users from that list via
        // removeUsers, and deletes whatever remains, leaving only the given users stored.
        if (teamId == null) {
            //Delete all stored users except the given ones
            val allUsers = storIOSQLite.get()
                .listOfObjects(SeminarUserEntity::class.java)
                .withQuery(
                    Query.builder()
                        .table("seminar_user")
                        .build()
                )
                .prepare()
                .executeAsBlocking()!!.toMutableList()

            allUsers.removeUsers(users)
            // Skips the delete call when all stored users were among the given ones.
            if (allUsers.isNotEmpty()) {
                storIOSQLite.delete()
                    .objects(allUsers)
                    .prepare()
                    .executeAsBlocking()
            }
        }

        //Remove the relations between team and users
        storIOSQLite.delete()
            .byQuery(
                DeleteQuery.builder()
                    .table("user_team_relation")
                    .where("seminar_user_team_relation_team_id=?")
                    .whereArgs(teamId ?: 0L)
                    .build()
            )
            .prepare()
            .executeAsBlocking()

        //Update users
        storIOSQLite.put()
            .objects(users)
            .withPutResolver(object : PutResolver<SeminarUserEntity>() {
                override fun performPut(
                    storIOSQLite: StorIOSQLite,
                    `object`: SeminarUserEntity
                ): PutResult {
                    // A new resolver with includeSeminarId set to true is built for each user, so
                    // the seminar_user_seminar_id column is written too.
                    return SeminarUserPutResolver(true).performPut(storIOSQLite, `object`)
                }
            })
            .useTransaction(true)
            .prepare()
            .executeAsBlocking()

        // Relation rows get a null id and use the team id, or 0 when it is null. Every user must
        // have a userId, or the !! throws before any relation is written.
        storIOSQLite.put()
            .objects(users.map { SeminarUserTeamRelationEntity(id = null, userId = it.userId!!, teamId = teamId ?: 0L)})
            .useTransaction(true)
            .prepare()
            .executeAsBlocking()
    }

}
