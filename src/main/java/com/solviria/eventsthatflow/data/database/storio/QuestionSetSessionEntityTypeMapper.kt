/*
 * Registers a StorIO type mapping for question set sessions that pairs the custom put and get
 * resolvers with the generated delete resolver, so only reads and writes get custom handling.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.QuestionSetSessionEntity
import com.solviria.eventsthatflow.data.entity.QuestionSetSessionEntityStorIOSQLiteDeleteResolver

class QuestionSetSessionEntityTypeMapper(
    putResolver: QuestionSetSessionEntityPutResolver,
    getResolver: QuestionSetSessionEntityGetResolver
) : SQLiteTypeMapping<QuestionSetSessionEntity>(
    putResolver,
    getResolver,
    QuestionSetSessionEntityStorIOSQLiteDeleteResolver()
)
