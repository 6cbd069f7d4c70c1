package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter

import com.google.firebase.database.DatabaseReference
import com.solviria.eventsthatflow.ui.component.conversation.GetFirebaseConversationRx
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import io.reactivex.Observable
import io.reactivex.functions.Function

class DirectConversationsMapper(private val reference: DatabaseReference) : Function<List<String>, Observable<List<Conversation>>> {

  /**
   * Loads a conversation for every key given and turns the single result into an Observable for
   * flatMap chaining.
   */
  override fun apply(it: List<String>) = GetFirebaseConversationRx.create().ref(reference).keys(it).get().toObservable()
}
