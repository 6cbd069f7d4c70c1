/*
 * Serves company users as seminar attendees by reading stored user entities through the local data
 * source and mapping each one with toSeminarDomain. The paged getAttendees pairs a local read with
 * a remote fetch. The remote page is saved locally and then read back, and both wrapped streams go
 * to the strategy. Every other lookup reads the local store alone. The id and query variants
 * ignore their team, seminar and strategy arguments. The booking, calendar, add-user and event
 * calls answer at once with empty or completing streams and touch neither data source.
 */
package com.solviria.eventsthatflow.data.repository.people

import com.solviria.eventsthatflow.data.mapper.users.toEntity
import com.solviria.eventsthatflow.data.mapper.users.toSeminarDomain
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.data.repository.datasource.user.CompanyUserLocalDataSource
import com.solviria.eventsthatflow.data.repository.datasource.user.CompanyUserRemoteDataSource
import com.solviria.eventsthatflow.domain.model.AddUserRequestModel
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.SeminarUserEx
import com.solviria.eventsthatflow.domain.model.User
import com.solviria.eventsthatflow.domain.model.UserCalendarAvailability
import com.solviria.eventsthatflow.domain.model.type.AddUserResultModel
import com.solviria.eventsthatflow.domain.repository.RepositoryResult
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.Type
import com.solviria.eventsthatflow.domain.repository.UserRepository
import com.solviria.eventsthatflow.utils.extention.toObservable

import io.reactivex.Observable

import org.joda.time.DateTime

/**
 * The people of a company (enterprise mode). Users are read from the company's user list, which
 * knows no teams, events, bookings or calendars: those calls find nobody.
 */
class CompanyUserDataRepository(
    private val localDataSource: CompanyUserLocalDataSource,
    private val remoteDataSource: CompanyUserRemoteDataSource
) : UserRepository {

    override fun getAttendees(
        teamId: Long?,
        seminarId: Long,
        pageNumber: Int,
        pageSize: Int,
        query: String,
        strategy: RepositoryStrategy
    ): Observable<RepositoryResult<List<SeminarUser>>> {
        // The same local chain is both the local branch and what the remote branch switches to
        // after saving. A remote success therefore carries what the store returns for this page
        // and query, not the server's raw list. The save flag is pageNumber > 1, so page 1 passes
        // false and page 3 passes true.
        val local = localDataSource.getUsers(pageNumber, pageSize, query).toObservable()
        // Remote pages are stored, then read back, so both sources emit the same shape.
        val remote = remoteDataSource.getUsers(teamId, query, pageNumber, pageSize)
            .map { users -> localDataSource.saveUsers(users.map { it.toEntity() }, pageNumber > 1) }
            .flatMap { local }
        // Each branch maps its list to SeminarUser and uses onErrorReturn to turn its own error
        // into a Fail tagged Local or Remote. A failing source then yields one Fail result and
        // completes, instead of signalling an error.
        return strategy.toObservable<RepositoryResult<List<SeminarUser>>>(
            local
                .map { RepositoryResult(Type.Local, Result.Success(it.map { user -> user.toSeminarDomain() })) }
                .onErrorReturn { RepositoryResult(Type.Local, Result.Fail(it)) },
            remote
                .map { RepositoryResult(Type.Remote, Result.Success(it.map { user -> user.toSeminarDomain() })) }
                .onErrorReturn { RepositoryResult(Type.Remote, Result.Fail(it)) }
        )
    }

    /**
     * Loads everyone as one page: page 1 of size 9000, with an empty query and no team, so a
     * remote fetch saves with the flag false. The paged method does not read the seminarId of 0.
     */
    override fun getAttendees(strategy: RepositoryStrategy): Observable<RepositoryResult<List<SeminarUser>>> =
        getAttendees(null, 0, 1, 9000, "", strategy)

    /**
     * Reads only the local store by id and ignores repositoryStrategy, so every result is tagged
     * Local.
     */
    override fun getAttendees(ids: List<Long>, repositoryStrategy: RepositoryStrategy): Observable<RepositoryResult<List<SeminarUser>>> =
        localDataSource.getUsers(ids).toObservable()
            .map { RepositoryResult(Type.Local, Result.Success(it.map { user -> user.toSeminarDomain() })) }
            .onErrorReturn { RepositoryResult(Type.Local, Result.Fail(it)) }

    /**
     * When no stored user has userId, first() throws inside map, and onErrorReturn turns that into
     * a Local Fail rather than an error.
     */
    override fun getAttendee(userId: Long, seminarId: Long, repositoryStrategy: RepositoryStrategy): Observable<RepositoryResult<SeminarUser>> =
        localDataSource.getUsers(listOf(userId)).toObservable()
            .map<RepositoryResult<SeminarUser>> { RepositoryResult(Type.Local, Result.Success(it.first().toSeminarDomain())) }
            .onErrorReturn { RepositoryResult(Type.Local, Result.Fail(it)) }

    /**
     * Reads page 1 of Int.MAX_VALUE rows from local storage only. Unlike getAttendees, errors
     * reach the subscriber unwrapped.
     */
    override fun getUniqueSeminarUsersFrom(query: String): Observable<List<SeminarUser>> =
        localDataSource.getUsers(1, Int.MAX_VALUE, query).map { it.map { user -> user.toSeminarDomain() } }.toObservable()

    override fun getUniqueSeminarUsersFrom(teams: List<Long>): Observable<List<SeminarUser>> =
        getUniqueSeminarUsersFrom("")

    override fun getUniqueSeminarUsersFrom(teams: List<Long>, query: String): Observable<List<SeminarUser>> =
        getUniqueSeminarUsersFrom(query)

    override fun getBookAttendee(seminarId: Long, page: Int, query: String): Observable<List<SeminarUser>> =
        Observable.just(emptyList())

    override fun getBookARoomHosts(seminarId: Long, roomId: Long?, query: String?, desiredDateTime: DateTime?,
                                   desiredDurationInMin: Int?, page: Int?, pageSize: Int?): Observable<List<SeminarUserEx>> =
        Observable.just(emptyList())

    /**
     * Observable.empty completes without emitting, unlike the calls above that emit one empty
     * list, so a subscriber waiting for a value gets only onComplete. addUser behaves the same
     * way.
     */
    override fun getUserCalendarAvailability(seminarId: Long, fromDate: String, toDate: String, usersIds: List<Long>,
                                             checkFromDate: String?, durationInMinutes: Int?, roomId: Long?,
                                             roomReservationUserId: Long?): Observable<UserCalendarAvailability> =
        Observable.empty()

    override fun addUser(newUser: AddUserRequestModel): Observable<AddUserResultModel> = Observable.empty()

    override fun getGetEventUsers(eventId: Long, strategy: RepositoryStrategy): Observable<Pair<Boolean, List<User>>> =
        Observable.just(Pair(false, emptyList()))

    override fun updateUserConnectedStateWithCurrentUser(userId: Long, connectingStatus: Int) = Unit
}
