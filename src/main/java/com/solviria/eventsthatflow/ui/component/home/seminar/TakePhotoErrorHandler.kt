/*
 * Forwards each Throwable it receives to L.e as an RxJava error Consumer, with no recovery or
 * rethrow.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar

import com.solviria.eventsthatflow.utils.L

import io.reactivex.functions.Consumer

internal object TakePhotoErrorHandler : Consumer<Throwable> {

    override fun accept(e: Throwable) = L.e(e)
}
