package com.solviria.eventsthatflow.ui.component.notification.viewmodel

import io.reactivex.functions.Action

/**
 * The count use case updates its own state, so success needs no handling here.
 */
internal object UpdateUnreadCountAction : Action {

    override fun run() {
        // Nothing to do on success.
    }

}
