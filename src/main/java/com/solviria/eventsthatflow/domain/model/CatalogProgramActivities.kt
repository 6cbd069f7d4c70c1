/*
 * Pairs a program ID with a nullable list of activity IDs.
 */
package com.solviria.eventsthatflow.domain.model

data class CatalogProgramActivities(var programID: Int, var activities: List<Long>?)
