/*
 * For each list of conversations, builds a new GetFirebaseLastMessageRx on the database's messages
 * reference and returns the observable it produces for those conversations, so a flat-mapping
 * caller can replace the plain list with that stream.
 */
package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter

import com.solviria.eventsthatflow.ui.component.conversation.GetFirebaseLastMessageRx
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object SeminarConversationsMapper : Function<List<Conversation>, Observable<List<Conversation>>> {

    override fun apply(it: List<Conversation>): Observable<List<Conversation>> = GetFirebaseLastMessageRx.create()
            .ref(FirebaseHelper.database.getReference("messages")).conversations(it).observable
}
