/*
 * Logs each received Throwable under the "SessionDetail" tag, serving as an RxJava error consumer.
 */
package com.solviria.eventsthatflow.ui.component.sessiondetails

import com.solviria.eventsthatflow.utils.L

import io.reactivex.functions.Consumer

internal object GetUrlMaterialErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        L.e("SessionDetail", t)
    }
}
