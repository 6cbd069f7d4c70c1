/*
 * Bundles the appearance color, user id, refine model and three flags that the pending-connections
 * screen needs as one Serializable value.
 */
package com.solviria.eventsthatflow.ui.component.profileconnections.pending

import com.solviria.eventsthatflow.ui.component.profileconnections.refine.ProfileConnectionsRefineModel

import java.io.Serializable

/**
 * Java serialization succeeds only if refineModel is itself serializable at runtime.
 */
data class ProfileConnectionsPendingConfig(
    val appearanceColor: Int,
    val userId: Long,
    val refineModel: ProfileConnectionsRefineModel,
    val isAttendee: Boolean, val isCompete: Boolean, val isCompany: Boolean
) : Serializable
