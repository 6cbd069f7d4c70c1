/*
 * Runtime exception whose message names the user id that was not found.
 */
package com.solviria.eventsthatflow.domain.interactor.exception

class NoSuchUserException (userId: Long) : RuntimeException("Does not find user with id " + userId) {
}
