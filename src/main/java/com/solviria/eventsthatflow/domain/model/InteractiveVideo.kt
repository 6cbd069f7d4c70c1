/*
 * Holds a video's name, path, rules text, progress, sharing flag and disclaimer, each possibly
 * null.
 */
package com.solviria.eventsthatflow.domain.model

data class InteractiveVideo(
    val id : Long?,
    val name : String?,
    val path : String?,
    val interactiveRulesText: String?,
    val progress : Float?,
    val isAbleToShare : Boolean?,
    val disclaimer : String?
)
