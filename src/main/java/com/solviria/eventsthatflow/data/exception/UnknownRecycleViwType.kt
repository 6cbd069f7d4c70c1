/*
 * Runtime exception whose message joins the given text, position and type.
 */
package com.solviria.eventsthatflow.data.exception

class UnknownRecycleViwType (
        message: String? = "Unknown view type",
        position: Int = -1,
        type: Any? = Unit
) : RuntimeException("$message at $position, type=$type") {

}
