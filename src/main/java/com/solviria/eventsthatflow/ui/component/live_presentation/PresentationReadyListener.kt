/*
 * Callback that runs when a presentation page has finished loading.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation

fun interface PresentationReadyListener {

    fun onPresentationReady()
}
