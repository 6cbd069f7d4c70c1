/*
 * Picks the full name of the first user in the list, giving an empty string when the list is
 * empty.
 */
package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter

import com.solviria.eventsthatflow.domain.model.SeminarUser

import io.reactivex.functions.Function

internal object DirectNameMapper : Function<List<SeminarUser>, String> {

    override fun apply(it: List<SeminarUser>): String = it.firstOrNull()?.fullName ?: ""
}
