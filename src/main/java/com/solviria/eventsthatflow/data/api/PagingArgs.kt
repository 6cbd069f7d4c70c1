/*
 * Page number and page size that together select one slice of results.
 */
package com.solviria.eventsthatflow.data.api

data class PagingArgs(
    val page: Int,
    val pageSize: Int,
)
