/*
 * Groups the settings for the all-connections screen into one Serializable value: a color, a user
 * id, a refine model and three boolean flags.
 */
package com.solviria.eventsthatflow.ui.component.profileconnections.all

import com.solviria.eventsthatflow.ui.component.profileconnections.refine.ProfileConnectionsRefineModel
import java.io.Serializable

data class ProfileConnectionsAllConfig (
        val appearanceColor: Int,
        val userId: Long,
        val refineModel: ProfileConnectionsRefineModel,
        val isAttendee: Boolean,
        val isCompete: Boolean,
        val isCompany: Boolean
) : Serializable
