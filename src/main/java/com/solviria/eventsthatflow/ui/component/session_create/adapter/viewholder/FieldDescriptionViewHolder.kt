/*
 * Shows the session description field as either an empty prompt or the description rendered
 * through the setHtml extension, with an edit button. The edit button and the empty-state group
 * both call the same fieldClick, so the field can be opened from either state. The row itself gets
 * no listener, so taps outside these two views do nothing.
 */
package com.solviria.eventsthatflow.ui.component.session_create.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.setHtml
import com.solviria.eventsthatflow.utils.extention.show

/**
 * Custom view Holder class for Recycler View
 *
 * @param parent ViewGroup to inflate into
 */
class FieldDescriptionViewHolder(
    parent: ViewGroup,
    appearanceColor: Int
) : RecyclerView.ViewHolder(
    parent.inflateView(FIELD_LAYOUT_RES)
) {

    // Description edit and view state
    private val descriptionStateEmpty: ViewGroup = itemView.findViewById(R.id.state_description_empty)
    private val descriptionStateFill: ViewGroup = itemView.findViewById(R.id.state_description_fill)

    // Description edit button
    private val descriptionEditButton = itemView.findViewById<View>(R.id.button_description_fill_edit)

    // Description HTML
    private val descriptionTextView: TextView = itemView.findViewById(R.id.text_description_fill_description)


    /**
     * Both listeners are reassigned on every bind, replacing any that an earlier bind of this
     * recycled holder set.
     */
    fun bind(description: String?, fieldClick: () -> Unit) {

        // Set edit button click function
        descriptionEditButton.setOnClickListener { fieldClick() }
        descriptionStateEmpty.setOnClickListener { fieldClick() }

        // Null, empty and whitespace-only text all count as empty, for example "  " shows the
        // empty prompt.
        if (description == null || description.isBlank()) {
            descriptionStateFill.gone()
            descriptionStateEmpty.show()
        } else {
            descriptionStateFill.show()
            descriptionStateEmpty.gone()

            // Only non-blank text reaches this call.
            descriptionTextView.setHtml(description)
        }
    }

    companion object {
        /**
         * This lives in the companion because the superclass constructor call needs it before any
         * instance property exists.
         */
        private val FIELD_LAYOUT_RES = R.layout.layout_new_session_description_row
    }
}
