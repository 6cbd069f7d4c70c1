/*
 * Deletes a compete team, then removes every users_in_compete_teams link row whose team_id matches
 * the team's teamID with a blocking delete-by-query on the same StorIOSQLite. This code removes
 * only link rows, not the user rows. Only the team's DeleteResult is returned.
 */
package com.solviria.eventsthatflow.data.database.storio.compete.team

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.delete.DeleteResult
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.solviria.eventsthatflow.data.entity.CompeteTeamEntity
import com.solviria.eventsthatflow.data.entity.CompeteTeamEntityStorIOSQLiteDeleteResolver

class CompeteTeamEntityDeleteResolver: CompeteTeamEntityStorIOSQLiteDeleteResolver() {

    override fun performDelete(
            storIOSQLite: StorIOSQLite,
            competeTeamEntity: CompeteTeamEntity
    ): DeleteResult {

        // The team is deleted first; the link cleanup that follows runs as a separate statement,
        // and its result is ignored.
        val deleteResult = super.performDelete(storIOSQLite, competeTeamEntity)

        // delete from "users_in_compete_teams"
        storIOSQLite
                .delete()
                .byQuery(
                        DeleteQuery.builder()
                                .table("users_in_compete_teams")
                                .where("users_in_compete_teams.team_id = ?")
                                .whereArgs(competeTeamEntity.teamID)
                                .build()
                )
                .prepare()
                .executeAsBlocking()

        return deleteResult
    }
}
