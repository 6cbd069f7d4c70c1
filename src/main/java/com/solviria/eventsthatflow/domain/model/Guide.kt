/*
 * Immutable record of one place with contact text, hours, distance as text, float coordinates, a
 * navigation URL and two image paths.
 */
package com.solviria.eventsthatflow.domain.model

data class Guide(
    val guideID: Long,
    val name: String,
    val description: String,
    val directions: String,
    val phone: String,
    val hoursOfOperation: String,
    val distance: String,
    val navigateUrl: String,
    val cuisine: String,
    val latitude: Float,
    val longitude: Float,
    val imagePath: String,
    val iPadImagePath: String
)
