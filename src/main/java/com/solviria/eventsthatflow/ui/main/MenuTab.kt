/*
 * Enumerates the two menu tabs; COMPANY has ordinal 0, EVENT 1.
 */
package com.solviria.eventsthatflow.ui.main

enum class MenuTab {
    COMPANY, EVENT;
}
