// Stand-in for Firebase Realtime Database (not served): the listener, error and value types of the in-memory database.
package com.google.firebase.database

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}

interface ChildEventListener {
    fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?)
    fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?)
    fun onChildRemoved(snapshot: DataSnapshot)
    fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?)
    fun onCancelled(error: DatabaseError)
}

class DatabaseException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)

class DatabaseError private constructor(val code: Int, val message: String, val details: String, private val cause: Throwable?) {

    fun toException(): DatabaseException = DatabaseException("Firebase Database error: $message", cause)

    override fun toString(): String = "DatabaseError: $message"

    companion object {
        /**
         * The Firebase SDK also defines codes such as PERMISSION_DENIED and a fromCode factory;
         * this stub has neither, so each error here comes from fromException.
         */
        const val USER_CODE_EXCEPTION = -11

        @JvmStatic
        fun fromException(e: Throwable): DatabaseError =
                DatabaseError(USER_CODE_EXCEPTION, "User code called from the Firebase Database runloop threw an exception:\n${e.message}", e.toString(), e)
    }
}

object ServerValue {
    /** Written as the current time in milliseconds when it reaches the tree. */
    @JvmField
    val TIMESTAMP: Map<String, String> = mapOf(".sv" to "timestamp")
}

/** Subclassed anonymously so that the generic type argument survives for getValue. */
abstract class GenericTypeIndicator<T> {
    internal val type: Type
        get() = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}

class Transaction private constructor() {

    interface Handler {
        fun doTransaction(currentData: MutableData): Result
        fun onComplete(error: DatabaseError?, committed: Boolean, currentData: DataSnapshot?)
    }

    /**
     * The Firebase SDK exposes these through public isSuccess and getNode; here both are internal.
     */
    class Result internal constructor(internal val success: Boolean, internal val node: Any?)

    companion object {
        @JvmStatic
        fun success(resultData: MutableData): Result = Result(true, resultData.node)

        @JvmStatic
        fun abort(): Result = Result(false, null)
    }
}
