/*
 * Serves room reservations and reservation drafts from a local SQLite store through StorIO,
 * returning RxJava Singles and Observables. Reads either load everything for one current-user
 * flag, load one row by id, or build raw SQL from an AppointmentQueryFilter. The filtered queries
 * add each join first and then the where conditions, binding positional arguments in the same
 * order as their placeholders. The combined save replaces all rows for one flag inside a single
 * transaction, so readers of that flag see either the old set or the new one.
 */
package com.solviria.eventsthatflow.data.repository.datasource.reservation

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.solviria.eventsthatflow.data.entity.RoomReservationCombinedModelEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationDraftModelEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationModelEntity
import com.solviria.eventsthatflow.domain.model.AppointmentQueryFilter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit

/**
 * Holds no state beyond the shared StorIOSQLite instance; every method opens its own query.
 */
class ReservationsLocalDataSource(
        private val storIOSQLite: StorIOSQLite) {

    /**
     * Runs the reservation and draft queries for the same flag and pairs their lists into one
     * combined model. Each Single emits once, so zip emits one pair, and take(1) caps the stream
     * at that. A failure in either query is replaced by a default-constructed combined model, so
     * subscribers never see an error from here.
     */
    fun getReservationCombined(forCurrentUser: Boolean): Observable<RoomReservationCombinedModelEntity> =
            Observables.zip(storIOSQLite.get()
                    .listOfObjects(RoomReservationModelEntity::class.java)
                    .withQuery(Query.builder()
                            .table("room_reservations")
                            .where("room_reservations_for_current_user = ? ")
                            .whereArgs(if (forCurrentUser) 1 else 0)
                            .build())
                    .prepare()
                    .asRxSingle()
                    .toObservable(),

                    storIOSQLite.get()
                            .listOfObjects(RoomReservationDraftModelEntity::class.java)
                            .withQuery(Query.builder()
                                    .table("room_reservation_draft")
                                    .where("for_current_user = ? ")
                                    .whereArgs(if (forCurrentUser) 1 else 0)
                                    .build())
                            .prepare()
                            .asRxSingle()
                            .toObservable(),

                    { reservations, drafts -> RoomReservationCombinedModelEntity(reservations, drafts) })
                    .doOnError { it.toString() }
                    .doOnNext { it.toString() }
                    .onErrorReturn { RoomReservationCombinedModelEntity() }
                    .take(1)

    /**
     * Replaces the stored reservations and drafts for one flag with the lists in entityModel. The
     * put calls write the entities as given and don't set their flag columns, so a caller passing
     * forCurrentUser = true must supply entities already flagged that way for them to be read back
     * by getReservationCombined.
     */
    fun saveReservationCombinedModel(entityModel: RoomReservationCombinedModelEntity, forCurrentUser: Boolean) {
        try {
            storIOSQLite.lowLevel().beginTransaction()

            // Deletes come before puts so rows dropped from the new lists don't survive; rows for
            // the other flag value are untouched.
            storIOSQLite.delete()
                    .byQuery(DeleteQuery.builder()
                            .table("room_reservations")
                            .where("room_reservations_for_current_user = ? ")
                            .whereArgs(if (forCurrentUser) 1 else 0)
                            .build())
                    .prepare()
                    .executeAsBlocking()

            storIOSQLite.delete()
                    .byQuery(DeleteQuery.builder()
                            .table("room_reservation_draft")
                            .where("for_current_user = ? ")
                            .whereArgs(if (forCurrentUser) 1 else 0)
                            .build())
                    .prepare()
                    .executeAsBlocking()

            storIOSQLite.put().objects(entityModel.reservations)
                    .prepare()
                    .executeAsBlocking()

            storIOSQLite.put().objects(entityModel.draftReservations)
                    .prepare()
                    .executeAsBlocking()

            // Reached only when every delete and put finished; if any step throws, this is skipped
            // and endTransaction rolls the whole replacement back.
            storIOSQLite.lowLevel().setTransactionSuccessful()
        } finally {
            storIOSQLite.lowLevel().endTransaction()
        }
    }

    /**
     * Builds one SQL string by appending joins, then conditions, and collects bound arguments in
     * the order their "?" placeholders appear: locations, then name, then statuses. Moving a
     * condition block would misalign the arguments. Hosts and dates are written into the SQL text
     * instead of bound. With no filter set the query is a plain select of all reservations. The
     * distinct keeps a reservation from repeating when a join matches several rows.
     */
    fun getReservationCombinedFiltered(filter: AppointmentQueryFilter): Single<List<RoomReservationModelEntity>> {
        val query = StringBuilder("select distinct room_reservations.* from room_reservations ")
        val args = mutableListOf<Any>()

        if (filter.locations.isNotEmpty()){
            query.append("join rooms_with_reservation on room_reservation_room_id = room_with_reservation_room_id ")
        }

        // The users join is needed by the date, name and status conditions; the else adds it at
        // most once when dates are absent, because joining the same table twice makes its column
        // names ambiguous.
        if (filter.dates.isNotEmpty()) {
            query.append("join room_reservation_users on room_reservation_room_reservation_user_id = room_reservation_user_model_room_reservation_user_id ")
        }
        else {
            if (filter.name.trim().isNotEmpty() || filter.statuses.isNotEmpty()) {
                query.append("join room_reservation_users on room_reservation_room_reservation_user_id = room_reservation_user_model_room_reservation_user_id ")
            }
        }

        if (filter.metadata.isNotEmpty()){
            query.append("join room_reservation_user_metadata_relation on room_reservation_room_reservation_user_id = room_reservation_user_metadata_relation_user_id ")
        }

        // Opens the where clause on first use, joins further conditions with "and"
        val appendWhereClause = {
            if (!query.contains(" where ")) query.append(" where ") else query.append("and ")
        }

        if (filter.hosts.isNotEmpty()) {
            appendWhereClause.invoke()

            // Host ids are written as literals, e.g. hosts [3, 7] gives "room_reservation_user_id
            // in (3,7)".
            query.append("room_reservation_user_id in (${filter.hosts.joinToString(prefix = "", postfix = "", separator = ",", transform = { "$it" })}) ")
        }

        if (filter.dates.isNotEmpty()) {
            appendWhereClause.invoke()

            // Each millisecond value becomes a day string, e.g. 86400000 ms is 86400 s and
            // date(86400, 'unixepoch') is 1970-01-02, so a reservation matches on any time within
            // that UTC day.
            query.append("date(room_reservation_user_model_start_date, 'unixepoch') in (${
                filter.dates.joinToString(
                    prefix = "",
                    postfix = "",
                    separator = ", ",
                    transform = { dateMillis -> "date(${TimeUnit.MILLISECONDS.toSeconds(dateMillis)}, 'unixepoch')" })
            }) ")
        }

        if (filter.locations.isNotEmpty()) {
            appendWhereClause.invoke()

            query.append("room_with_reservation_room_name_on_rental in (${filter
                    .locations.joinToString(prefix = "", postfix = "", separator = ",", transform = { "?" })}) ")
            // Null location names are bound as empty strings, which keeps placeholder and argument
            // counts equal.
            args.addAll(filter.locations.map { it.orEmpty() })
        }

        if (filter.name.trim().isNotEmpty()) {
            appendWhereClause.invoke()

            // Emptiness is tested on the trimmed name, but the pattern uses it untrimmed, so "
            // Bob" searches "% Bob%".
            query.append("room_reservation_user_model_appointment_name like ? ")
            args.add("%${filter.name}%")
        }

        if (filter.isCurrentUser) {
            appendWhereClause.invoke()

            query.append("room_reservations_for_current_user = 1 ")
        }

        if (filter.statuses.isNotEmpty()) {
            appendWhereClause.invoke()

            // The column is lowercased but the bound statuses aren't, so only lowercase status
            // strings can match.
            query.append(" lower(room_reservation_user_model_seminar_status) in (${filter
                    .statuses.joinToString(prefix = "", postfix = "", separator = ",", transform = { "?" })}) ")
            args.addAll(filter.statuses.map { it.orEmpty() })
        }

        if (filter.metadata.isNotEmpty()) {
            appendWhereClause.invoke()

            query.append("room_reservation_user_metadata_relation_metadata in (${filter.metadata.joinToString(",")}) ")
        }

        return storIOSQLite.get().listOfObjects(RoomReservationModelEntity::class.java)
                .withQuery(RawQuery.builder().query(query.toString()).args(*args.toTypedArray()).build())
                .prepare()
                .asRxSingle()
                .doOnSuccess { it.toString() }
                .doOnError { it.toString() }
    }

    /**
     * Same approach as getReservationCombinedFiltered for drafts, with table aliases app, rr,
     * room, md and tr. Arguments again follow the location, name, status order of the condition
     * blocks below. Groups add a further join and a condition on draft ids.
     */
    fun getDraftReservationCombinedFiltered(filter: AppointmentQueryFilter): Single<List<RoomReservationDraftModelEntity>> {
        val query = StringBuilder("select distinct app.* from room_reservation_draft as app ")
        val args = mutableListOf<Any>()

        // Groups need this join too, since the teams join below refers to alias rr.
        if (filter.locations.isNotEmpty() || filter.groups.isNotEmpty()){
            query.append("join room_reservation_draft_to_room_with_reservation_relation as rr on app.room_reservation_draft_id = rr.room_reservation_draft_id join rooms_with_reservation as room on room_with_reservation_room_id = rr.room_with_reservation_id ")
        }

        if (filter.metadata.isNotEmpty()){
            query.append("join room_reservation_draft_to_metadata_dictionary_relation as md on app.room_reservation_draft_id = md.room_reservation_draft_id ")
        }

        if (filter.groups.isNotEmpty()) {
            // The where opener starts with a space, so the missing trailing space here still
            // yields valid SQL; this must stay the last join appended.
            query.append("join room_reservation_draft_creator_teams as tr on tr.room_reservation_draft_id = rr.room_reservation_draft_id")
        }

        // Opens the where clause on first use, joins further conditions with "and"
        val appendWhereClause = {
            if (!query.contains(" where ")) query.append(" where ") else query.append("and ")
        }

        if (filter.hosts.isNotEmpty()) {
            appendWhereClause.invoke()

            query.append("user_id in (${filter.hosts.joinToString(prefix = "", postfix = "", separator = ",", transform = { "$it" })}) ")
        }

        if (filter.dates.isNotEmpty()) {
            appendWhereClause.invoke()

            // Converts dates the same way as for reservations, comparing against the draft's
            // start_date column.
            query.append("date(start_date, 'unixepoch') in (${
            filter.dates.joinToString(
                    prefix = "",
                    postfix = "",
                    separator = ", ",
                    transform = { dateMillis -> "date(${TimeUnit.MILLISECONDS.toSeconds(dateMillis)}, 'unixepoch')" })
            }) ")
        }

        if (filter.locations.isNotEmpty()) {
            appendWhereClause.invoke()

            query.append("room_with_reservation_room_name_on_rental in (${filter
                    .locations.joinToString(prefix = "", postfix = "", separator = ",", transform = { "?" })}) ")
            args.addAll(filter.locations.map { it.orEmpty() })
        }

        if (filter.name.trim().isNotEmpty()) {
            appendWhereClause.invoke()

            query.append("appointment_name like ? ")
            args.add("%${filter.name}%")
        }

        if (filter.isCurrentUser) {
            appendWhereClause.invoke()

            query.append("for_current_user = 1 ")
        }

        if (filter.statuses.isNotEmpty()) {
            appendWhereClause.invoke()

            query.append("lower(status) in (${filter
                    .statuses.joinToString(prefix = "", postfix = "", separator = ",", transform = { "?" })}) ")
            // As for reservations, the lowered status column only matches lowercase arguments.
            args.addAll(filter.statuses.map { it.orEmpty() })
        }

        if (filter.metadata.isNotEmpty()) {
            appendWhereClause.invoke()

            // Metadata values are inlined as text rather than bound, so their string form goes
            // straight into the SQL.
            query.append("metadate_dictionary_id in (${filter.metadata.joinToString(",")}) ")
        }

        if (filter.groups.isNotEmpty()) {
            appendWhereClause.invoke()

            // Group values are matched against draft ids, not against a column of the teams table.
            query.append("app.room_reservation_draft_id in (${filter.groups.joinToString(",")}) ")
        }

        return storIOSQLite.get().listOfObjects(RoomReservationDraftModelEntity::class.java)
                .withQuery(RawQuery.builder().query(query.toString()).args(*args.toTypedArray()).build())
                .prepare()
                .asRxSingle()
                .doOnSuccess { it.toString() }
                .doOnError { it.toString() }
    }

    /**
     * The object query yields an Optional; get() throws on an empty one, so the Single errors when
     * no reservation has that user id.
     */
    fun getReservationModel(roomReservationUserId: Long): Single<RoomReservationModelEntity> =
            storIOSQLite.get()
                    .`object`(RoomReservationModelEntity::class.java)
                    .withQuery(Query.builder()
                            .table("room_reservations")
                            .where("room_reservation_room_reservation_user_id = ? ")
                            .whereArgs(roomReservationUserId)
                            .build())
                    .prepare()
                    .asRxSingle()
                    .map { it.get() }

    /**
     * Looks a draft up by its draft id and errors, like getReservationModel, when none matches.
     */
    fun getReservationDraftModel(roomReservationUserDraftId: Long): Single<RoomReservationDraftModelEntity> =
            storIOSQLite.get()
                    .`object`(RoomReservationDraftModelEntity::class.java)
                    .withQuery(Query.builder()
                            .table("room_reservation_draft")
                            .where("room_reservation_draft_id = ? ")
                            .whereArgs(roomReservationUserDraftId)
                            .build())
                    .prepare()
                    .asRxSingle()
                    .map { it.get() }

    /**
     * Emits the entity that was passed in once the put completes; the put result itself is
     * discarded.
     */
    fun saveReservationModel(reservationEntity: RoomReservationModelEntity): Single<RoomReservationModelEntity> =
            storIOSQLite.put()
                    .`object`(reservationEntity)
                    .prepare()
                    .asRxSingle()
                    .map { reservationEntity }

    /**
     * Stores one draft and emits the same instance passed in after the put completes.
     */
    fun saveDraftReservationModel(reservationEntity: RoomReservationDraftModelEntity): Single<RoomReservationDraftModelEntity> =
            storIOSQLite.put()
                    .`object`(reservationEntity)
                    .prepare()
                    .asRxSingle()
                    .map { reservationEntity }

    /**
     * Emits false when no draft had the id, true when at least one row was removed.
     */
    fun deleteDraftReservation(roomReservationDraftID: Long): Single<Boolean> =
        storIOSQLite.delete()
                .byQuery(DeleteQuery.builder()
                        .table("room_reservation_draft")
                        .where("room_reservation_draft_id = ?")
                        .whereArgs(roomReservationDraftID)
                        .build())
                .prepare()
                .asRxSingle()
                .map { it.numberOfRowsDeleted() > 0 }
}
