/*
 * Adapts the seminar and users API services to the forms the user repositories consume. Most calls
 * unwrap returnValue with !!. Some also map to entities with the injected gson, or drop entries
 * whose nested user is null. Calls keep the service's Single or Observable type, except two that
 * convert a Single to an Observable. Empty strings and nulls fill the service filters these
 * methods don't expose.
 */
package com.solviria.eventsthatflow.data.repository.datasource.user

import com.google.gson.Gson
import com.solviria.eventsthatflow.data.api.model.AddUserApiModel
import com.solviria.eventsthatflow.data.api.model.AddUserApiResult
import com.solviria.eventsthatflow.data.api.model.EventUsersModelApi
import com.solviria.eventsthatflow.data.api.model.SeminarUserBusyExModel
import com.solviria.eventsthatflow.data.api.model.SeminarUserExModelApi
import com.solviria.eventsthatflow.data.api.model.UserCalendarAvailabilityResultModel
import com.solviria.eventsthatflow.data.api.model.UserModelApi
import com.solviria.eventsthatflow.data.api.request.PagingArgs
import com.solviria.eventsthatflow.data.api.response.SeminarUserJson
import com.solviria.eventsthatflow.data.api.response.SeminarUserResponseModelApi
import com.solviria.eventsthatflow.data.api.service.SeminarApiService
import com.solviria.eventsthatflow.data.api.service.UsersApiService
import com.solviria.eventsthatflow.data.entity.SeminarUserEntity
import com.solviria.eventsthatflow.data.entity.SeminarUserExEntity
import com.solviria.eventsthatflow.data.mapper.users.toEntity
import com.solviria.eventsthatflow.data.mapper.users.toExEntity

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Seminar users from the server: lists, profiles, connections and the hosts and attendees an
 * appointment can take. A missing returnValue fails the stream.
 */
class SeminarUserRemoteDataSource(
    private val seminarApiService: SeminarApiService,
    private val usersApiService: UsersApiService,
    private val gson: Gson
) {

    /**
     * Responses whose user is null are dropped, so a page can hold fewer than pageSize users.
     */
    fun getSeminarUsers(teamId: Long?, seminarId: Long, page: Int, pageSize: Int, query: String): Single<List<SeminarUserJson>> =
        seminarApiService.getSeminarUsers(query, seminarId, teamId, "", page, pageSize, null)
            .map { it.returnValue!!.mapNotNull { response -> response.user } }

    fun getSeminarUser(userId: Long, seminarId: Long): Observable<SeminarUserEntity> =
        seminarApiService.getSeminarUserProfile(seminarId, userId)
            .map { it.returnValue!!.toEntity(gson) }

    /**
     * Calls the same endpoint as getSeminarUser; only the mapping differs, building a
     * SeminarUserExEntity instead of a SeminarUserEntity, both with gson.
     */
    fun getSeminarExUser(userId: Long, seminarId: Long): Observable<SeminarUserExEntity> =
        seminarApiService.getSeminarUserProfile(seminarId, userId)
            .map { it.returnValue!!.toExEntity(gson) }

    /**
     * Entries with a null user are dropped, so the result can be shorter than ids.
     */
    fun getUsers(seminarId: Long, ids: List<Long>): Single<List<SeminarUserEntity>> =
        usersApiService.getUsers(seminarId, "", "", ids)
            .map { it.returnValue!!.mapNotNull { response -> response.user?.toEntity() } }

    /**
     * Passed through as the service returns it, without unwrapping.
     */
    fun getUser(userId: Long): Observable<UserModelApi> = usersApiService.getUser(userId)

    /**
     * Null connectedType and relationType are sent as empty strings, and the request always asks
     * for page 1 with limit as the page size.
     */
    fun getConnectedUsers(userId: Long?, limit: Int, connectedType: String?, relationType: String? = null): Observable<List<SeminarUserResponseModelApi>> =
        seminarApiService.getConnectedUsers(userId, connectedType ?: "", relationType ?: "", null, 1, limit)
            .map { it.returnValue!! }

    fun getEventUsers(eventId: Long): Single<EventUsersModelApi> =
        seminarApiService.getGetEventUsers(eventId).map { it.returnValue!! }

    /**
     * The page size is always PAGE_SIZE, whatever the caller needs; the three empty strings fill
     * filters this method does not take.
     */
    fun getBookAttendee(seminarId: Long, page: Int, query: String): Observable<List<SeminarUserBusyExModel>> =
        seminarApiService.getBookARoomAttendees(query, seminarId, "", "", "", page, PAGE_SIZE)
            .map { it.returnValue!! }

    /**
     * A null desiredDateTime is sent as an empty string, while null page, pageSize, roomId and
     * desiredDurationInMin go through as null.
     */
    fun getBookARoomHosts(seminarId: Long, roomId: Long?, query: String, desiredDateTime: String?,
                          desiredDurationInMin: Int?, page: Int?, pageSize: Int?): Observable<List<SeminarUserExModelApi>> =
        seminarApiService.getBookARoomHosts(query, seminarId, PagingArgs(page, pageSize), roomId, desiredDateTime ?: "", desiredDurationInMin)
            .map { it.returnValue!! }
            .toObservable()

    /**
     * All arguments pass through unchanged; the unwrapped Single is converted to an Observable.
     */
    fun getUserCalendarAvailability(seminarId: Long, fromDate: String, toDate: String, usersIds: List<Long>,
                                    checkFromDate: String, durationInMinutes: Int?, roomId: Long?,
                                    roomReservationUserId: Long?): Observable<UserCalendarAvailabilityResultModel> =
        seminarApiService.getUserCalendarAvailability(seminarId, fromDate, toDate, usersIds, checkFromDate, durationInMinutes, roomId, roomReservationUserId)
            .map { it.returnValue!! }
            .toObservable()

    fun addUser(newUser: AddUserApiModel): Single<AddUserApiResult> =
        seminarApiService.addUser(newUser).map { it.returnValue!! }

    companion object {
        /**
         * Used only by getBookAttendee.
         */
        private const val PAGE_SIZE = 50
    }
}
