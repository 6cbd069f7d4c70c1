/*
 * Holds one interactive video's fields as plain nullable values, with no database mapping.
 */
package com.solviria.eventsthatflow.data.entity

data class InteractiveVideoEntity(
    var id: Long?,
    var name: String?,
    var path: String?,
    var interactiveRulesText: String?,
    var progress: Float?,
    var isAbleToShare: Boolean?,
    var disclaimer: String?,
)
