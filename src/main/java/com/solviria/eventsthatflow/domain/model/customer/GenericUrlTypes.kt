/*
 * Enumerates the kinds a generic URL can be classified as, including Unknown.
 */
package com.solviria.eventsthatflow.domain.model.customer

enum class GenericUrlTypes {
    Veeva,
    Thecosystems,
    Unknown
}
