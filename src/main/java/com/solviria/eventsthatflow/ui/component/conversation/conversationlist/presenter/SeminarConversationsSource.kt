/*
 * Runs a one-shot database query as an Observable. On subscribe, it finds conversations whose
 * seminarId child equals the seminar id, emits the matching children once as a single Iterable and
 * then completes. A cancelled read or an exception thrown while emitting ends the stream with
 * onError.
 */
package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class SeminarConversationsSource(private val seminarId: Long) : ObservableOnSubscribe<Iterable<DataSnapshot>> {

  override fun subscribe(subscriber: ObservableEmitter<Iterable<DataSnapshot>>) {
    FirebaseHelper.DataBase.getConversations().orderByChild("seminarId").equalTo(seminarId.toDouble()).addListenerForSingleValueEvent(object : ValueEventListener {

      override fun onDataChange(dataSnapshot: DataSnapshot) {
        try {
          // With no match, an empty Iterable is emitted before completion.
          subscriber.onNext(dataSnapshot.children)
          subscriber.onComplete()
        } catch (e: Exception) {
          subscriber.onError(e)
        }
      }

      override fun onCancelled(databaseError: DatabaseError) {
        subscriber.onError(databaseError.toException())
      }
    })
  }
}
