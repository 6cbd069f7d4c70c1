/*
 * Turns a failure while loading direct conversation ids into an empty id list, so downstream sees
 * no ids instead of an error.
 */
package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter

import com.solviria.eventsthatflow.utils.L

import io.reactivex.functions.Function

internal object DirectKeysErrorHandler : Function<Throwable, List<String>> {

    override fun apply(it: Throwable): List<String> {
        L.e("Something went wrong during receiving direct conversation ids")
        L.e(it)
        return emptyList()
    }
}
