/*
 * Reads and writes reservation data in a local SQLite database through StorIO. Read methods wrap
 * one-shot queries as Observables that emit a single result and then complete. Write methods
 * either block the calling thread or return a deferred Rx result. getFilterParams zips four
 * private queries (days, hosts, room names and appointment names) into one AppointmentFilter.
 * getFilteredData turns an AppointmentQueryFilter into one raw SQL query over the same tables. The
 * save methods replace rows in room_reservation_models_with_edit_allowed, and the status methods
 * update one attendee row and notify observers of both attendee_users and that table.
 */
package com.solviria.eventsthatflow.data.repository.datasource.seminarlocations

import android.content.ContentValues
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery
import com.solviria.eventsthatflow.data.database.storio.AllRoomReservationWithEditAllowedEntityPutResolver
import com.solviria.eventsthatflow.data.entity.RoomReservationDraftModelEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationModelWithEditAllowedEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationUserModelEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationUserModelEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.RoomWithReservationModelEntity
import com.solviria.eventsthatflow.data.entity.RoomWithReservationModelEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.UserEntity
import com.solviria.eventsthatflow.data.entity.UserEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.mapper.RoomWithReservationModelDataMapper
import com.solviria.eventsthatflow.data.entity.mapper.UserDataMapper
import com.solviria.eventsthatflow.data.util.fromSQLiteToDate
import com.solviria.eventsthatflow.data.util.toObservableList
import com.solviria.eventsthatflow.domain.model.AppointmentFilter
import com.solviria.eventsthatflow.domain.model.AppointmentQueryFilter
import com.solviria.eventsthatflow.domain.model.RoomWithReservation
import com.solviria.eventsthatflow.domain.model.User
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.containsWhere
import io.reactivex.Observable
import io.reactivex.functions.Function4
import io.reactivex.rxkotlin.Observables
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.concurrent.TimeUnit

/**
 * Keeps no state of its own beyond the injected StorIOSQLite and the put resolver, so every call
 * goes straight to the database.
 */
