/*
 * Names the two code scanning frontend library choices, REGULAR and PDF417.
 */
package com.solviria.eventsthatflow.domain.model

enum class CodeScanningFrontendLibrary {
    REGULAR,
    PDF417
}
