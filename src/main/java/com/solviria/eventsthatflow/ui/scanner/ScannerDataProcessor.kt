package com.solviria.eventsthatflow.ui.scanner

/**
 * Provides a contract between Scanner screen and the screen that receives its scanning results.
 * Parent fragment or activity should implement this interface.
 */
interface ScannerDataProcessor {

    fun scanningClose()
    fun scanningResult(stringData: String)
    /**
     * Parameter defaults to null, so an error can be reported without a cause.
     */
    fun scanningError(error: Throwable? = null)
}
