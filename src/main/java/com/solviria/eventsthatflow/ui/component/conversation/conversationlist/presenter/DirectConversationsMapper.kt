/*
 * Two Rx mapping steps. The class turns a list of conversation keys into an Observable of the
 * conversations read under the given reference. Its companion turns a conversation list into the
 * Observable that GetFirebaseLastMessageRx builds over "messages".
 */
package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter

import com.google.firebase.database.DatabaseReference
import com.solviria.eventsthatflow.ui.component.conversation.GetFirebaseConversationRx
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import io.reactivex.Observable
import io.reactivex.functions.Function
import com.solviria.eventsthatflow.ui.component.conversation.GetFirebaseLastMessageRx
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper

class DirectConversationsMapper(private val reference: DatabaseReference) : Function<List<String>, Observable<List<Conversation>>> {

  /**
   * get() is turned into an Observable so that the step fits a Function that returns Observable.
   */
  override fun apply(it: List<String>) = GetFirebaseConversationRx.create().ref(reference).keys(it).get().toObservable()

  /**
   * Because the companion itself is the Function, using DirectConversationsMapper as a value
   * refers to this object.
   */
  internal companion object : Function<List<Conversation>, Observable<List<Conversation>>> {

      override fun apply(it: List<Conversation>): Observable<List<Conversation>> = GetFirebaseLastMessageRx.create()
              .ref(FirebaseHelper.database.getReference("messages")).conversations(it).observable
  }
}
