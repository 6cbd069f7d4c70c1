/*
 * Streams the current slide number of a live presentation from the Firebase Realtime Database. It
 * emits a new Int each time the CurrentSlideNumber node changes and delivers it on the Android
 * main thread until the subscriber disposes.
 */
package com.solviria.eventsthatflow.domain.interactor.presentation

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SynchronizePresentationUseCase {

    fun react(presentationId: Long): Observable<Int> {

        val databaseRef = FirebaseHelper.DataBase.getLivePresentationRef(SeminarUtils.seminarId, presentationId)

        val slideNumberRef = databaseRef.child("CurrentSlideNumber")
        return Observable.create<DataSnapshot> { emitter ->
            val valueEventListener = object : ValueEventListener {
                // Firebase calls this once with the current value after registration and again on
                // every change, so each call becomes one emission; the map below unwraps the value
                // with !!, so a null node value ends the stream with an error.
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    emitter.onNext(dataSnapshot)
                }

                // A cancelled listener, such as one denied read permission, ends the stream with
                // the database error as an exception.
                override fun onCancelled(databaseError: DatabaseError) {
                    emitter.onError(databaseError.toException())
                }
            }
            // Disposing the subscription removes the listener, so Firebase stops delivering
            // updates for this reference.
            emitter.setCancellable { slideNumberRef.removeEventListener(valueEventListener) }
            slideNumberRef.addValueEventListener(valueEventListener)
        }.map { dataSnapshot -> dataSnapshot.getValue(Int::class.java)!! }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
