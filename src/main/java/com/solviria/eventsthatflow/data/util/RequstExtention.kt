/*
 * Wraps a SQL date in a DateParameter for request use.
 */
package com.solviria.eventsthatflow.data.util

fun java.sql.Date.toRequstParam(): DateParameter {
    return DateParameter(this)
}
