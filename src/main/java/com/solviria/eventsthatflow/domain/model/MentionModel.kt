/*
 * Groups mentionable users, materials and events; each list defaults to empty.
 */
package com.solviria.eventsthatflow.domain.model

data class MentionModel(
    val users: List<User> = listOf(),
    val materials: List<SeminarModality> = listOf(),
    val events: List<EventShortInfo> = listOf()
)
