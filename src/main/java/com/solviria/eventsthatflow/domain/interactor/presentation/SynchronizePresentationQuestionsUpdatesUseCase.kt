/*
 * Emits the "modifieddate" child of a presentation's ask-question node as an Optional DateTime
 * whenever the listener reports its value. It is built like SynchronizePresentationEndUseCase but
 * reads from getLivePresentationAskQuestionRef instead of the live presentation node. Subscribing
 * happens on the io scheduler and observing on the main thread.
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

class SynchronizePresentationQuestionsUpdatesUseCase {

    fun react(presentationId: Long): Observable<Optional<DateTime>> {
        val livePresentationAskQuestionRef =
                FirebaseHelper.DataBase.getLivePresentationAskQuestionRef(SeminarUtils.getSeminarId(), presentationId)
        val query = livePresentationAskQuestionRef.child("modifieddate")

        return Observable.create<DataSnapshot> { emitter ->
            val eventListener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    emitter.onNext(snapshot)
                }

                // onError terminates the Observable, so listening resumes only through a new
                // subscription.
                override fun onCancelled(error: DatabaseError) {
                    emitter.onError(error.toException())
                }
            }

            emitter.setCancellable { query.removeEventListener(eventListener) }
            // The listener reports the node's current value after attaching and again on every
            // change. Subscribers therefore get an initial timestamp followed by one per
            // modification.
            query.addValueEventListener(eventListener)
        }.map { Optional.of<DateTime>(it.getValue(String::class.java).toFirebaseDateTime()) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
