/*
 * Tracks app visibility by counting activity starts and stops, publishing true when the count
 * leaves zero and false when it returns to zero. The static isApplicationInForeground reads the
 * count of the most recently constructed handler, so that handler has to be registered for
 * lifecycle callbacks for the answer to mean anything.
 */
package com.solviria.eventsthatflow.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.solviria.eventsthatflow.AppVisibilityStateEvent
import io.reactivex.subjects.Subject

/**
 * Counts the started activities: the app is in the foreground while at least one is started.
 * Each change is published to the subject BaseApp hands in.
 */
class BPLifecycleHandler(
        private val visibilityStatePublisher: Subject<AppVisibilityStateEvent>
) : Application.ActivityLifecycleCallbacks {

    private var started = 0

    init {
        current = this
    }

    override fun onActivityStarted(activity: Activity) {
        // Moving from one activity to another starts the new one before the old one stops, so the
        // count goes 1, 2, 1 and no event fires.
        started++
        if (started == 1) visibilityStatePublisher.onNext(AppVisibilityStateEvent.of(true))
    }

    override fun onActivityStopped(activity: Activity) {
        if (started > 0) started--
        if (started == 0) visibilityStatePublisher.onNext(AppVisibilityStateEvent.of(false))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        /** The handler of the running app (BaseApp makes one). */
        private var current: BPLifecycleHandler? = null

        @JvmStatic
        fun isApplicationInForeground() = (current?.started ?: 0) > 0
    }
}
