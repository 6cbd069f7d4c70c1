/*
 * Wraps one-shot Firebase Realtime Database reads as RxJava Singles and parses Firebase timestamp
 * strings into UTC Joda DateTimes. Both read helpers defer listener registration until
 * subscription, so each subscriber starts its own single-value read. The typed variant maps the
 * snapshot to T and turns an absent value or a mapping failure into an error. The date parser
 * tries patterns from the most to the least fractional precision.
 */
package com.solviria.eventsthatflow.utils.extention

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

import io.reactivex.Single

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * Emits the snapshot even when the node holds no value; a database cancellation becomes onError,
 * and disposing before the read completes removes the listener.
 */
fun DatabaseReference.toRx(): Single<DataSnapshot> {
    return Single.defer {
        Single.create<DataSnapshot> { emmit ->
            val valueEventListener = object : ValueEventListener {
                override fun onCancelled(error: DatabaseError) {
                    emmit.onError(error.toException())
                }

                override fun onDataChange(snapshot: DataSnapshot) {
                    emmit.onSuccess(snapshot)
                }
            }
            this.addListenerForSingleValueEvent(valueEventListener)
            emmit.setCancellable {
                removeEventListener(valueEventListener)
            }
        }
    }
}

/**
 * T is reified so getValue can map the snapshot to T::class.java; an absent node or a null mapping
 * result emits NullPointerException, and exceptions thrown while mapping go to onError.
 */
inline fun <reified T : Any> DatabaseReference.toRxWithType(): Single<T> {
    return Single.defer {
        Single.create<T> { emmit ->
            addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onCancelled(error: DatabaseError) {
                    emmit.onError(error.toException())
                }

                override fun onDataChange(snapshot: DataSnapshot) {
                    if (snapshot.value != null) {
                        try {
                            val value = snapshot.getValue(T::class.java)
                            if (value != null) {
                                emmit.onSuccess(value!!)
                            } else {
                                emmit.onError(NullPointerException())
                            }
                        } catch (exception: Exception) {
                            emmit.onError(exception)
                        }
                    } else {
                        emmit.onError(NullPointerException())
                    }
                }
            })
        }
    }
}

private val FORMAT_SECONDS = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")
private val FORMAT_TENTHS = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.S")
private val FORMAT_HUNDREDTHS = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SS")
private val FORMAT_MILLIS = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")

/**
 * Returns null for a null receiver or when no pattern matches. Millisecond precision is tried
 * first, then hundredths, tenths and whole seconds.
 */
fun String?.toFirebaseDateTime(): DateTime? {
    fun parse(dataString: String, format: DateTimeFormatter): DateTime? {
        return try {
            // withZoneRetainFields keeps the parsed clock fields and labels them UTC instead of
            // converting them from the default zone.
            format.parseDateTime(dataString).withZoneRetainFields(DateTimeZone.UTC)
        } catch (exception: IllegalArgumentException) {
            null
        }

    }
    // The final fallback keeps the first 19 characters, the length of a yyyy-MM-dd'T'HH:mm:ss
    // value, dropping any trailing text the other patterns rejected.
    return this?.let { string ->
        parse(string, FORMAT_MILLIS)
                ?: parse(string, FORMAT_HUNDREDTHS)
                ?: parse(string, FORMAT_TENTHS)
                ?: parse(string, FORMAT_SECONDS)
                ?: parse(string.take(19), FORMAT_SECONDS)
    }
}
