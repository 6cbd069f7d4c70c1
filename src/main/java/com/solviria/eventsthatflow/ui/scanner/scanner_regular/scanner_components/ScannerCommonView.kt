/*
 * Plugs ScannerCommonViewFinderView into the ZXing scanner view as its viewfinder, in place of the
 * library's default one.
 */
package com.solviria.eventsthatflow.ui.scanner.scanner_regular.scanner_components

import android.content.Context

import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.zxing.ZXingScannerView

/**This share scanner functionality for all scanner implemented from zxing*/
class ScannerCommonView(context: Context) : ZXingScannerView(context) {

    private lateinit var customViewFinder: ScannerCommonViewFinderView

    /**
     * Keeps a reference in customViewFinder as well as returning it.
     */
    override fun createViewFinderView(context: Context): IViewFinder {
        customViewFinder = ScannerCommonViewFinderView(context)

        return customViewFinder

    }

}
