/*
 * Serves seminar attendees, room-booking hosts and event users to the domain layer. Most reads
 * pair a local-store query with a remote fetch, and the remote fetch saves its result locally
 * before the local query runs again. Each branch is mapped into a RepositoryResult tagged Local or
 * Remote, and errors become Result.Fail items. The RepositoryStrategy passed in decides how the
 * two branches are combined. Adding a user, booking lookups and calendar availability go only to
 * the remote source, and the unique-user searches only to the local one; both map API or entity
 * models straight to domain types.
 */
package com.solviria.eventsthatflow.data.repository.people

import com.google.gson.Gson
import com.solviria.eventsthatflow.data.api.mapper.SeminarUserExApiMapper
import com.solviria.eventsthatflow.data.api.mapper.UserCalendarAvailabilityApiMapper
import com.solviria.eventsthatflow.data.api.model.AddUserApiResult
import com.solviria.eventsthatflow.data.mapper.users.toApiModel
import com.solviria.eventsthatflow.data.mapper.users.toDomain
import com.solviria.eventsthatflow.data.mapper.users.toEntity
import com.solviria.eventsthatflow.data.mapper.users.toScheduleUserEntity
import com.solviria.eventsthatflow.data.mapper.users.toSeminarUserDomain
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.data.repository.datasource.user.SeminarUserLocalDataSource
import com.solviria.eventsthatflow.data.repository.datasource.user.SeminarUserRemoteDataSource
import com.solviria.eventsthatflow.data.util.DateParameter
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
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.toObservable

import io.reactivex.Observable

import org.joda.time.DateTime

/**
 * The Gson instance is used only by getAttendee, where it is handed to the mapper that builds a
 * domain user from the full local record.
 */
