/*
 * Holds the hint row of the event-creation overview list; it has only a layout id and no bind
 * step, so its content comes entirely from that layout.
 */
package com.solviria.eventsthatflow.ui.component.event_create.overview.adapter.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.Appearance

class ViewHolderHint(_view: View, appearance: Appearance) : RecyclerView.ViewHolder(_view) {
    companion object {
        const val LAYOUT_RES_ID = R.layout.layout_create_event_overview_hint
    }

}
