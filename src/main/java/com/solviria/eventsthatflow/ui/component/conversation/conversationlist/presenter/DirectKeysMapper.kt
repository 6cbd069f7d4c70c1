/*
 * Lists the keys of a snapshot's direct children in snapshot order, using an empty string for a
 * null key; for example, children a and b give [a, b].
 */
package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter

import com.google.firebase.database.DataSnapshot

import io.reactivex.functions.Function

internal object DirectKeysMapper : Function<DataSnapshot, List<String>> {

    override fun apply(snapshot: DataSnapshot): List<String> = snapshot.children.filterNotNull().map { it.key ?: "" }
}
