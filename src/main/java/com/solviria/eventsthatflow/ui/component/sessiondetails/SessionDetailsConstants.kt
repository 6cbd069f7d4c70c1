/*
 * Holds -1L, the event id that initialize and checkElective reject with an error alert.
 */
package com.solviria.eventsthatflow.ui.component.sessiondetails

object SessionDetailsConstants {
    const val UNSUPPORTED_EVENT_ID = -1L
}
