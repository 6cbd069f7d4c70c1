/*
 * Reads reservations with the generated mapping, then attaches each row's owner through a separate
 * blocking lookup in seminar_user keyed on the row's ownerId, so mapping N rows issues N extra
 * queries.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.database.Cursor

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.entity.ReservationEntity
import com.solviria.eventsthatflow.data.entity.ReservationEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.SeminarUserEntity
import com.solviria.eventsthatflow.data.entity.SeminarUserEntityStorIOSQLiteGetResolver

class ReservationEntityGetResolver : ReservationEntityStorIOSQLiteGetResolver() {

    /**
     * One generated resolver, shared by every owner lookup.
     */
    private val seminarUserEntityGetResolver = SeminarUserEntityStorIOSQLiteGetResolver()

    override fun mapFromCursor(storIOSQLite: StorIOSQLite, cursor: Cursor): ReservationEntity {
        return super.mapFromCursor(storIOSQLite, cursor).apply {
            // Runs synchronously inside cursor mapping, and ownerUser stays null when no
            // seminar_user row matches.
            this.ownerUser = storIOSQLite.get()
                .`object`(SeminarUserEntity::class.java)
                .withQuery(
                    Query.builder().table("seminar_user")
                        .where("seminar_user_id = ?")
                        .whereArgs(ownerId)
                        .build()
                )
                .withGetResolver(seminarUserEntityGetResolver)
                .prepare()
                .executeAsBlocking()
        }
    }

}
