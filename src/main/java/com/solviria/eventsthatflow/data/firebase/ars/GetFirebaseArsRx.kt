/*
 * Turns live updates of one ARS record in the Firebase Realtime Database, stored under sync, the
 * seminar id, ars and the ARS id, into an RxJava Observable of parsed ArsModelFirebase values. A
 * value listener is attached when a subscriber arrives and removed when that subscription ends.
 * The stream never completes by itself; it ends only through an error or disposal.
 */
package com.solviria.eventsthatflow.data.firebase.ars

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.solviria.eventsthatflow.data.firebase.model.ArsModelFirebase
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper

import io.reactivex.Observable

class GetFirebaseArsRx {
    fun getObservable(seminarId: Long, arsId: String) : Observable<ArsModelFirebase> =
            FirebaseHelper.database.getReference("sync")
                    .child(seminarId.toString())
                    .child("ars")
                    .child(arsId)
                    .let { reference ->
                        Observable.create<ArsModelFirebase> { emitter ->
                            val listener = object : ValueEventListener {
                                // Runs once with the current value when attached and again on
                                // every change; a snapshot for which parse returns null emits
                                // nothing.
                                override fun onDataChange(dataSnapshot: DataSnapshot) {
                                    try {
                                        ArsModelFirebase.parse(dataSnapshot)?.let { emitter.onNext(it) }
                                    } catch (e: Exception) {
                                        // A parse failure ends the stream, which also runs the
                                        // cancellable below.
                                        emitter.onError(e)
                                    }
                                }

                                override fun onCancelled(databaseError: DatabaseError) {
                                    emitter.onError(databaseError.toException())
                                }
                            }
                            reference.addValueEventListener(listener)

                            // Without this the listener would stay registered after disposal.
                            emitter.setCancellable { reference.removeEventListener(listener) }
                        }
                    }


}
