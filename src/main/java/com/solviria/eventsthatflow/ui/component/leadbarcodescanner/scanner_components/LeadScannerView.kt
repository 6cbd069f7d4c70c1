/*
 * Builds the ZXing scanner view with LeadScannerViewFinder as its overlay, by overriding the base
 * class's finder factory.
 */
package com.solviria.eventsthatflow.ui.component.leadbarcodescanner.scanner_components

import android.content.Context

import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.zxing.ZXingScannerView

class LeadScannerView(context: Context) : ZXingScannerView(context) {
    private lateinit var viewFinderView: LeadScannerViewFinder

    /**
     * The ZXingScannerView base class calls this to get its finder.
     */
    override fun createViewFinderView(context: Context): IViewFinder {
        viewFinderView = LeadScannerViewFinder(context)
        return viewFinderView
    }
}
