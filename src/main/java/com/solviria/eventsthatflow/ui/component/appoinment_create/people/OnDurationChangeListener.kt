/*
 * Callback contract reporting an appointment duration change with prior value, plus optional
 * conflict notice.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.people

import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail

interface OnDurationChangeListener {
    fun onDurationChange(previousDuration: Int, details: Detail)
    fun onConflictsAppear() {}
}
