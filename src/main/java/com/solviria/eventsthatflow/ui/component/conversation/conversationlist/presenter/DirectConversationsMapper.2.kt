package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter

import com.solviria.eventsthatflow.ui.component.conversation.GetFirebaseLastMessageRx
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object DirectConversationsMapper : Function<List<Conversation>, Observable<List<Conversation>>> {

    /**
     * Builds a new last-message stream on the "messages" node for each incoming list, so every
     * emitted list of conversations is re-resolved against that node.
     */
    override fun apply(it: List<Conversation>): Observable<List<Conversation>> = GetFirebaseLastMessageRx.create()
            .ref(FirebaseHelper.database.getReference("messages")).conversations(it).observable
}
