/*
 * Extends Paging with an optional last post id, null when not given.
 */
package com.solviria.eventsthatflow.data.repository.feed

import com.solviria.eventsthatflow.domain.Paging

class FeedPaging(
        page           : Int,
        pageSize       : Int,
        val lastPostId : Long? = null
) : Paging(page, pageSize)
