/*
 * Maps one row of skill_percent_share for StorIO, keyed by skill id, with a name, a float share
 * and a bold flag.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * This is a plain class rather than a data class, so equality is by identity, and two instances
 * read from the same row are not equal.
 */
@StorIOSQLiteType(table = "skill_percent_share")
class SkillPercentShareEntity @StorIOSQLiteCreator constructor(
        @StorIOSQLiteColumn(key = true, name = "skill_percent_share_skill_id")
        var skillId: Long?,
        @StorIOSQLiteColumn(name = "skill_percent_share_name")
        var name: String?,
        @StorIOSQLiteColumn(name = "skill_percent_share_percent_share")
        var percentShare: Float?,
        @StorIOSQLiteColumn(name = "skill_percent_share_is_bold")
        var isBold: Boolean?
)
