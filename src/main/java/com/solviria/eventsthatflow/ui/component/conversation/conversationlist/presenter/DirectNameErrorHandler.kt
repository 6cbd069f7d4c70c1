/*
 * Replaces any error while resolving a direct conversation name with an empty string.
 */
package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter

import io.reactivex.functions.Function

internal object DirectNameErrorHandler : Function<Throwable, String> {

    override fun apply(it: Throwable): String = ""
}
