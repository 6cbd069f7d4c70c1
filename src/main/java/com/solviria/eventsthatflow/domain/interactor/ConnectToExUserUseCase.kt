/*
 * Requests a connection to a user, then records the requested state in that user's local row.
 */
package com.solviria.eventsthatflow.domain.interactor

import android.content.ContentValues

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.solviria.eventsthatflow.domain.repository.UsersRepository
import com.solviria.eventsthatflow.utils.extention.update

import io.reactivex.Single

class ConnectToExUserUseCase(
        private val usersRepository: UsersRepository,
        private val db: StorIOSQLite) {


    fun connect(userId: Long): Single<Boolean> {
        // Only the first emission of the request is used; if the request completes empty, the
        // Single fails.
        return usersRepository.addUserConnection(userId, "ConnectionRequested", null)
                .firstOrError()
                .flatMap {
                    val cv = ContentValues()
                    cv.put("seminar_user_ex_connected_state_with_current_user", 2)//connection requested state
                    // Yields true when the update changed a row, and false when no row has this
                    // id.
                    return@flatMap db.update(cv, "seminar_user_ex", "seminar_user_ex_id=?", userId).prepare().asRxSingle()
                            .map { it.wasUpdated() }
                }
    }
}
