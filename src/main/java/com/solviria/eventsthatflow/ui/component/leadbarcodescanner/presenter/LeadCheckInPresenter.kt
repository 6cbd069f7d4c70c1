/*
 * Turns each scanned text into a lead card, switching the view to its second scene once, before
 * the first card.
 */
package com.solviria.eventsthatflow.ui.component.leadbarcodescanner.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.ui.component.leadbarcodescanner.view.LeadCheckInView

class LeadCheckInPresenter(view: LeadCheckInView) : BasePresenter<LeadCheckInView>(view) {

    private var isFirstScan = true

    fun processScannedData(text: String) {
        if (isFirstScan) {
            // Cleared before calling the view so later scans skip the switch.
            isFirstScan = false
            view?.moveToSecondScene()
        }
        view?.createLeadCard(text)
    }

}
