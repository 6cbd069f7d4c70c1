/*
 * A plain value holder pairing an id and a user id with a source and an item.
 */
package com.solviria.eventsthatflow.domain.model

data class BaseSearchModel(
    val id: Long?,
    val userId: Long?,
    val source: String?,
    val item: String?
)
