/*
 * Viewfinder overlay for the ZXing scanner that draws nothing and reports one framing rectangle.
 * That rectangle covers the view from (0,0) to its width and bottom. It is built in init and
 * rebuilt on every size change. Every styling setter required by IViewFinder has an empty body, so
 * those settings have no effect here.
 */
package com.solviria.eventsthatflow.ui.component.leadbarcodescanner.scanner_components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import me.dm7.barcodescanner.core.IViewFinder

class LeadScannerViewFinder(context: Context) : View(context), IViewFinder {

    /**
     * Assigned in init, so getFramingRect never meets an uninitialized property.
     */
    private lateinit var scanningRect: Rect

    init {
        // The view has not been laid out yet, so width and bottom are 0 and the first rectangle is
        // empty until onSizeChanged runs.
        updateFramingRect()
    }


    fun setScannngAreaInScreenCenter() {
    }


    fun setScannigAreaInScrennTopHalf() {
    }

    override fun getFramingRect(): Rect? {
        return scanningRect
    }

    override fun setupViewFinder() {
    }


    /**
     * Synchronized on this view instance.
     */
    @Synchronized
    private fun updateFramingRect() {
        // The right edge comes from the view's own width, and the bottom edge comes from its
        // bottom coordinate inside its parent.
        scanningRect = Rect(0, 0, width, bottom)
    }

    /**
     * Rebuilds the rectangle after layout so it matches the new size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateFramingRect()
    }

    /**
     * Draws nothing, so the camera preview under it shows through unchanged.
     */
    override fun onDraw(canvas: Canvas?) {
    }

    override fun setLaserEnabled(isLaserEnabled: Boolean) {
    }

    override fun setLaserColor(laserColor: Int) {
    }

    override fun setBorderStrokeWidth(borderStrokeWidth: Int) {
    }

    override fun setBorderCornerRadius(borderCornerRadius: Int) {
    }

    override fun setViewFinderOffset(offset: Int) {
    }

    override fun setBorderLineLength(borderLineLength: Int) {
    }

    override fun setBorderAlpha(alpha: Float) {
    }

    override fun setBorderColor(borderColor: Int) {
    }

    override fun setMaskColor(maskColor: Int) {
    }

    override fun setBorderCornerRounded(isBorderCornersRounded: Boolean) {
    }

    override fun setSquareViewFinder(isSquareViewFinder: Boolean) {
    }

}