class SeminarUserDataRepository(
    private val localDataSource: SeminarUserLocalDataSource,
    private val remoteDataSource: SeminarUserRemoteDataSource,
    private val gson: Gson
) : UserRepository {

    override fun getAttendees(
        teamId: Long?,
        seminarId: Long,
        pageNumber: Int,
        pageSize: Int,
        query: String,
        strategy: RepositoryStrategy
    ): Observable<RepositoryResult<List<SeminarUser>>> {

        // This Observable is used twice, as the local branch and as the tail of the remote chain,
        // so the local query runs once for each subscription.
        val local = localDataSource.getSeminarUsers(teamId, pageNumber, pageSize, query)
            .doOnSuccess {

            }
            .toObservable()

        // The Remote result is built from what the local query returns after the save, not from
        // the raw API list.
        val remote = remoteDataSource.getSeminarUsers(teamId, seminarId, pageNumber, pageSize, query)
            .map {
                // The append flag is pageNumber > 1, so page 1 passes false and page 2 or later
                // passes true. The value returned by saveUsers is dropped by the following
                // flatMapObservable.
                localDataSource.saveUsers(it.map { it.toEntity() }, teamId, pageNumber > 1)
            }
            .flatMapObservable { local }
            .doOnError { L.e(it, "Something went wrong during get remote seminar users for team=$teamId") }

        // Because each branch ends in onErrorReturn, a failure on either side arrives as a Fail
        // item and never ends the combined stream with an error.
        return strategy.toObservable<RepositoryResult<List<SeminarUser>>>(
            local
                .map { RepositoryResult(Type.Local, Result.Success(it.map { it.toDomain() })) }
                .onErrorReturn { RepositoryResult(Type.Local, Result.Fail(it)) },

            remote
                .map { RepositoryResult(Type.Remote, Result.Success(it.map { it.toDomain() })) }
                .onErrorReturn { RepositoryResult(Type.Remote, Result.Fail(it)) }
        )
    }

    /**
     * Fetches all teams (teamId null) of the current seminar as a single page: page 1, page size
     * 9000, empty query.
     */
    override fun getAttendees(strategy: RepositoryStrategy): Observable<RepositoryResult<List<SeminarUser>>> {
        return getAttendees(null, SeminarUtils.getSeminarId(), 1, 9000, "", strategy)
    }

    override fun getAttendee(userId: Long, seminarId: Long, repositoryStrategy: RepositoryStrategy): Observable<RepositoryResult<SeminarUser>> {

        val local = localDataSource.getSeminarUserFull(userId)
            .toObservable()
            .doOnNext {  }
            .doOnError {  }

        // saveUser runs for each emitted remote user before the full local record is read again,
        // so the Remote result reflects the stored copy.
        val remote = remoteDataSource.getSeminarUser(userId, seminarId)
            .doOnError {  }
            .doOnNext { localDataSource.saveUser(it) }
            .flatMap { local }

        return repositoryStrategy.toObservable(

            local
                .map { RepositoryResult(Type.Local, Result.Success(it.toDomain(gson))) }
                .onErrorReturn { RepositoryResult(Type.Local, Result.Fail(it)) },

            remote
                .map { RepositoryResult(Type.Remote, Result.Success(it.toDomain(gson))) }
                .onErrorReturn { RepositoryResult(Type.Remote, Result.Fail(it)) })
    }

    /**
     * Fetches users by id for the seminar from SeminarUtils and saves the API models as they are.
     * The Remote branch then reads them back through the same local lookup by ids.
     */
    override fun getAttendees(
        ids: List<Long>,
        repositoryStrategy: RepositoryStrategy
    ): Observable<RepositoryResult<List<SeminarUser>>> {

        val local = localDataSource.getSeminarUsers(ids)
            .doOnSuccess {

            }
            .doOnError {  }

        val remote = remoteDataSource.getUsers(SeminarUtils.getSeminarId(), ids)
            .doOnSuccess { localDataSource.saveUsers(it) }
            .flatMap { local }

        return repositoryStrategy.toObservable<RepositoryResult<List<SeminarUser>>>(

            local
                .map { RepositoryResult(Type.Local, Result.Success(it.map { it.toDomain() })) }
                .onErrorReturn { RepositoryResult(Type.Local, Result.Fail(it)) },

            remote
                .map { RepositoryResult(Type.Remote, Result.Success(it.map { it.toDomain() })) }
                .onErrorReturn { RepositoryResult(Type.Remote, Result.Fail(it)) })
    }

    /**
     * Goes only to the remote source. The new user is not written to the local store here.
     */
    override fun addUser(newUser: AddUserRequestModel): Observable<AddUserResultModel> {
        val addUserRequest = newUser.toApiModel()
        return remoteDataSource.addUser(addUserRequest).map(AddUserApiResult::toDomain).toObservable()
    }

    /**
     * These three overloads query only the local store and take no strategy. Their results are
     * mapped to domain models unchanged.
     */
    override fun getUniqueSeminarUsersFrom(teams: List<Long>): Observable<List<SeminarUser>> {
        return localDataSource.getUniqueSeminarUsersFrom(teams)
            .map { it.map { it.toDomain() } }
    }

    override fun getUniqueSeminarUsersFrom(teams: List<Long>, query: String): Observable<List<SeminarUser>> {
        return localDataSource.getUniqueSeminarUsersFrom(teams, query)
            .map { it.map { it.toDomain() } }
    }

    override fun getUniqueSeminarUsersFrom(query: String): Observable<List<SeminarUser>> {
        return localDataSource.getUniqueSeminarUsersFrom(query)
            .map { it.map { it.toDomain() } }
    }

    override fun updateUserConnectedStateWithCurrentUser(userId: Long, connectingStatus: Int) {
        localDataSource.updateUserConnectedStateWithCurrentUser(userId, connectingStatus)
    }

    /**
     * Entries whose user is null are dropped. The rest are sorted by fullName in ascending order.
     */
    override fun getBookAttendee(seminarId: Long, page: Int, query: String): Observable<List<SeminarUser>> {
        return remoteDataSource.getBookAttendee(seminarId, page, query)
                .map { it.mapNotNull { it.user?.toSeminarUserDomain() }
                        .sortedBy { it.fullName } }
    }

    override fun getUserCalendarAvailability(seminarId: Long,
                                             fromDate: String,
                                             toDate: String,
                                             usersIds: List<Long>,
                                             checkFromDate: String?,
                                             durationInMinutes: Int?,
                                             roomId: Long?,
                                             roomReservationUserId: Long?): Observable<UserCalendarAvailability>{
        // A null checkFromDate is sent as an empty string. The other nullable filters are passed
        // on as null.
        return remoteDataSource.getUserCalendarAvailability(seminarId, fromDate, toDate, usersIds, checkFromDate ?: "", durationInMinutes, roomId, roomReservationUserId)
                .map { UserCalendarAvailabilityApiMapper.map(it) }
    }

    override fun getBookARoomHosts(
            seminarId: Long,
            roomId: Long?,
            query: String?,
            desiredDateTime: DateTime?,
            desiredDurationInMin: Int?,
            page: Int?,
            pageSize: Int?): Observable<List<SeminarUserEx>> {
        // A null desiredDateTime stays null. Otherwise it is converted to a java.util.Date and
        // formatted through DateParameter.toString.
        val desiredDateTimeStr = desiredDateTime?.let { DateParameter(desiredDateTime.toDate()).toString()}
        // A null query is sent as an empty string. Models without a user are dropped before
        // mapping, and the final list is a mutable copy.
        return remoteDataSource.getBookARoomHosts(seminarId,roomId, query ?: "", desiredDateTimeStr, desiredDurationInMin, page, pageSize)
                .map { SeminarUserExApiMapper.map(it.mapNotNull { model -> model.user }) }
                .map{ it.toMutableList() }
    }

    /**
     * The Boolean in each pair is true for local hits, and for remote hits it comes from
     * displayUsers.
     */
    override fun getGetEventUsers(eventId: Long,
                                  strategy: RepositoryStrategy): Observable<Pair<Boolean, List<User>>> {

        return strategy.toObservable<Pair<Boolean, List<User>>>(
            localDataSource.getEventUsers(eventId)
                .doOnNext { }
                .filter { it.isNotEmpty() }
                .map {
                    Pair(true, it.map { it.toDomain() })
                }
                .take(1),

            remoteDataSource.getEventUsers(eventId)
                .map {
                    // When users is null, nothing is saved and the result is (false, empty list).
                    // When users is a non-null empty list, an empty list is saved and displayUsers
                    // still decides the flag, which defaults to false when null.
                    val users = it.users?.map { it.toScheduleUserEntity(eventId) }
                    if (users != null){
                        // Users are converted to schedule entities keyed by eventId and saved, and
                        // the domain list is built from those same entities.
                        localDataSource.saveEventUsers(users)
                        Pair(it.displayUsers ?: false, users.map { it.toDomain() })
                    }
                    else Pair(false, listOf())
                }
                .doOnError { L.e(it); L.e("Something went wrong during get remote event users for event=$eventId") }
                .toObservable()
                .onErrorResumeNext(Observable.empty())
        ).defaultIfEmpty(Pair(false, listOf()))
    }
}
