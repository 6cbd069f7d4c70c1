/*
 * Saves a compete team with its people. After the inherited put, the responsible user (if any) and
 * each member are written through the injected user put resolver. For each member a
 * users_in_compete_teams link row is also put through the relation's own put resolver. Only the
 * team's PutResult is returned.
 */
package com.solviria.eventsthatflow.data.database.storio.compete.team

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.solviria.eventsthatflow.data.entity.CompeteTeamEntity
import com.solviria.eventsthatflow.data.entity.CompeteTeamEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.UserEntity
import com.solviria.eventsthatflow.data.entity.relation.UsersInCompeteTeamsRelation

class CompeteTeamEntityPutResolver(
        val userPutResolver: PutResolver<UserEntity>
): CompeteTeamEntityStorIOSQLitePutResolver() {

    override fun performPut(
            storIOSQLite: StorIOSQLite,
            competeTeamEntity: CompeteTeamEntity
    ): PutResult {

        val putResult = super.performPut(storIOSQLite, competeTeamEntity)

        competeTeamEntity.responsibleUser?.also {
            userPutResolver.performPut(storIOSQLite, it)
        }

        // Every member needs userId and the team needs teamID; !! throws mid-loop, leaving earlier
        // members and links already written. An empty users list writes no links.
        competeTeamEntity.users.forEach { userEntity ->
            userPutResolver.performPut(storIOSQLite, userEntity)

            // Insert relation
            storIOSQLite
                    .put()
                    .contentValues(
                            UsersInCompeteTeamsRelation.create(
                                    userEntity.userId!!,
                                    competeTeamEntity.teamID!!
                            )
                    )
                    .withPutResolver(UsersInCompeteTeamsRelation.putResolver)
                    .prepare()
                    .executeAsBlocking()
        }

        return putResult
    }
}
