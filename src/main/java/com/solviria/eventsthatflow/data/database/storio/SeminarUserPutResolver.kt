/*
 * Converts a seminar user into ContentValues for the generated put resolver. It adds a derived
 * full name column and, only when the constructor flag is set, the seminar id column.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.content.ContentValues
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.solviria.eventsthatflow.data.entity.SeminarUserEntity
import com.solviria.eventsthatflow.data.entity.SeminarUserEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.utils.extention.joinString

class SeminarUserPutResolver(private val includeSeminarId: Boolean) :
    SeminarUserEntityStorIOSQLitePutResolver() {

    override fun performPut(
        storIOSQLite: StorIOSQLite,
        `object`: SeminarUserEntity
    ): PutResult {
        return super.performPut(storIOSQLite, `object`)
    }

    override fun mapToContentValues(entity: SeminarUserEntity): ContentValues {
        return ContentValues().apply {
            put("seminar_user_id", entity.userId)
            put("seminar_user_first_name", entity.firstName)
            put("seminar_user_last_name", entity.lastName)
            put("seminar_user_email", entity.email)
            put("seminar_user_position", entity.position)
            put("seminar_user_icon_path", entity.icon)
            put("seminar_user_company", entity.company)
            // The full name is stored alongside first and last name, built by joinString with a
            // single space passed as the separator.
            put("seminar_user_full_name", joinString(" ", entity.firstName, entity.lastName))

            // With the flag false, seminar_user_seminar_id is absent from the values, so the put
            // does not supply that column at all.
            if (includeSeminarId) {
                put("seminar_user_seminar_id", entity.seminarId)
            }
        }
    }
}
