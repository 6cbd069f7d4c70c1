/*
 * Barcode scanner view that replaces the library's viewfinder overlay with AttendeeViewFinderView
 * and lets callers hide or show that overlay.
 */
package com.solviria.eventsthatflow.ui.component.attendees_signin.scanner_components

import android.content.Context
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show
import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.zxing.ZXingScannerView

class AttendeeScannerView(context: Context) : ZXingScannerView(context) {
  
  /**
   * Set only when createViewFinderView runs; because it is lateinit, hiding or showing before then
   * throws.
   */
  private lateinit var customViewFinder: AttendeeViewFinderView
  
  override fun createViewFinderView(context: Context): IViewFinder {
    customViewFinder = AttendeeViewFinderView(context)
    return customViewFinder
  }
  
  fun hideViewFinderView() {
    customViewFinder.gone()
  }
  
  fun showViewFinderView() {
    customViewFinder.show()
  }
  
}
