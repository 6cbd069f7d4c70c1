/*
 * Two lead scopes, each carrying an integer queryFormat code.
 */
package com.solviria.eventsthatflow.ui.component.leads.model

enum class LeadType(val queryFormat: Int) {
    ALL(1),
    MY(2)
}
