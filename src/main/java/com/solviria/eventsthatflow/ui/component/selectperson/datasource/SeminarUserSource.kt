/*
 * Requests attendees from UserRepository under a skipLocal() strategy and maps the first emitted
 * result into UserCheckable entries for the UsersSource contract.
 */
package com.solviria.eventsthatflow.ui.component.selectperson.datasource

import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.UserRepository
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.ui.component.selectperson.model.toUserCheckable
import com.solviria.eventsthatflow.utils.SeminarUtils
import io.reactivex.Single

class SeminarUserSource(
    private val userRepository: UserRepository
) : UsersSource {
    /**
     * The seminar id is read from SeminarUtils.getSeminarId(). Only a Result.Success survives the
     * cast; any other result raises ClassCastException inside map, and the Single fails.
     * firstOrError fails too if the stream ends empty.
     */
    override fun getPersons(
        seminarId: Long, pageNumber: Int, pageSize: Int, query: String
    ): Single<List<UserCheckable>> =
        userRepository.getAttendees(
            null, SeminarUtils.getSeminarId(), pageNumber, pageSize, query, RepositoryStrategy.Builder()
                .skipLocal()
                .build()
        ).map {
            (it.result as Result.Success<List<SeminarUser>>).data
                .map { user -> user.toUserCheckable() }
        }.firstOrError()
}
