package com.solviria.eventsthatflow.ui.common

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import io.reactivex.Observable
import io.reactivex.functions.Cancellable
import java.lang.ref.WeakReference

/**
 * [KeyboardVisibilityManager] responsible for providing [Observable] with [KeyboardStatus]
 * values either [KeyboardStatus.OPEN] or [KeyboardStatus.CLOSED].
 *
 */
class KeyboardVisibilityManager(activity: Activity) {

    /**
     * Held weakly so that a live subscription does not keep a destroyed activity alive.
     */
    val activityRef = WeakReference<Activity>(activity)

    /**
     * Returns [Observable] of [KeyboardStatus] values either [KeyboardStatus.OPEN]
     * or [KeyboardStatus.CLOSED]
     */
    fun status(): Observable<KeyboardStatus> = Observable.create<KeyboardStatus> { subscriber ->
        val activity = activityRef.get()
        // A cleared reference or a missing content view both end in onError, and no listener is
        // registered.
        val contentView = activity?.findViewById<View>(android.R.id.content)
        if (contentView == null) {
            subscriber.onError(NullPointerException("Activity root view is null!"))
            return@create
        }

        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            contentView.getWindowVisibleDisplayFrame(r)
            // r.bottom is the bottom of the visible window area, so the gap is the part hidden by
            // the keyboard. With a 2000 px view and a visible bottom of 1200, the gap is 800.
            val heightDiff = contentView.height - r.bottom
            // A gap above 15% of the view height counts as open; on a 2000 px view that is more
            // than 300 px. Smaller gaps, such as a navigation bar, count as closed.
            if (heightDiff.toDouble() > contentView.height.toDouble() * 0.15) {
                subscriber.onNext(KeyboardStatus.OPEN)
            }
            else{
                subscriber.onNext(KeyboardStatus.CLOSED)
            }
        }

        contentView.viewTreeObserver.addOnGlobalLayoutListener(listener)

        // Disposing removes the listener, so no layout callbacks reach a finished subscriber. The
        // activity reference stays, so a later subscription on this manager still works.
        subscriber.setCancellable(Cancellable {
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        })
    }.distinctUntilChanged() // Emit only when the status changes

    /**
     * Simple enumeration of keyboard statuses.
     */
    enum class KeyboardStatus {
        OPEN, CLOSED
    }
}
