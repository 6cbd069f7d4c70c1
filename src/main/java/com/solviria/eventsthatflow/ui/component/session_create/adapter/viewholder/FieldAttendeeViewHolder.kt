/*
 * Shows the attendee field of the session-creation list in one of two states: an empty prompt when
 * no people are chosen, or a nested vertical list of the chosen people with an edit button. bind
 * swaps the visible group and moves the click handler between the whole row and the edit button,
 * so only one of them responds for a given list. The inner adapter keeps the list it is given, and
 * each inner row shows a name, a position line and an avatar loaded from model.icon. A drawable
 * built from the person's names covers loading and failure. appearanceColor is fixed at
 * construction and tints the empty prompt and that drawable.
 */
package com.solviria.eventsthatflow.ui.component.session_create.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.selectperson.model.Person
import com.solviria.eventsthatflow.utils.DensityUtils
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.setDrawableColor
import com.solviria.eventsthatflow.utils.extention.show

/**
 * Custom view Holder class for Recycler View
 *
 * @param parent ViewGroup to inflate into
 */
class FieldAttendeeViewHolder(
    parent: ViewGroup,
    private @ColorInt val appearanceColor: Int
) : RecyclerView.ViewHolder(
    parent.inflateView(FIELD_LAYOUT_RES)
) {

    // States
    private val groupEmptyState: View = itemView.findViewById(R.id.state_empty_group)
    private val groupDataState: View = itemView.findViewById(R.id.state_data_group)
    private val editButton = itemView.findViewById<View>(R.id.btn_edit)
    /**
     * Nested RecyclerView whose layout manager and adapter are replaced on every data-state bind.
     */
    private val list = itemView.findViewById<RecyclerView>(R.id.list_attendees)


    // Attendee Empty State
    private val emptyImage: ImageView = itemView.findViewById(R.id.title_empty_image)
    private val emptyTitle: TextView = itemView.findViewById(R.id.title_empty)



    init {

        // The tint is applied once because the color never changes for this holder, so rebinding
        // does not recolor.
        emptyImage.setDrawableColor(appearanceColor)
        emptyTitle.setTextColor(appearanceColor)
    }

    fun bind(attendee: List<Person>, fieldClick: (Any) -> Unit) {

        // An empty list selects the empty state, and fieldClick still receives that same empty
        // list, typed as Any.
        if (attendee.isEmpty()) {
            groupDataState.gone()
            groupEmptyState.show()

            // Set new field click function
            itemView.setOnClickListener { fieldClick(attendee) }
            // Cleared so that a listener set by an earlier data-state bind of this recycled holder
            // does not linger.
            editButton.setOnClickListener(null)
        } else {
            groupEmptyState.gone()
            groupDataState.show()

            // Set edit button click function
            itemView.setOnClickListener(null)
            // The row click was cleared just above, so in the data state only the edit button
            // forwards the list to fieldClick.
            editButton.setOnClickListener { fieldClick(attendee) }

            // A fresh vertical LinearLayoutManager and adapter are created per bind, discarding
            // those from any earlier bind.
            list.layoutManager = LinearLayoutManager(itemView.context)
            list.setHasFixedSize(true)

            val adapter = AttendeeListAdapter(attendee)
            list.adapter = adapter
        }
    }

    // ------- # Custom RV Adapter Starts

    /**
     * RV Adapter class for listing Attendee items..
     *
     * Adapter for Attendee List
     */
    private inner class AttendeeListAdapter(val attendeeList: List<Person>) :
        RecyclerView.Adapter<AttendeeListAdapter.AttendeeViewHolder>() {

        /**
         * This is one row per person, and it is never zero here because bind builds this adapter
         * only for a non-empty list.
         */
        override fun getItemCount(): Int = attendeeList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendeeViewHolder {

            return AttendeeViewHolder(parent.inflateView(R.layout.list_item_facilitator))
        }

        override fun onBindViewHolder(holder: AttendeeViewHolder, position: Int) {

            holder.bind(attendeeList[position])
        }

        inner class AttendeeViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {

            // Facilitator Icon
            private val facilitatorIcon: ImageView = itemView.findViewById(R.id.facilitator_icon)
            private val facilitatorName: TextView = itemView.findViewById(R.id.facilitator_name)
            private val facilitatorPosition: TextView =
                itemView.findViewById(R.id.facilitator_position)

            fun bind(model: Person) {

                // Set Facilitator Name
                val name = "${model.firstName} ${model.lastName}"
                // The first and last name are joined with a single space, for example "Ann" and
                // "Lee" give "Ann Lee".
                facilitatorName.text = name
                facilitatorPosition.text = model.position

                // Set Facilitator Icon
                val borderWidth: Float = DensityUtils.dpToPx(itemView.resources, 2f)
                // These sizes are converted to pixels for the current device, so the 2dp border
                // and the 18sp text scale with screen density and font settings.
                val textSize: Float = DensityUtils.spToPx(itemView.resources, 18f)

                // The drawable is rebuilt on every bind from the border width, text size,
                // appearance color and the person's names.
                val placeholderDrawable = DefaultAvatarDrawable.create(
                    borderWidth,
                    textSize,
                    appearanceColor,
                    model.firstName,
                    model.lastName
                )

                // The same drawable serves as placeholder while loading and as the error image, so
                // a failed icon load still shows it.
                GlideApp.with(itemView.context)
                    .load(model.icon)
                    .placeholder(placeholderDrawable)
                    .error(placeholderDrawable)
                    .into(facilitatorIcon)
            }
        }
    }

    // ------- # Custom RV Adapter Ends

    companion object {
        /**
         * This lives in the companion because the superclass constructor call needs it before any
         * instance property exists.
         */
        private val FIELD_LAYOUT_RES = R.layout.layout_new_session_attendee_row
    }
}
