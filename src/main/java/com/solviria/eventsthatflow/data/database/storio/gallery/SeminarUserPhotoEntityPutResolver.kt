/*
 * Saves a seminar user photo, then saves its attached user when one is set, using the injected
 * user resolver for the second write.
 */
package com.solviria.eventsthatflow.data.database.storio.gallery

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.solviria.eventsthatflow.data.entity.SeminarUserPhotoEntity
import com.solviria.eventsthatflow.data.entity.SeminarUserPhotoEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.UserEntity

class SeminarUserPhotoEntityPutResolver(
    private val userPutResolver: PutResolver<UserEntity>
) : SeminarUserPhotoEntityStorIOSQLitePutResolver() {

    override fun performPut(
        storIOSQLite: StorIOSQLite,
        `object`: SeminarUserPhotoEntity
    ): PutResult {
        val result = super.performPut(storIOSQLite, `object`)

        // Only the photo's PutResult is returned and the user write's result is dropped; a null
        // user is skipped and the users table is not touched.
        `object`.user?.let {
            userPutResolver.performPut(storIOSQLite, it)
        }

        return result
    }
}
