/*
 * Receives errors from the gallery pick subscription and ignores them.
 */
package com.solviria.eventsthatflow.ui.component.session_create

import io.reactivex.functions.Consumer

object GalleryErrorConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable?) {

    }
}
