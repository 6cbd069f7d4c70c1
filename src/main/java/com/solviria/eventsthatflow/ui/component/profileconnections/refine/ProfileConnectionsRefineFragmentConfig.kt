/*
 * Serializable arguments for ProfileConnectionsRefineFragment: user, current refine model and
 * color.
 */
package com.solviria.eventsthatflow.ui.component.profileconnections.refine

import java.io.Serializable

data class ProfileConnectionsRefineFragmentConfig(
    val userId: Long?, val refineModel: ProfileConnectionsRefineModel, val appearanceColor: Int
) : Serializable
