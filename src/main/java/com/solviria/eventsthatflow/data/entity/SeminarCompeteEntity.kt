/*
 * Holds four nullable values; unlike the other entities, it has no StorIO mapping.
 */
package com.solviria.eventsthatflow.data.entity

data class SeminarCompeteEntity(
        var code: String?,
        var name: String?,
        var ordinal: Int?,
        var connectCompeteTileIcon: String?
)
