/*
 * Declares loading a seminar's attendee teams wrapped in RepositoryResult. By default it uses the
 * shared RepositoryStrategy.default rather than a new strategy instance.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.domain.model.AttendeeTeam
import io.reactivex.Observable

interface CompanyTeamRepository {
    fun loadTeams(
        seminarId: Long,
        strategy: RepositoryStrategy = RepositoryStrategy.default
    ): Observable<RepositoryResult<List<AttendeeTeam>>>
}
