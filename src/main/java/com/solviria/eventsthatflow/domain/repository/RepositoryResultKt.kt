/*
 * Factories that build a RepositoryResult for each source and outcome, plus accessors that read
 * the data back or test for success.
 */
package com.solviria.eventsthatflow.domain.repository

fun <T> localSuccess(result: T) = RepositoryResult(type = Type.Local, result = Result.Success(result))
fun <T> remoteSuccess(result: T) = RepositoryResult(type = Type.Remote, result = Result.Success(result))
fun <T> localFail(error: Throwable): RepositoryResult<T> = RepositoryResult(type = Type.Local, result = Result.Fail(error))
fun <T> remoteFail(error: Throwable): RepositoryResult<T> = RepositoryResult(type = Type.Remote, result = Result.Fail(error))

/**
 * Precondition: result must be Success; on a Fail the cast throws ClassCastException, so use
 * getDataOrError or getDataOrNull when failure is possible.
 */
fun <T> RepositoryResult<T>.getData(): T = (result as Result.Success<T>).data

@Throws(RepositoryResultException::class, Throwable::class)
fun <T> RepositoryResult<T>.getDataOrError(): T = when (result) {
    is Result.Success -> (result as Result.Success<T>).data
    is Result.Fail -> throw RepositoryResultException("", (result as Result.Fail).exception)
    else -> {
        throw RepositoryResultException("Unknown result type ${result.javaClass}")
    }
}

fun <T> RepositoryResult<T>.isSuccess(): Boolean = when (result) {
    is Result.Success -> true
    else -> false
}

/**
 * Returns null on Fail, but a Success whose data is null also yields null, so null alone does not
 * mean failure.
 */
fun <T> RepositoryResult<T>.getDataOrNull(): T? = when (result) {
    is Result.Success -> (result as Result.Success<T>).data
    else -> null
}
