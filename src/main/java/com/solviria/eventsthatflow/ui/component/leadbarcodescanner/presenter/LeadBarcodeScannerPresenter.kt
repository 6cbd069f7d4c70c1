/*
 * Decides what the scanner view does with each barcode scan. Until the first scan without the deep
 * link prefix arrives, every scan is checked for that prefix, and a match opens the home screen.
 * Any other scan clears isFirstScan and switches the view to its second scene. From then on every
 * scan resumes scanning and creates a lead card.
 */
package com.solviria.eventsthatflow.ui.component.leadbarcodescanner.presenter

import android.content.Context

import com.google.zxing.Result
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.ui.component.leadbarcodescanner.view.LeadBarcodeScannerView

import org.koin.core.inject

class LeadBarcodeScannerPresenter(viewState: LeadBarcodeScannerView) :
    BasePresenter<LeadBarcodeScannerView>(viewState) {

    private val context: Context by inject()
    /**
     * Stays true after a deep link scan because that branch returns before clearing it.
     */
    private var isFirstScan = true

    fun processScanningResult(scanningResult: Result) {
        if (isFirstScan) {
            val weAreHereList = context.getString(R.string.deep_link_endpoint) + "://"
            // A deep link code opens the home screen instead of creating a lead card
            if (scanningResult.text.startsWith(weAreHereList)) {
                view?.openHomeScreen(scanningResult.text)
                return
            } else {
                isFirstScan = false
                view?.moveToSecondScreenScene()
            }
        }
        view?.resumeScanning()
        view?.createLeadCard(scanningResult.text)
    }

    fun onViewAllLeadsButtonClicked() {
        view?.goToLeadsListActivity()
    }
}
