/*
 * Turns the "SupportAskQuestion" flag of one live presentation into a stream of Booleans. A
 * database listener pushes each snapshot of that node, and an absent (null) value becomes false.
 */
package com.solviria.eventsthatflow.domain.interactor.presentation

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper

import io.reactivex.Observable

class SynchronizePresentationAskQuestionEnableUseCase(private val appExecutors: AppExecutors) {
    /**
     * The seminar id and node path are fixed when react is called, not at subscription time. Each
     * subscription attaches its own listener to that node.
     */
    fun react(presentationId: Long): Observable<Boolean> {

        val livePresentationRef = FirebaseHelper.DataBase.getLivePresentationRef(SeminarUtils.getSeminarId(), presentationId)
        val query = livePresentationRef.child("SupportAskQuestion")

        return Observable.create<DataSnapshot> { emitter ->
            val eventListener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    emitter.onNext(snapshot)
                }

                override fun onCancelled(error: DatabaseError) {
                    // A cancelled listener ends the stream with an error, so subscribers receive
                    // no further values.
                    emitter.onError(error.toException())
                }
            }
            // Disposing the subscription removes the listener, so it stops firing into a finished
            // emitter.
            emitter.setCancellable { query.removeEventListener(eventListener) }
            query.addValueEventListener(eventListener)
        }.map { it.getValue(Boolean::class.java) ?: false }.addSchedulers(appExecutors)
    }
}
