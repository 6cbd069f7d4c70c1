/*
 * Stateless RxJava error consumer that logs failures under the "SessionDetail" tag.
 */
package com.solviria.eventsthatflow.ui.component.sessiondetails

import com.solviria.eventsthatflow.utils.L

import io.reactivex.functions.Consumer

internal object RoleCheckErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        L.e("SessionDetail", e)
    }
}
