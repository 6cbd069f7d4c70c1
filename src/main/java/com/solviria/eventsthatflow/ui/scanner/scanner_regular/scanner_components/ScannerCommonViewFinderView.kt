/*
 * Serves as a viewfinder for the ZXing scanner that draws nothing and reports a framing rectangle
 * covering the whole view from its top-left corner. The rectangle is built at construction and
 * rebuilt on each size change, and every styling setter from the interface does nothing.
 */
package com.solviria.eventsthatflow.ui.scanner.scanner_regular.scanner_components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import me.dm7.barcodescanner.core.IViewFinder

class ScannerCommonViewFinderView(context: Context) : View(context), IViewFinder {
    private lateinit var scanningRect: Rect

    init {
        // At construction the view is not yet laid out, so width and bottom are 0 and the
        // rectangle stays empty until onSizeChanged runs.
        updateFramingRect()

    }

    override fun setupViewFinder() = Unit
    override fun getFramingRect(): Rect? = scanningRect

    fun setScannigAreaInScrennTopHalf() {
    }

    fun setScannngAreaInScreenCenter() {
    }

    @Synchronized
    private fun updateFramingRect() {
        scanningRect = Rect(
            0,
            0,
            width,
            bottom
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateFramingRect()

    }

    override fun onDraw(canvas: Canvas?) = Unit

    override fun setSquareViewFinder(set: Boolean) = Unit

    override fun setBorderColor(color: Int) = Unit
    override fun setLaserColor(color: Int) = Unit
    override fun setLaserEnabled(set: Boolean) = Unit
    override fun setBorderStrokeWidth(width: Int) = Unit
    override fun setBorderLineLength(length: Int) = Unit
    override fun setMaskColor(color: Int) = Unit
    override fun setBorderCornerRounded(rounded: Boolean) = Unit
    override fun setBorderAlpha(alpha: Float) = Unit
    override fun setBorderCornerRadius(radius: Int) = Unit
    override fun setViewFinderOffset(offset: Int) = Unit
}
