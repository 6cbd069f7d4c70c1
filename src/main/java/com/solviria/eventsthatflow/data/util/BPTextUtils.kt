/*
 * Joins strings with a delimiter, either directly into a String or, for nullable varargs, as an
 * RxJava 1 Observable.
 */
package com.solviria.eventsthatflow.data.util

import android.text.TextUtils

import rx.Observable

object BPTextUtils {

    fun join(delimiter: CharSequence, list: List<String>, skipNullOrEmpty: Boolean): String {
        // For example, ", " with ["a", "", " b "] and skipping on gives "a, b"; a whitespace-only
        // entry passes the check and becomes an empty entry.
        if (skipNullOrEmpty) {
            val notEmptyList = mutableListOf<String>()
            list.forEach {
                if (!it.isNullOrEmpty()) {
                    notEmptyList.add(it.trim({ it <= ' ' }))
                }
            }
            return join(delimiter, notEmptyList)
        } else {
            return join(delimiter, list)
        }
    }

    private fun join(delimiter: CharSequence, list: List<String>): String {
        val sb = StringBuilder()
        for (i in list.indices) {
            sb.append(list[i])
            // No delimiter follows the last element, and an empty list yields an empty string.
            if (i != list.size - 1) {
                sb.append(delimiter)
            }
        }
        return sb.toString()
    }

    /**
     * Null and empty values are dropped without trimming, so ("-", "a", null, "b") emits "a-b"
     * once.
     */
    fun joinWithoutNull(delimiter: CharSequence, vararg list: String?): Observable<String> {
        return Observable
            .from(list)
            .filter({ !it.isNullOrEmpty() })
            .toList()
            .map { TextUtils.join(delimiter, it) }
    }
}
