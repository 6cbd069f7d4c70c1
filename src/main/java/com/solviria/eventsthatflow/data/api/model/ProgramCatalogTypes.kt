/*
 * Lists four catalog kinds: ContentCatalog, CustomCatalog, Applications and Unknown.
 */
package com.solviria.eventsthatflow.data.api.model

enum class ProgramCatalogTypes {
    ContentCatalog,
    CustomCatalog,
    Applications,
    Unknown
}
