/*
 * Pairs each website mode with a stored name; its numeric code is not kept.
 */
package com.solviria.eventsthatflow.domain.model.type

enum class WebsiteType(val itemName: String, itemValue: Int) {
    NATIVE_VIEWER("NativeViewer", 1),
    SAFARI_BROWSER("SafariBrowser", 2)
}
