/*
 * Logs each non-null throwable it receives as an RxJava Consumer through L.e, and ignores null.
 */
package com.solviria.eventsthatflow.ui.component.appointment

import com.solviria.eventsthatflow.utils.L

import io.reactivex.functions.Consumer

internal object AttendeeScannerErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        t?.run { L.e(this) }
    }
}
