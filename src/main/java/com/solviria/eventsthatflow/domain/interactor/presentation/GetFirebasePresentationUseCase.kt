/*
 * Reads one presentation record once from the Firebase realtime database and turns it into a
 * SeminarPresentationModel. react wraps a single-value listener on the live-presentation reference
 * in an RxJava Single. It maps the emitted snapshot through createPresentationModel, subscribes on
 * the io scheduler and delivers the result on the Android main thread.
 */
package com.solviria.eventsthatflow.domain.interactor.presentation

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.solviria.eventsthatflow.domain.model.presentation.SeminarPresentationModel
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.toFirebaseDateTime
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetFirebasePresentationUseCase {

    fun react(presentationId: Long): Single<SeminarPresentationModel> {
        // The reference is built from the current seminar id when react is called, not when the
        // returned Single is subscribed.
        val livePresentationRef = FirebaseHelper.DataBase.getLivePresentationRef(SeminarUtils.getSeminarId(), presentationId)
        return Single.create { emitter: SingleEmitter<DataSnapshot> ->
            val listener = object : ValueEventListener {
                override fun onCancelled(databaseError: DatabaseError) {
                    // A cancelled read reaches the subscriber as an error carrying the database
                    // exception.
                    emitter.onError(databaseError.toException())
                }

                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    emitter.onSuccess(dataSnapshot)
                }
            }
            // Detach the listener when the subscriber disposes
            emitter.setCancellable { livePresentationRef.removeEventListener(listener) }
            // A single-value listener fires once with the current data, which fits the one-shot
            // Single: at most one snapshot or one error is emitted.
            livePresentationRef.addListenerForSingleValueEvent(listener)
        }
            .map(this::createPresentationModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Each field read with !! throws NullPointerException when that child is missing or null.
     * Because this runs inside map, the Single then fails with that error instead of emitting.
     * OpenedDate and ClosedDate are the only optional fields and stay null when absent.
     */
    private fun createPresentationModel(snapshot: DataSnapshot): SeminarPresentationModel {
        return SeminarPresentationModel(
            snapshot.child("SeminarPresentationID").getValue(Long::class.java)!!,
            snapshot.child("SeminarID").getValue(Long::class.java)!!,
            snapshot.child("Name").getValue(String::class.java)!!,
            snapshot.child("EventID").getValue(Long::class.java)!!,
            snapshot.child("EventName").getValue(String::class.java)!!,
            snapshot.child("OpenedDate").getValue(String::class.java)?.toFirebaseDateTime(),
            snapshot.child("ClosedDate").getValue(String::class.java)?.toFirebaseDateTime(),
            snapshot.child("PresentationUrl").getValue(String::class.java)!!,
            snapshot.child("PresentationZipUrl").getValue(String::class.java)!!,
            snapshot.child("SupportAskQuestion").getValue(Boolean::class.java)!!,
        )
    }
}
