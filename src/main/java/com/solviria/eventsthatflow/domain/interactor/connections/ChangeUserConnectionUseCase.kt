/*
 * Sends an accept or reject decision about a connection with the given user to the users
 * repository and returns the outcome as a Boolean Observable.
 */
package com.solviria.eventsthatflow.domain.interactor.connections

import com.solviria.eventsthatflow.domain.repository.UsersRepository

import io.reactivex.Observable

/**
 * Use case for responding to a connection request
 */
class ChangeUserConnectionUseCase(private val usersRepository: UsersRepository) {

  data class Params(val userId: Long, val isAccepted: Boolean)

  fun react(params: Params): Observable<Boolean> = usersRepository.acceptRejectUserConnection(params.userId, params.isAccepted).map { it }.toObservable()
}
