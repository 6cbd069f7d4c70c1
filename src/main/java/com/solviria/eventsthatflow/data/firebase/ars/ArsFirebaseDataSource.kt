/*
 * Turns a one-time read of ARS metadata, at the reference that FirebaseHelper builds from the
 * seminar and instance ids, into an RxJava Single. The listener parses the snapshot into
 * QuestionSetMetaModelFirebase and emits it wrapped in Optional, or emits an error when parsing
 * throws or the database cancels the read.
 */
package com.solviria.eventsthatflow.data.firebase.ars

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.pushtorefresh.storio3.Optional
import com.solviria.eventsthatflow.data.firebase.model.QuestionSetMetaModelFirebase
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import io.reactivex.Single

class ArsFirebaseDataSource {

    fun getArsMetadata(seminarId: Long, arsInstanceId: String): Single<Optional<QuestionSetMetaModelFirebase>> {
        return Single.create<Optional<QuestionSetMetaModelFirebase>> { emitter ->
            val reference = FirebaseHelper.DataBase.getArsMetadata(seminarId, arsInstanceId)

            val listener = object : ValueEventListener{
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    try {
                        // Detaches itself before parsing, so no registration is left once a result
                        // or error has been emitted.
                        reference.removeEventListener(this)
                        val result = QuestionSetMetaModelFirebase.parse(dataSnapshot)
                        emitter.onSuccess(Optional.of(result))
                    } catch (e: Exception) {
                        emitter.onError(e)
                    }
                }

                override fun onCancelled(dataError: DatabaseError) {
                    emitter.onError(dataError.toException())
                }

            }

            reference.addListenerForSingleValueEvent(listener)

            // Disposing before the read completes detaches the pending listener.
            emitter.setCancellable { reference.removeEventListener(listener) }
        }
    }
}
