/*
 * Turns a conversation list into the Observable that GetFirebaseLastMessageRx builds for those
 * conversations against the database reference at "messages". Each apply creates a new builder.
 */
package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter

import com.solviria.eventsthatflow.ui.component.conversation.GetFirebaseLastMessageRx
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import io.reactivex.Observable
import io.reactivex.functions.Function

object CompanyLastMessageMapper : Function<List<Conversation>, Observable<List<Conversation>>> {

  override fun apply(it: List<Conversation>) = GetFirebaseLastMessageRx.create().ref(FirebaseHelper.database.getReference("messages")).conversations(it).observable
}
