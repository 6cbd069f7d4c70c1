/*
 * Maps one row of the seminar_user_photo table for StorIO, which reads and writes rows through the
 * annotated primary constructor keyed by photo_id. The linked user has no column, so it is never
 * stored and is set only through the secondary constructor or by assignment.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "seminar_user_photo")
data class SeminarUserPhotoEntity @StorIOSQLiteCreator constructor(
    @StorIOSQLiteColumn(name = "photo_seminar_id")
    var seminarID: Long,
    @StorIOSQLiteColumn(key = true, name = "photo_id")
    var userPhotoID: Long,
    @StorIOSQLiteColumn(name = "user_id")
    var userID: Long,
    @StorIOSQLiteColumn(name = "is_hidden")
    var isHidden: Boolean = false,
    @StorIOSQLiteColumn(name = "created_date")
    var createdDate: Long,
    @StorIOSQLiteColumn(name = "image_path")
    var imagePath: String,
    @StorIOSQLiteColumn(name = "table_image_path")
    var tabletImagePath: String? = null,
    @StorIOSQLiteColumn(name = "photo_tag")
    var tag: String?
) {

    constructor(
        seminarID: Long, userPhotoID: Long, userID: Long, isHidden: Boolean = false,
        createdDate: Long, imagePath: String, tabletImagePath: String? = null, tag: String?,
        user: UserEntity? = null
    ): this(seminarID, userPhotoID, userID, isHidden, createdDate, imagePath, tabletImagePath, tag) {
        this.user = user
    }

    /**
     * This property is declared outside the primary constructor, so data-class equals, hashCode,
     * copy and toString ignore it. Its null initializer runs before the secondary constructor
     * body, so the user passed there is kept.
     */
    var user: UserEntity? = null
}
