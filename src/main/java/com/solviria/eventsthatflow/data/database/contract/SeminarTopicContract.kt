/*
 * Supplies the name, the two columns and the create statement of seminar_topics, which maps an
 * integer topic ID, the primary key, to a text name.
 */
package com.solviria.eventsthatflow.data.database.contract

interface SeminarTopicContract {
    object Request {
        const val TABLE_NAME = "seminar_topics"
        const val CREATE_TABLE =
            "CREATE TABLE $TABLE_NAME (" +
                    "${Column.SEMINAR_TOPIC_ID}  INTEGER  PRIMARY KEY, " +
                    "${Column.NAME}  TEXT" +
                    ")"
    }

    object Column {
        const val SEMINAR_TOPIC_ID = "seminar_topic_seminar_topic_id"
        const val NAME = "seminar_topic_name"
    }
}
