/*
 * Exposes the children under sync/<seminarId>/ars in the Firebase Realtime Database as RxJava
 * streams of ArsModelFirebase. getObservable re-emits the whole parsed list on every value change,
 * getListAddObservable skips the child that is last at subscription and emits later additions, and
 * getListChangeObservable emits each child that changes. Each stream registers its listener when
 * subscribed and removes it through setCancellable on dispose.
 */
package com.solviria.eventsthatflow.data.firebase.ars

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.solviria.eventsthatflow.data.firebase.model.ArsModelFirebase
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

class GetFirebaseArsListRx {


    fun getObservable(seminarId: Long): Observable<List<ArsModelFirebase>> {
        val reference = FirebaseHelper.database.getReference("sync")
                .child(seminarId.toString())
                .child("ars")

        // Each subscription registers its own listener; children that parse to null are left out
        // of the list, while a parse that throws ends the stream with that exception.
        return Observable.create {
            // The listener is removed when the subscriber disposes.
            val listener = reference.addValueEventListener(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    try {
                        val list = dataSnapshot.children
                                .mapNotNull { ArsModelFirebase.parse(it) }
                        it.onNext(list)
                    } catch (e: Exception) {
                        it.onError(e)
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {
                    it.onError(databaseError.toException())
                }
            })
            it.setCancellable { reference.removeEventListener(listener) }
        }
    }

    fun getListAddObservable(seminarId: Long): Flowable<ArsModelFirebase> {
        val reference = FirebaseHelper.database.getReference("sync")
                .child(seminarId.toString())
                .child("ars")
        // Turns off keepSynced for this location, so its local copy is not kept fresh while no
        // listener is attached.
        reference.keepSynced(false)
        // BUFFER queues every event, without a size limit, until the subscriber requests it.
        return Flowable.create({
            // Skips the last existing child that limitToLast(1) reports on attach
            var isFirst = false
            val lastChild = reference.limitToLast(1)

            // Attached only after the one-time read completes, and removed on dispose.
            val childListener = object : AbstractChildEventListener() {
                override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
                    if (isFirst) {
                        isFirst = false
                        return
                    }
                    val model = ArsModelFirebase.parse(snapshot)
                    if (model != null) {
                        it.onNext(model)
                    } else {
                        // A child that parses to null ends the stream with an error instead of
                        // being skipped.
                        it.onError(IllegalArgumentException())
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                    it.onError(error.toException())
                }
            }

            // This read decides whether to skip the child that limitToLast(1) reports on attach.
            // With three stored children, the third is reported first and skipped, and only later
            // additions are emitted; with no parseable children isFirst stays false and the first
            // added child is emitted.
            reference.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    try {
                        val list = dataSnapshot.children
                                .mapNotNull { ArsModelFirebase.parse(it) }
                        if (!list.isEmpty()) {
                            isFirst = true
                        }
                    } catch (e: Exception) {
                        L.e(e)
                    }
                    // Prevents attaching after dispose, since the cancel action only removes the
                    // child listener.
                    if (!it.isCancelled) {
                        lastChild.addChildEventListener(childListener)
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {
                    // A failed read still attaches the child listener with isFirst false, so the
                    // current last child is emitted.
                    if (!it.isCancelled) {
                        lastChild.addChildEventListener(childListener)
                    }
                }


            })
            it.setCancellable { lastChild.removeEventListener(childListener) }
        }, BackpressureStrategy.BUFFER)
    }

    fun getListChangeObservable(seminarId: Long): Flowable<ArsModelFirebase> {
        val reference = FirebaseHelper.database.getReference("sync")
                .child(seminarId.toString())
                .child("ars")
        reference.keepSynced(false)
        return Flowable.create({
            val listener = reference.addChildEventListener(object : AbstractChildEventListener() {
                override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
                    val model = ArsModelFirebase.parse(snapshot)
                    if (model != null) {
                        it.onNext(model)
                    } else {
                        // As in the add stream, an unparseable child terminates the stream rather
                        // than being dropped.
                        it.onError(IllegalArgumentException())
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                    it.onError(error.toException())
                }
            })
            it.setCancellable { reference.removeEventListener(listener) }
        }, BackpressureStrategy.BUFFER)
    }
}
