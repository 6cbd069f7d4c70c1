/*
 * RxJava error consumer that passes each Throwable to L.e under the "SessionDetail" tag.
 */
package com.solviria.eventsthatflow.ui.component.sessiondetails

import com.solviria.eventsthatflow.utils.L

import io.reactivex.functions.Consumer

object RegisteredUrlDetailsErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        L.e("SessionDetail", e)
    }
}
