/*
 * Maps one row of the user_photos table through StorIO annotations; the annotated constructor
 * rebuilds each row, and its six parameters name the stored columns.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "user_photos")
data class UserPhotoEntity @StorIOSQLiteCreator constructor(
                                        @StorIOSQLiteColumn(name = "user_photo_user_photo_id", key = true)
                                        var userPhotoId: Long?,
                                        @StorIOSQLiteColumn(name = "user_photo_user_photo_image_path")
                                        var userPhotoImagePath: String?,
                                        @StorIOSQLiteColumn(name = "user_photo_user_photo_ipad_image_path")
                                        var userPhotoIPadImagePath: String?,
                                        @StorIOSQLiteColumn(name = "user_photo_created_date")
                                        var createdDate: Long?,
                                        @StorIOSQLiteColumn(name = "user_photo_tag")
                                        var tag: String?,
                                        @StorIOSQLiteColumn(name = "user_photo_seminar_version_id")
                                        var seminarVersionId: Long?
) {
    /**
     * It is declared outside the constructor and has no column annotation, so the mapping neither
     * stores nor reads it. Kotlin also leaves it out of equals, hashCode, toString and copy, and
     * it starts as null on every new object.
     */
    var _userId: Long? = null
}
