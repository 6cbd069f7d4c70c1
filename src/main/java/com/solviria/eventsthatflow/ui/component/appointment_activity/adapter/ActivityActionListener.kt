package com.solviria.eventsthatflow.ui.component.appointment_activity.adapter

import com.solviria.eventsthatflow.domain.model.User

/**
 * Interfaccia per la notifica in caso di click su un utente.
 */
interface ActivityActionListener {
    /**
     * isCustomer tells the receiver which role the clicked user has.
     */
    fun onUserClicked(user: User, isCustomer: Boolean)
}
