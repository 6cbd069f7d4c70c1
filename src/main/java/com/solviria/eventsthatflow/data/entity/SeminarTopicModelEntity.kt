/*
 * Maps one row of the seminar_topics table to a topic with a nullable id and name. The
 * seminar_topic_seminar_topic_id column is the key, and StorIO builds instances through the
 * annotated constructor.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "seminar_topics")
data class SeminarTopicModelEntity @StorIOSQLiteCreator constructor(
    @StorIOSQLiteColumn(name = "seminar_topic_seminar_topic_id", key = true) var seminarTopicId: Long?,
    @StorIOSQLiteColumn(name = "seminar_topic_name") var name: String?
)
