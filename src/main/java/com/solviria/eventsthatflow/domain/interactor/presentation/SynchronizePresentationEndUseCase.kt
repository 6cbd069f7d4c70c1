/*
 * Streams the "ClosedDate" of one live presentation as an Optional DateTime. A listener on that
 * node pushes each snapshot, and its String value is converted with toFirebaseDateTime and wrapped
 * in Optional.of. Listener registration runs on the io scheduler, and values are delivered on the
 * Android main thread.
 */
package com.solviria.eventsthatflow.domain.interactor.presentation

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.pushtorefresh.storio3.Optional
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.toFirebaseDateTime
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.joda.time.DateTime

class SynchronizePresentationEndUseCase {

    fun react(presentationId: Long): Observable<Optional<DateTime>> {
        // The path is resolved once per react call, using whatever seminar id SeminarUtils returns
        // at that moment.
        val livePresentationRef = FirebaseHelper.DataBase.getLivePresentationRef(SeminarUtils.getSeminarId(), presentationId)
        val query = livePresentationRef.child("ClosedDate")

        return Observable.create<DataSnapshot> { emitter ->
            val eventListener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    emitter.onNext(snapshot)
                }

                override fun onCancelled(error: DatabaseError) {
                    emitter.onError(error.toException())
                }
            }
            // Disposing the subscription detaches the listener, so the database stops pushing
            // ClosedDate changes to a stream nobody observes.
            emitter.setCancellable { query.removeEventListener(eventListener) }
            query.addValueEventListener(eventListener)
        }.map { Optional.of<DateTime>(it.getValue(String::class.java).toFirebaseDateTime()) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
