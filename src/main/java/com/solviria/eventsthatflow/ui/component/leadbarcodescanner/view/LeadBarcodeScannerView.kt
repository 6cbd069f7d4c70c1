/*
 * Calls the presenter of a lead barcode scanner screen makes back into that screen: change scene,
 * navigate, build a card from scanned text, and resume scanning.
 */
package com.solviria.eventsthatflow.ui.component.leadbarcodescanner.view

import com.solviria.eventsthatflow.base.BaseView

interface LeadBarcodeScannerView: BaseView {
    fun moveToSecondScreenScene()
    fun goToLeadsListActivity()
    fun openHomeScreen(text: String)
    fun createLeadCard(text: String)

    fun resumeScanning()
}
