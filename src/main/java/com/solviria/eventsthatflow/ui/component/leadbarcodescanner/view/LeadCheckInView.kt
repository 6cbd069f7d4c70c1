/*
 * Calls a check-in scanner screen gets to change scene, build a card from the scanned text, and
 * resume scanning.
 */
package com.solviria.eventsthatflow.ui.component.leadbarcodescanner.view

import com.solviria.eventsthatflow.base.BaseView

interface LeadCheckInView: BaseView {
    fun moveToSecondScene()
    fun createLeadCard(scannedResult: String)

    fun resumeScanning()
}
