/*
 * Callback that ReadMoreSpan invokes after handling a read-more click.
 */
package com.solviria.eventsthatflow.utils.extention

interface ReadMoreClickListener {
    fun onClickReadMore()
}
