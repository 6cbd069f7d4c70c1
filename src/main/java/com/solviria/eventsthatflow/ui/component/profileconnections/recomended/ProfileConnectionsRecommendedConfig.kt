/*
 * Serializable holder for the recommended-connections fragment's appearance color, passed through
 * arguments.
 */
package com.solviria.eventsthatflow.ui.component.profileconnections.recomended

import java.io.Serializable

data class ProfileConnectionsRecommendedConfig(
    val appearanceColor: Int
) : Serializable
