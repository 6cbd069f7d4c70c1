/*
 * Immutable value holding a user id, a Joda DateTime and a nullable category id.
 */
package com.solviria.eventsthatflow.firebase

import org.joda.time.DateTime

data class LastPost(
    val userId: Long,
    val time: DateTime,
    val categoryId: Long?
)
