/*
 * Carries an Appearance across activity recreation. On save it writes the appearance of a weakly
 * held holder into the bundle, and later reads it back from the bundle kept in onCreate.
 * setAppearanceHolder must be called before saving, or nothing is written.
 */
package com.solviria.eventsthatflow.ui.main

import android.os.Bundle

import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceHolder
import com.solviria.eventsthatflow.utils.extention.hideKeyboard

import java.lang.ref.WeakReference

/**
 * A base activity with popup functionality.
 */
abstract class AdminActivity : PopUpActivity(),
    AppearanceHolder {
    protected var state: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        state = savedInstanceState
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        appearanceHolder?.get()?.appearanceState?.let {
            outState.putParcelable(STATE_APPEARANCE, it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Soft keyboard should always be hidden after activity is dismissed.
        hideKeyboard()
    }

    /**
     * Null on a fresh start, before onCreate, or when no appearance was saved.
     */
    override val appearanceState: Appearance?
        get() = state?.getParcelable(STATE_APPEARANCE)

    /**
     * Held weakly, so a collected holder acts like an unset one.
     */
    private var appearanceHolder: WeakReference<AppearanceHolder>? = null
    fun setAppearanceHolder(holder: AppearanceHolder) {
        appearanceHolder = WeakReference(holder)
    }

    companion object {
        private const val STATE_APPEARANCE =
            "com.solviria.eventsthatflow.ui.main.AdminActivity#appearance"
    }
}
