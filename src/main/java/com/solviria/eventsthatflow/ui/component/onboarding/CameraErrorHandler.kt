/*
 * An Rx error consumer for the camera avatar pick; it only logs the throwable.
 */
package com.solviria.eventsthatflow.ui.component.onboarding

import com.solviria.eventsthatflow.utils.L

import io.reactivex.functions.Consumer

/**
 * Logs a failure of taking the avatar from the camera through L instead of letting it propagate.
 */
internal object CameraErrorHandler : Consumer<Throwable> {

    override fun accept(e: Throwable) = L.e(e)
}
