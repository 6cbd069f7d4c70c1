/*
 * Square viewfinder overlay that keeps the base mask and border drawing but draws no laser line.
 */
package com.solviria.eventsthatflow.ui.component.attendees_signin.scanner_components

import android.content.Context
import android.graphics.Canvas
import me.dm7.barcodescanner.core.ViewFinderView

class AttendeeViewFinderView(context: Context) : ViewFinderView(context) {
  init {
    // Asks the base view for a square framing area.
    this.setSquareViewFinder(true)
  }
  
  override fun drawViewFinderMask(canvas: Canvas) {
    super.drawViewFinderMask(canvas)
  }
  
  override fun drawViewFinderBorder(canvas: Canvas) {
    super.drawViewFinderBorder(canvas)
  }
  
  override fun drawLaser(canvas: Canvas) {
    // don't use the super() method, to avoid drawing the laser
  }
}
