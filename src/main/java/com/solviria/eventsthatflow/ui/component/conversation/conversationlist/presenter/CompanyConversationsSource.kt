/*
 * Runs a one-shot database query as an Observable. On subscribe, it asks for conversations whose
 * companyId child equals the company code, emits the matching children as one Iterable and then
 * completes. A cancelled read or an exception thrown while emitting ends the stream with onError,
 * and disposing removes the listener from the query.
 */
package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Cancellable

class CompanyConversationsSource(private val companyCode: String) : ObservableOnSubscribe<Iterable<DataSnapshot>> {

  override fun subscribe(subscriber: ObservableEmitter<Iterable<DataSnapshot>>) {
    val trigger: ValueEventListener = object : ValueEventListener {

      override fun onDataChange(dataSnapshot: DataSnapshot) {
        try {
          // All matches go out as a single Iterable, not one item per child; no match gives an
          // empty Iterable followed by completion.
          subscriber.onNext(dataSnapshot.children)
          subscriber.onComplete()
        } catch (e: Exception) {
          L.e(e)
          subscriber.onError(e)
        }
      }

      // Database cancellation becomes an Rx error carrying the converted exception.
      override fun onCancelled(databaseError: DatabaseError) {
        subscriber.onError(databaseError.toException())
      }
    }
    val query: Query = FirebaseHelper.DataBase.getConversations().orderByChild("companyId").equalTo(companyCode)
    query.addListenerForSingleValueEvent(trigger)
    // Cancelling removes this exact listener instance from this exact query, which is why both are
    // kept in local values.
    subscriber.setCancellable(object : Cancellable {

      override fun cancel() {
        query.removeEventListener(trigger)
      }
    })
  }
}
