/*
 * On each accept, reads one conversation record once from the database under the key of the
 * constructor's snapshot, parses it, and hands it to the presenter's addDirectConversation only if
 * the check predicate accepts it. The read is asynchronous, so accept returns before the presenter
 * sees anything.
 */
package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import io.reactivex.functions.Consumer

internal class AddConversationConsumer(
  private val presenter: ConversationsPresenter,
  private val dataSnapshot: DataSnapshot,
  private val check: (Conversation) -> Boolean
) : Consumer<String> {

  override fun accept(conversationKey: String) {
    // The constructor snapshot must have a key, or the !! throws before any read starts.
    FirebaseHelper.DataBase.getConversation(dataSnapshot.key!!).addListenerForSingleValueEvent(object : ValueEventListener {
      override fun onDataChange(dataSnapshot: DataSnapshot) {
        // A missing record is skipped quietly, so Conversation.parse never gets a snapshot with a
        // null value.
        if (dataSnapshot.value == null) return
        val conversation = Conversation.parse(dataSnapshot)
        if (!check(conversation)) return
        presenter.addDirectConversation(conversation)
      }

      // A cancelled read is only logged; nothing is passed back to the Rx chain that called
      // accept.
      override fun onCancelled(databaseError: DatabaseError) {
        L.e(databaseError.toException())
      }
    })
  }
}
