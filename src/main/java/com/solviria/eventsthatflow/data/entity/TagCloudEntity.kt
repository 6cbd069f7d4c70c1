/*
 * Maps one row of tag_cloud for StorIO: a text and an integer weight under an id key. As a data
 * class, two entities with equal fields compare equal.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "tag_cloud")
data class TagCloudEntity @StorIOSQLiteCreator constructor(
        @StorIOSQLiteColumn(key = true, name = "tag_cloud_id")
        var id: Long?,
        @StorIOSQLiteColumn(name = "tag_cloud_text")
        var text: String?,
        @StorIOSQLiteColumn(name = "tag_cloud_weight")
        var weight: Int?
)
