/*
 * Enumerates the three menu modes: FULL, EVENT and COMPANY.
 */
package com.solviria.eventsthatflow.ui.main

enum class MenuMode {
    FULL, EVENT, COMPANY;
}
