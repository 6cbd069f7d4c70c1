/*
 * Two event list layouts, plain list and image list, with codes 0 and 1.
 */
package com.solviria.eventsthatflow.domain.model.type

enum class EventListViewType(itemName: String, itemValue: Int) {
    LIST_VIEW("ListView", 0),
    IMAGE_LIST_VIEW("ImageListView", 1)
}