class SeminarLocationsLocalDataStore(
        private val storIOSQLite: StorIOSQLite,
        private val putResolver: AllRoomReservationWithEditAllowedEntityPutResolver
) {

    /**
     * Emits one list and completes. When forCurrentUser is true, only rows flagged 1 in the
     * for_current_user column are returned.
     */
    fun reservation(forCurrentUser: Boolean) = this.storIOSQLite.get()
            .listOfObjects(RoomReservationModelWithEditAllowedEntity::class.java)
            .withQuery(Query.builder()
                    .table("room_reservation_models_with_edit_allowed")
                    .let {
                        if (forCurrentUser) {
                            // The flag is bound as the integer 1, so rows holding 0 or NULL in
                            // that column are excluded.
                            it.where("room_reservation_model_with_edit_allowed_for_current_user = ?")
                                    .whereArgs(1)
                                    .build()
                        } else {
                            // Without a where clause every row is returned, including those
                            // flagged for the current user.
                            it.build()
                        }
                    }
            )
            .prepare()
            .asRxSingle()
            .toObservable()

    /**
     * Selects by the roomReservationUser id column using roomReservationUserId. The final map
     * unwraps the optional value that the single-object get emits.
     */
    fun reservationByRoomId(roomId: Long, roomReservationUserId: Long) = this.storIOSQLite.get()
            .`object`(RoomReservationModelWithEditAllowedEntity::class.java)
            .withQuery(Query.builder()
                    .table("room_reservation_models_with_edit_allowed")
                    .where("room_reservation_model_with_edit_allowed_roomReservationUser_id = ?")
                    .whereArgs(roomReservationUserId)
                    .build()
            )
            .prepare()
            .asRxSingle()
            .toObservable()
            .map { reservation -> reservation.get() }

    /**
     * The custom put resolver turns the put into a plain UPDATE, so no row is inserted when
     * nothing matches. It reports both tables as changed so that observers of the reservation view
     * are notified as well.
     */
    fun updateAppointmentStatus(status: Int, reservationRoomUserId: Long, userId: Long) =
            storIOSQLite
                    .put()
                    .contentValues(ContentValues().apply {
                        // Only the status column is written; every other column of the matched row
                        // keeps its value.
                        put("attendee_user_status_id", status)
                    })
                    .withPutResolver(object : PutResolver<ContentValues>() {
                        // The match needs both the user id and the reservation-user id, so at most
                        // the rows for that pair change. The update count goes into the PutResult.
                        override fun performPut(
                                storIOSQLite: StorIOSQLite,
                                value: ContentValues
                        ): PutResult = PutResult.newUpdateResult(
                                storIOSQLite.lowLevel().update(
                                        UpdateQuery.builder()
                                                .table("attendee_users")
                                                .where("attendee_user_user_id = ? AND attendee_user_reservation_user_id = ?")
                                                .whereArgs(userId, reservationRoomUserId)
                                                .build(),
                                        value
                                ),
                                setOf("attendee_users", "room_reservation_models_with_edit_allowed")
                        )
                    })
                    .prepare()
                    .asRxSingle()
                    .toObservable()

    /**
     * Builds the SQL in two parts: joins are appended to query, and conditions are collected in
     * stringBuilder and added last. This keeps every join before the where clause. For example,
     * hosts [3, 5] and name "Yoga" give "... join room_reservation_users on ... where
     * room_reservation_model_with_edit_allowed_user_id in (3,5) and
     * room_reservation_user_model_appointment_name like ? " with args ["%Yoga%"].
     */
    fun getFilteredData(filter: AppointmentQueryFilter): Observable<List<RoomReservationModelWithEditAllowedEntity>> {
        // Distinct collapses rows that the joins repeat, such as one reservation matching several
        // metadata relation rows.
        var query = "select distinct room_reservation_models_with_edit_allowed.* from room_reservation_models_with_edit_allowed "
        val stringBuilder = StringBuilder()
        // Values are added in the same order as their ? placeholders: locations, then name, then
        // statuses. Moving a block would shift the bindings.
        val args = mutableListOf<Any>()

        // The rooms table is joined only when filtering by location, because only that condition
        // reads its room name column.
        if (filter.locations.isNotEmpty()) {
            query += "join rooms_with_reservation on room_reservation_model_with_edit_allowed_room_id = room_with_reservation_room_id "
        }

        // The date, name and status conditions all read columns of room_reservation_users. Both
        // branches append the same join, so it is added at most once.
        if (filter.dates.isNotEmpty()) {
            query += "join room_reservation_users on room_reservation_model_with_edit_allowed_roomReservationUser_id = room_reservation_user_model_room_reservation_user_id "
        } else if (filter.name.trim().isNotEmpty() || filter.statuses.isNotEmpty()) {
            query += "join room_reservation_users on room_reservation_model_with_edit_allowed_roomReservationUser_id = room_reservation_user_model_room_reservation_user_id "
        }

        // The metadata relation is joined only when the metadata condition below needs it.
        if (filter.metadata.isNotEmpty()) {
            query += "join room_reservation_user_metadata_relation on room_reservation_model_with_edit_allowed_roomReservationUser_id = room_reservation_user_metadata_relation_user_id "
        }

        // The first condition opens the where clause, every following one is joined with "and"
        if (filter.hosts.isNotEmpty()) {
            stringBuilder.append(
                    if (stringBuilder.contains("where "))
                        "and "
                    else
                        "where "
            )
            // Host ids are written into the SQL text joined by commas instead of being bound as
            // arguments.
            stringBuilder.append(
                    "room_reservation_model_with_edit_allowed_user_id in (${filter.hosts.joinToString(",")}) "
            )
        }

        if (filter.dates.isNotEmpty()) {
            stringBuilder.append(
                    if (stringBuilder.contains("where "))
                        "and "
                    else
                        "where "
            )
            // Each filter value is in milliseconds and is converted to seconds so that date(...,
            // 'unixepoch') reads it like the stored column. For example, 90061000 ms becomes
            // 90061. The comparison is by UTC calendar day, not by exact time.
            stringBuilder.append(
                    "date(room_reservation_user_model_start_date_utc, 'unixepoch') in (${filter.dates.joinToString(", ") { "date(${TimeUnit.MILLISECONDS.toSeconds(it)}, 'unixepoch')" }}) "
            )
        }

        if (filter.locations.isNotEmpty()) {
            stringBuilder.append(
                    if (stringBuilder.contains("where "))
                        "and "
                    else
                        "where "

            )
            // One ? is generated per location, e.g. three locations give "in (?,?,?)".
            stringBuilder.append(
                    "room_with_reservation_room_name_on_rental in (${filter.locations.joinToString(",") { "?" }}) "
            )
            // Null location names are bound as empty strings, so they match only rooms whose
            // rental name is empty.
            args.addAll(filter.locations.map { it.orEmpty() })
        }

        // The emptiness check trims the name, but the pattern below uses the name untrimmed: "
        // Yoga" becomes "%  Yoga%".
        if (filter.name.trim().isNotEmpty()) {
            stringBuilder.append(
                    if (stringBuilder.contains("where "))
                        "and "
                    else
                        "where "

            )
            stringBuilder.append(
                    "room_reservation_user_model_appointment_name like ? "

            )
            // The surrounding % signs make this a substring match; SQLite's LIKE ignores case for
            // ASCII letters.
            args.add("%${filter.name}%")
        }

        if (filter.isCurrentUser) {
            stringBuilder.append(
                    if (stringBuilder.contains("where "))
                        "and "
                    else
                        "where "

            )
            // The flag is written as a literal, so this condition adds no argument.
            stringBuilder.append(
                    "room_reservation_model_with_edit_allowed_for_current_user = 1 "
            )
        }

        if (filter.statuses.isNotEmpty()) {
            stringBuilder.append(
                    if (stringBuilder.contains("where "))
                        "and "
                    else
                        "where "
            )
            // The column is lower-cased but the bound statuses are not, so a status value
            // containing upper-case letters never matches.
            stringBuilder.append(
                    "lower(room_reservation_user_model_seminar_status) in (${filter.statuses.joinToString(",") { "?" }}) "
            )
            // Null statuses are bound as empty strings, in the same order as the placeholders.
            args.addAll(filter.statuses.map { it.orEmpty() })
        }

        if (filter.metadata.isNotEmpty()) {
            stringBuilder.append(
                    if (stringBuilder.contains("where "))
                        "and "
                    else
                        "where "

            )
            // Metadata values are written into the SQL text like the host ids, without
            // placeholders.
            stringBuilder.append(
                    "room_reservation_user_metadata_relation_metadata in (${filter.metadata.joinToString(",")}) "
            )
        }

        // The conditions are appended only after all joins. If no filter is set, the query selects
        // every row of the view.
        query += stringBuilder.toString()

        // The raw query runs once; the spread turns args into the varargs the builder expects.
        return storIOSQLite.get()
                .listOfObjects(RoomReservationModelWithEditAllowedEntity::class.java)
                .withQuery(RawQuery.builder()
                        .query(query)
                        .args(*args.toTypedArray())
                        .build()
                )
                .prepare()
                .asRxSingle()
                .toObservable()

    }

    /**
     * Zip waits for one emission from each of the four sources. Each source comes from a single
     * query, so the result is one AppointmentFilter and then completion.
     */
    fun getFilterParams() = Observable.zip(
            dateObservable(),
            hostsObservable(),
            locationObservable(),
            namesObservable(),
            Function4<List<Long>, List<User>, List<RoomWithReservation>, List<String>, AppointmentFilter> { dates, hosts, locations, names ->
                AppointmentFilter().apply {
                    // Each date is one timestamp per UTC calendar day, produced by dateObservable.
                    this.dates = dates.map { it.fromSQLiteToDate() }
                    this.hosts = hosts
                    this.locations = locations
                    this.names = names
                }
            }
    )

    /**
     * Gathers appointment names from both drafts and reservations. Group by removes repeats only
     * within each table, so a name present in both tables appears twice in the combined list.
     */
    private fun namesObservable(): Observable<List<String>> {
        val draftAppointmentsObservable = this.storIOSQLite.get()
                .listOfObjects(RoomReservationDraftModelEntity::class.java)
                .withQuery(RawQuery.builder()
                        .query("select * from room_reservation_draft group by appointment_name order by appointment_name")
                        .build()
                )
                .prepare()
                .asRxSingle()
                .toObservable()
                .map { list ->
                    list.mapNotNull { it.appointmentName }
                }
        // The explicit get resolver maps the raw rows, and rows with a null appointment name are
        // dropped.
        val appointmentsObservable = this.storIOSQLite.get()
                .listOfObjects(RoomReservationUserModelEntity::class.java)
                .withQuery(RawQuery.builder()
                        .query("select * from room_reservation_users group by room_reservation_user_model_appointment_name order by room_reservation_user_model_appointment_name")
                        .build()
                )
                .withGetResolver(RoomReservationUserModelEntityStorIOSQLiteGetResolver())
                .prepare()
                .asRxSingle()
                .toObservable()
                .map { list ->
                    list.mapNotNull { it.appointmentName }
                }
        // Sorting uses natural String order, which is case-sensitive, so upper-case names come
        // before lower-case ones.
        return Observables.zip(appointmentsObservable, draftAppointmentsObservable) { appointments, draftAppointments ->
            (appointments + draftAppointments).sorted()
        }
    }

    /**
     * The left joins keep rooms that have no reservation or draft. Grouping by rental name leaves
     * one row per name, ordered by that name. Rooms the mapper turns into null are dropped.
     */
    private fun locationObservable() = this.storIOSQLite.get()
            .listOfObjects(RoomWithReservationModelEntity::class.java)
            .withQuery(
                    RawQuery.builder()
                            .query("select * from rooms_with_reservation left join room_reservations on room_with_reservation_room_id = room_reservation_room_id left join room_reservation_draft_to_room_with_reservation_relation as r on room_with_reservation_room_id = r.room_with_reservation_id group by room_with_reservation_room_name_on_rental order by room_with_reservation_room_name_on_rental")
                            .build()
            )
            .withGetResolver(RoomWithReservationModelEntityStorIOSQLiteGetResolver())
            .prepare()
            .asRxSingle()
            .toObservable()
            .map { list ->
                list.mapNotNull { roomWithReservation -> RoomWithReservationModelDataMapper.map(roomWithReservation) }
            }

    /**
     * Combines users who own reservations with users who own drafts.
     */
    private fun hostsObservable(): Observable<List<User>> {
        val appointmentObservable = this.storIOSQLite.get()
                .listOfObjects(UserEntity::class.java)
                .withQuery(RawQuery.builder()
                        .query("select * from users join room_reservations on user_userId = room_reservation_user_id group by user_userId order by user_full_name")
                        .build()
                )
                .withGetResolver(UserEntityStorIOSQLiteGetResolver())
                .prepare()
                .asRxSingle()
                .toObservable()
        val draftAppointmentsObservable = this.storIOSQLite.get()
                .listOfObjects(UserEntity::class.java)
                .withQuery(RawQuery.builder()
                        .query("select * from users join room_reservation_draft on user_userId = user_id group by user_userId order by user_full_name")
                        .build()
                )
                .withGetResolver(UserEntityStorIOSQLiteGetResolver())
                .prepare()
                .asRxSingle()
                .toObservable()
        // The hash set removes duplicates only as far as UserEntity equality allows, and it
        // discards the full-name order from both queries.
        return Observables.zip(appointmentObservable, draftAppointmentsObservable) { appointmentList, draftAppointments ->
            val list = hashSetOf<UserEntity>()
            list.addAll(appointmentList)
            list.addAll(draftAppointments)
            // The order of this list follows the hash set, not the names.
            list.toList()
        }
                .flatMap { list ->
                    Observable.just(list)
                            .flatMapIterable { it }
                            .map { UserDataMapper.map(it)!! }
                            .toObservableList()
                }
    }

    /**
     * Collects one start timestamp per UTC day from drafts and from reservations, then merges the
     * two lists.
     */
    private fun dateObservable(): Observable<List<Long>> {
        val draftAppointmentsDateObservable = this.storIOSQLite.get()
                .cursor()
                .withQuery(Query.builder()
                        .table("room_reservation_draft")
                        .columns("start_date")
                        .orderBy("start_date")
                        .build()
                )
                .prepare()
                .asRxSingle()
                .toObservable()
                .map { cursor ->
                    val list = arrayListOf<Long>()

                    // The cursor is closed after iteration, even when an exception escapes the
                    // loop.
                    cursor.use { c ->
                        while (c.moveToNext()) {
                            // A row that fails to read is logged and skipped, so one bad row does
                            // not fail the stream.
                            try {
                                val startDate = c.getLong(c.getColumnIndexOrThrow("start_date"))
                                // Keep a single timestamp (in seconds) per UTC calendar day
                                if (!list.containsWhere {
                                            // Stored values are in seconds and DateTime expects
                                            // milliseconds, hence the multiplication by 1000. The
                                            // rows are ordered by start date, so the earliest time
                                            // of each day is the one kept.
                                            DateTime(it * 1000).withZone(DateTimeZone.UTC).
                                                    toString("EEEEE, MMMMM d, yyyy") == DateTime(startDate * 1000).withZone(DateTimeZone.UTC).toString("EEEEE, MMMMM d, yyyy")
                                        }) {
                                    list.add(startDate)
                                }
                            } catch (e: Exception) {
                                L.e(e)
                            }
                        }
                    }
                    return@map list
                }


        // Same reduction as above, applied to the reservation start dates.
        val appointmentDateObservable = this.storIOSQLite.get()
                .cursor()
                .withQuery(Query.builder()
                        .table("room_reservation_users")
                        .columns("room_reservation_user_model_start_date")
                        .orderBy("room_reservation_user_model_start_date")
                        .build()
                )
                .prepare()
                .asRxSingle()
                .toObservable()
                .map { cursor ->
                    val list = arrayListOf<Long>()

                    cursor.use { c ->
                        while (c.moveToNext()) {
                            try {
                                val startDate = c.getLong(c.getColumnIndexOrThrow("room_reservation_user_model_start_date"))
                                // Keep a single timestamp (in seconds) per UTC calendar day
                                if (!list.containsWhere {
                                            // Each new value is compared against every kept value,
                                            // so the work grows with the square of the number of
                                            // distinct days.
                                            DateTime(it * 1000).withZone(DateTimeZone.UTC).
                                                    toString("EEEEE, MMMMM d, yyyy") == DateTime(startDate * 1000).withZone(DateTimeZone.UTC).toString("EEEEE, MMMMM d, yyyy")
                                        }) {
                                    list.add(startDate)
                                }
                            } catch (e: Exception) {
                                L.e(e)
                            }
                        }
                    }
                    return@map list
                }

        // The set removes only identical timestamps. A draft and a reservation on the same day but
        // at different times both remain, and the hash set loses the sorted order.
        return Observables.zip(appointmentDateObservable, draftAppointmentsDateObservable) { appointmentDates, draftDates ->
            val list = hashSetOf<Long>()
            list.addAll(appointmentDates)
            list.addAll(draftDates)
            return@zip list.toList()
        }
    }

    /**
     * Replaces one group of rows: it deletes the rows flagged for the current user, or all the
     * others, and then inserts the given list. The two steps are separate blocking calls on the
     * calling thread.
     */
    fun saveAppointments(forCurrentUser: Boolean, list: List<RoomReservationModelWithEditAllowedEntity>) {
        // "is not 1" also matches rows where the flag is NULL; plain "!=" would skip them.
        this.storIOSQLite.delete()
                .byQuery(
                        DeleteQuery.builder()
                                .table("room_reservation_models_with_edit_allowed")
                                .where("room_reservation_model_with_edit_allowed_for_current_user ${if (forCurrentUser) "=" else "is not"} ?")
                                .whereArgs(1)
                                .build()
                )
                .prepare()
                .executeAsBlocking()

        this.storIOSQLite.put()
                .objects(list)
                .apply {
                    // Only the list that is not for the current user is written with the injected
                    // resolver. The current-user list uses the entity's default resolver.
                    if (!forCurrentUser) {
                        this.withPutResolver(this@SeminarLocationsLocalDataStore.putResolver)
                    }
                }
                .prepare()
                .executeAsBlocking()
    }

    /**
     * Blocking single-object put with the entity's default resolver.
     */
    fun saveReservation(reservationModelWithEditAllowedEntity: RoomReservationModelWithEditAllowedEntity) {
        this.storIOSQLite.put()
                .`object`(reservationModelWithEditAllowedEntity)
                .prepare()
                .executeAsBlocking()
    }

    /**
     * Performs the same update as updateAppointmentStatus, but takes its arguments in a different
     * order and returns a Single of wasUpdated. That value is true when at least one row changed.
     */
    fun updateAppointmentAttendeeStatus(roomReservationUserId: Long, userId: Long, userStatus: Int) =
            this.storIOSQLite.put()
                    .contentValues(ContentValues().apply {
                        put("attendee_user_status_id", userStatus)
                    })
                    .withPutResolver(object : PutResolver<ContentValues>() {
                        override fun performPut(
                                storIOSQLite: StorIOSQLite,
                                value: ContentValues
                        ): PutResult {
                            // Both tables are reported as changed so that observers of either
                            // table are notified.
                            return PutResult.newUpdateResult(
                                    storIOSQLite.lowLevel().update(
                                            UpdateQuery.builder()
                                                    .table("attendee_users")
                                                    .where("attendee_user_user_id = ? AND attendee_user_reservation_user_id = ?")
                                                    .whereArgs(userId, roomReservationUserId)
                                                    .build(),
                                            value
                                    ),
                                    setOf("attendee_users", "room_reservation_models_with_edit_allowed")
                            )
                        }
                    })
                    .prepare().asRxSingle().map(PutResult::wasUpdated)

    /**
     * The delete query has no where clause, so it removes every row of attendee_users. It runs as
     * a blocking call.
     */
    fun deleteUserFromAppointment() {
        this.storIOSQLite.delete()
                .byQuery(DeleteQuery.builder()
                        .table("attendee_users")
                        .build())
                .prepare()
                .executeAsBlocking()
    }
}
