/*
 * Writes a reservation's owner user before the reservation row and returns only the reservation's
 * put result; a reservation without an owner is written alone.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.solviria.eventsthatflow.data.entity.ReservationEntity
import com.solviria.eventsthatflow.data.entity.ReservationEntityStorIOSQLitePutResolver

class ReservationEntityPutResolver : ReservationEntityStorIOSQLitePutResolver() {

    private val putResolver = SeminarUserPutResolver(false)

    override fun performPut(storIOSQLite: StorIOSQLite, `object`: ReservationEntity): PutResult {
        if (`object`.ownerUser != null) {
            // The property is read again so the call gets a non-null value.
            val user = `object`.ownerUser ?: throw NullPointerException()
            putResolver.performPut(storIOSQLite, user)
        }
        return super.performPut(storIOSQLite, `object`)
    }
}
