/*
 * Carries an mp4 reference and its size instead of url and size, all nullable Strings.
 */
package com.solviria.eventsthatflow.domain

data class DownsizedSmallGiphy(
    val mp4: String?,
    val width: String?,
    val height: String?,
    val mp4Size: String?,
)
