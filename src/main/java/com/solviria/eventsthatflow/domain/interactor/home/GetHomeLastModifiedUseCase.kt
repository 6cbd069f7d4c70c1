/*
 * Streams the current seminar's home last-modified date from the Firebase Realtime Database.
 * Observable.create wraps a ValueEventListener that forwards snapshots as items and cancellation
 * as an error, and detaches on dispose. Each snapshot's string is parsed into a DateTime wrapped
 * in Optional, subscribed on io and delivered on the Android main thread.
 */
package com.solviria.eventsthatflow.domain.interactor.home

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.pushtorefresh.storio3.Optional
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.UseCase
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.toFirebaseDateTime
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime

class GetHomeLastModifiedUseCase(appExecutors: AppExecutors
) : UseCase<Optional<DateTime>, Unit>(appExecutors) {

    override fun buildUseCaseObservable(params: Unit): Observable<Optional<DateTime>> {
        val homeLastModified = FirebaseHelper.DataBase.getHomeLastModifiedDateRef(SeminarUtils.getSeminarId())
        return Observable.create<DataSnapshot> { emitter ->
            val listener = object : ValueEventListener {
                override fun onCancelled(error: DatabaseError) {
                    emitter.onError(error.toException())
                }

                // Fires with the current value and again on each change, so the stream stays open
                // and never completes by itself.
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    emitter.onNext(dataSnapshot)
                }
            }

            // Disposing the subscription removes the listener, so Firebase stops calling a
            // finished emitter.
            emitter.setCancellable {
                homeLastModified.removeEventListener(listener)
            }

            homeLastModified.addValueEventListener(listener)
        }
                .map { Optional.of<DateTime>(it.getValue(String::class.java).toFirebaseDateTime()) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
