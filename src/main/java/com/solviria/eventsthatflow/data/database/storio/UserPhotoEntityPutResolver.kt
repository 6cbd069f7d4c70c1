package com.solviria.eventsthatflow.data.database.storio

import android.content.ContentValues
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.solviria.eventsthatflow.data.entity.UserPhotoEntity
import com.solviria.eventsthatflow.data.entity.UserPhotoEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.relation.UserPhotoRelation

/**
 * Save the userId and photoId relation too when a [UserPhotoEntity] is saved
 */
class UserPhotoEntityPutResolver : UserPhotoEntityStorIOSQLitePutResolver() {

    /**
     * The relation is written through ContentValues because it has no entity class of its own.
     */
    private val relationPutResolver: PutResolver<ContentValues> = UserPhotoRelation.getPutResolver()

    override fun performPut(
        storIOSQLite: StorIOSQLite,
        `object`: UserPhotoEntity
    ): PutResult {
        //Save the user photo
        val result = super.performPut(storIOSQLite, `object`)
        //Save relation between the user and the photo
        val relation = UserPhotoRelation.create(
            `object`._userId!!,
            `object`.userPhotoId!!
        )

        // The relation result is ignored. Only the photo put result is returned.
        relationPutResolver.performPut(storIOSQLite, relation)
        return result
    }

}
