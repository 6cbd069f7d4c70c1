/*
 * Two callbacks: reload a notes count, or set one directly, which may be null.
 */
package com.solviria.eventsthatflow.ui.component.profilenotes

interface ProfileNotesActionDelegate {
    fun reloadNotesCount()

    fun setNotesCount(count: Int?)
}
