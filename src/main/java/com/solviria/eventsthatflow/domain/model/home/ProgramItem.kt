/*
 * Immutable summary of one program with its optional text, item count and catalog image.
 */
package com.solviria.eventsthatflow.domain.model.home

data class ProgramItem(
        val programID: Long,
        val name: String?,
        val description: String?,
        val itemsCount: Int?,
        val catalogImagePath: String?
)
