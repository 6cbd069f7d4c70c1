/*
 * Declares user lookups for a seminar: attendees by id, by team and query with paging, unique
 * users across teams or a query, booking attendees and room hosts, calendar availability, adding
 * users and event users. Most attendee reads take a RepositoryStrategy that defaults to
 * RepositoryStrategy.default and wrap their results in RepositoryResult. The search and booking
 * helpers return plain lists instead.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.domain.model.AddUserRequestModel
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.SeminarUserEx
import com.solviria.eventsthatflow.domain.model.User
import com.solviria.eventsthatflow.domain.model.UserCalendarAvailability
import com.solviria.eventsthatflow.domain.model.type.AddUserResultModel

import io.reactivex.Observable

import org.joda.time.DateTime

interface UserRepository {
    /**
     * getAttendees has three overloads. A call with no arguments can only match the strategy-only
     * one, since the others require ids, or seminarId, pageNumber, pageSize and query.
     */
    fun getAttendees(ids: List<Long>, repositoryStrategy: RepositoryStrategy = RepositoryStrategy.default): Observable<RepositoryResult<List<SeminarUser>>>
    fun getAttendee(userId: Long, seminarId: Long, repositoryStrategy: RepositoryStrategy = RepositoryStrategy.default): Observable<RepositoryResult<SeminarUser>>
    fun getAttendees(strategy: RepositoryStrategy = RepositoryStrategy.default): Observable<RepositoryResult<List<SeminarUser>>>
    /**
     * Paging is by pageNumber and pageSize. teamId may be null, while seminarId may not.
     */
    fun getAttendees(teamId: Long?,
                     seminarId: Long,
                     pageNumber: Int,
                     pageSize: Int,
                     query: String,
                     strategy: RepositoryStrategy = RepositoryStrategy.default): Observable<RepositoryResult<List<SeminarUser>>>
    /**
     * The three getUniqueSeminarUsersFrom overloads differ only by argument shape: a query, team
     * ids, or both.
     */
    fun getUniqueSeminarUsersFrom(query: String): Observable<List<SeminarUser>>
    fun getUniqueSeminarUsersFrom(teams: List<Long>): Observable<List<SeminarUser>>
    fun getUniqueSeminarUsersFrom(teams: List<Long>, query: String): Observable<List<SeminarUser>>

    fun getBookAttendee(seminarId: Long, page: Int, query: String): Observable<List<SeminarUser>>
    /**
     * Every parameter after seminarId is nullable, so callers can leave the room, query, desired
     * time, duration and paging unset.
     */
    fun getBookARoomHosts(seminarId: Long,
                          roomId: Long?,
                          query: String?,
                          desiredDateTime: DateTime?,
                          desiredDurationInMin: Int?,
                          page: Int?,
                          pageSize: Int?): Observable<List<SeminarUserEx>>

    /**
     * fromDate, toDate and checkFromDate are Strings, not DateTime as in getBookARoomHosts, so
     * callers format them before the call.
     */
    fun getUserCalendarAvailability(
            seminarId: Long,
            fromDate: String,
            toDate: String,
            usersIds: List<Long>,
            checkFromDate: String?,
            durationInMinutes: Int?,
            roomId: Long?,
            roomReservationUserId: Long?): Observable<UserCalendarAvailability>

    fun addUser(newUser: AddUserRequestModel): Observable<AddUserResultModel>
    /**
     * The Pair carries a Boolean alongside the users. Unlike the other reads, strategy has no
     * default here.
     */
    fun getGetEventUsers(eventId: Long, strategy: RepositoryStrategy): Observable<Pair<Boolean, List<User>>>
    /**
     * Unlike the rest of the interface, this returns no stream, so callers get no completion value
     * or stream error from it.
     */
    fun updateUserConnectedStateWithCurrentUser(userId: Long, connectingStatus: Int)
}
