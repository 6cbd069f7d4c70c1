/*
 * General helpers: null-guarded calls over two or three values, locale-aware number parsing,
 * casting, directory clearing, URI path lookup, and small collection utilities for counting,
 * searching, reverse iteration and in-place edits.
 */
package com.solviria.eventsthatflow.utils.extention

import android.content.Context
import android.net.Uri
import com.solviria.eventsthatflow.utils.FileUtils
import java.io.File
import java.text.NumberFormat
import kotlin.reflect.KClass

fun <T1 : Any, T2 : Any, R : Any> let2(p1: T1?, p2: T2?, block: (T1, T2) -> R?): R? {
    // Returns null if either argument is null or if the block itself returns null.
    return if (p1 != null && p2 != null) block(p1, p2) else null
}

/** The same on a receiver, the form most callers write: a.let2(b) { a, b -> }. */
@JvmName("let2On")
fun <T1 : Any, T2 : Any, R : Any> T1?.let2(p2: T2?, block: (T1, T2) -> R?): R? = let2(this, p2, block)

fun <T1 : Any, T2 : Any, T3: Any, R : Any> let3(p1: T1?, p2: T2?, p3: T3?, block: (T1, T2, T3) -> R?): R? {
    return if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3) else null
}

fun String.toNumber(): Number {
    // Parses with the default locale and stops at the first unparsable character, so in an English
    // locale "1,234x" gives 1234; throws ParseException when no number leads.
    return NumberFormat.getInstance().parse(this)
}

fun String.toNLong(): Long {
    return this.toNumber().toLong()
}

fun String.toNInt(): Int {
    // Fractions are truncated, so "3.7" gives 3.
    return this.toNumber().toInt()
}

inline fun<T : Any, reified C : Any> T.castOnThrow(clazz: KClass<C>): C {
    // The reified check is against C; clazz only supplies the name in the exception message.
    if (this !is C) {
        throw RuntimeException("$this must implement ${clazz.java.simpleName}")
    }
    return this
}

fun File.clearDirectory() {
    this.takeIf { it.isDirectory }
        ?.takeIf { it.exists() }
        ?.let {
            // Deletes only the directory's direct children; nested directories are not walked.
            it.listFiles()?.forEach { file ->
                file.delete()
            }
        }
}

//this like "as?", use like: val view = activity as? BaseFlowView
inline fun <reified T> Any.castTo(): T? {
  return this as? T
}

fun Context.getPath(uriOrigin: Uri): String {
  // File URIs carry their path directly; other schemes are resolved by FileUtils.
  return if (uriOrigin.toString().startsWith("file://")) {
    uriOrigin.path ?: ""
  } else {
    FileUtils.getRealPathFromURI(this, uriOrigin)
  }
}

/**
 * Null and empty entries are dropped first, so a, null, "", b joins to "a b".
 */
fun Collection<String?>.join(separator: String = " ") = this.filterNot { it.isNullOrEmpty() }.joinToString(separator)

fun <T> Collection<T>.countWhere(predicate: (T) -> Int): Int {
    var count = 0
    this.forEach {
        // The predicate returns a weight, so returning 1 or 0 counts the matches.
        count += predicate(it)
    }
    return count
}
///same as collection.any(predicate), fun checks contain the predicate on collection
fun <T> Collection<T>.containsWhere(predicate: (T) -> Boolean): Boolean {
    this.forEach {
        if (predicate(it)) return true
    }
    return false
}

/// same as collection.maxBy(predicate), fun only works on collection
fun <T> Collection<T>.findWhereIsGreater(predicate: (T) -> Int): T? {
    if (this.isEmpty()) return null

    var result: T? = null
    var maxResult = Int.MIN_VALUE
    this.forEach {
        val current = predicate(it)
        // The strict comparison keeps the first element among ties.
        if (current > maxResult) {
            result = it
            maxResult = current
        }
    }
    return result
}

fun <T> List<T>.forEachReverse(action: (T) -> Unit): Unit = this.forEachReverseIndexed {
    _, element -> action(element) }

fun <T> List<T>.forEachReverseIndexed(action: (index: Int, T) -> Unit) : Unit {
    for (index in this.indices.reversed()) {
        // The indices passed are the original positions, counting down from lastIndex.
        action(index, this[index])
    }
}

fun <T> MutableList<T>.addIfNotContain(item: T) {
    if (!this.contains(item)) {
        this.add(item)
    }
}

/// same as mutableList.removeAll(predicate)
fun <T> MutableList<T>.removeWhere(predicate: (T) -> Boolean) {
    val iterator = this.iterator()
    while (iterator.hasNext()) {
        val current = iterator.next()

        if (predicate(current)) {
            // Removing through the iterator avoids a ConcurrentModificationException during the
            // walk.
            iterator.remove()
        }
    }
}

fun <T> MutableList<T>.replaceTo(find: T, replace: T) {
    // Only the first occurrence is replaced, and it keeps its position.
    val idx = this.indexOf(find)
    if (idx != -1) {
        this.removeAt(idx)
        this.add(idx, replace)
    }
}
