/*
 * Turns AppBarLayout offset callbacks into two states by comparing the bar's visible height with
 * the given toolbar height, and calls onStateChanged only when the state changes.
 */
package com.solviria.eventsthatflow.components

import com.google.android.material.appbar.AppBarLayout

/**
 * Tells when a collapsing app bar has shrunk to the toolbar ([COLLAPSED]) and when it grows out
 * of it again ([OUR_OF_TOOLBAR]); each state is reported once, when it changes.
 */
abstract class AppBarStateChangeListener(private val toolbarHeight: Int) : AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts as IDLE, which no offset maps to, so the first callback always reports. Example:
     * height 300, toolbar 56 and offset -250 leave 50, which gives COLLAPSED.
     */
    private var currentState = IDLE

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: Int)

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // What is left of the app bar on screen once it has scrolled by verticalOffset.
        val visibleHeight = appBarLayout.height + verticalOffset
        val state = if (visibleHeight <= toolbarHeight) COLLAPSED else OUR_OF_TOOLBAR
        if (state != currentState) {
            currentState = state
            onStateChanged(appBarLayout, state)
        }
    }

    companion object {
        const val IDLE = 0
        const val COLLAPSED = 1
        const val OUR_OF_TOOLBAR = 2
    }
}
