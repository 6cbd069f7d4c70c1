/*
 * Adapts the repository's book-attendee stream to UsersSource, mapping each seminar user to a
 * UserCheckable and finishing with the first list emitted.
 */
package com.solviria.eventsthatflow.ui.component.selectperson.datasource

import com.solviria.eventsthatflow.domain.repository.UserRepository
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.ui.component.selectperson.model.toUserCheckable
import com.solviria.eventsthatflow.utils.SeminarUtils
import io.reactivex.Single

class BookAttendeeUserSource(
    private val userRepository: UserRepository
) : UsersSource {
    override fun getPersons(
        seminarId: Long,
        pageNumber: Int,
        pageSize: Int,
        query: String
    ): Single<List<UserCheckable>> {
        // The seminar id comes from SeminarUtils.getSeminarId(). If the repository returns null,
        // !! throws NullPointerException, and firstOrError errors on an empty stream.
        return userRepository.getBookAttendee(
            SeminarUtils.getSeminarId(), pageNumber, query
        )!!.distinctUntilChanged()
            .map { list -> list.map { seminarUser -> seminarUser.toUserCheckable() } }
            .firstOrError()
    }
}
