/*
 * Carries a page request: page 3 with pageSize 20 gives offset 40, and page 1 gives 0.
 */
package com.solviria.eventsthatflow.domain

/**
 * A page of a list: pages count from 1, so the first item of a page is at offset (page - 1) * pageSize.
 */
open class Paging(
        val page     : Int,
        val pageSize : Int
) {
    val offset: Int get() = (page - 1) * pageSize
}
