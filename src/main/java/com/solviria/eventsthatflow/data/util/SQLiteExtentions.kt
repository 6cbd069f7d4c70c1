/*
 * Converts dates to whole epoch seconds for SQLite and back; the nullable forms map null to null.
 */
package com.solviria.eventsthatflow.data.util

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * For example, 1999 ms becomes 1 second; the remainder is dropped.
 */
fun Date?.fromDateToSQLite() = this?.let { TimeUnit.MILLISECONDS.toSeconds(this.time) }

fun Long?.fromSQLiteToDate() = this?.let { Date(TimeUnit.SECONDS.toMillis(this)) }

fun Long.fromSQLiteToDate() = Date(TimeUnit.SECONDS.toMillis(this))

@JvmName("dateToSQLite")
fun fromDateToSQLite(date: Date?) = date.fromDateToSQLite()

@JvmName("sqliteToDate")
fun fromSQLiteToDate(seconds: Long?) = seconds.fromSQLiteToDate()
