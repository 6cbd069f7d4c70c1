/*
 * Holds a user and two string resource ids for the deny-request item.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

import com.solviria.eventsthatflow.domain.model.User

data class DenyInviteRequest(
    var user: User,
    var bodyText: Int,
    var etTitle: Int
)
