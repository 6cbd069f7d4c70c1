/*
 * Feeds a RecyclerView with one row per user in an appointment conflict dialog. The list is
 * reordered on construction and on every setNewData call, so users with hard-stop conflicts come
 * first, then users with other conflicts, then users with none. Each bound row colors the user's
 * name by conflict kind. When the user has conflicting calendar items, a tap on the name expands
 * or collapses a detail panel. The panel shows either an exchange notice or the earliest
 * conflicting item's name, day and UTC time range.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.conflict.adapter

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.ConflictUserModel
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.isVisible
import com.solviria.eventsthatflow.utils.extention.show
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class ConflictDialogPeopleAdapter(users: List<ConflictUserModel> = emptyList<ConflictUserModel>().toMutableList())
    : RecyclerView.Adapter<ConflictDialogPeopleAdapter.PeopleViewHolder>() {

    /**
     * Held already sorted, so the positions used by onBindViewHolder refer to the sorted order.
     */
    private var users = users.sortItems()

    fun setNewData(newData: List<ConflictUserModel>) {
        this.users = newData.sortItems()
        // Replaces the whole list and redraws every row, with no per-item diffing.
        notifyDataSetChanged()
    }

    private fun List<ConflictUserModel>.sortItems(): List<ConflictUserModel> {
        // The comparator orders ascending as: no conflicts, then conflicts that are not hard
        // stops, then hard stops; reversed() flips this so hard stops lead. Because sortedWith is
        // stable, reversing also puts users of the same group in the reverse of their input order.
        // Example: inputs [none A, hardStop B, other C] sort to [A, C, B] and come out as [B, C,
        // A].
        return this.sortedWith(Comparator { a, b ->
            when {
                // sort whichever has conflicts to the top of the list, then hard stop > double book and exchanges
                (!a.userCalendar.conflictsAvailable) != (!b.userCalendar.conflictsAvailable) -> if (a.userCalendar.conflictsAvailable) 1 else -1
                // Reaching here means both sides lack conflicts, since the branch above handled a
                // mismatch, so they tie.
                a.userCalendar.conflictsAvailable.not() -> 0
                a.userCalendar.conflictIsHardStop == b.userCalendar.conflictIsHardStop -> 0
                a.userCalendar.conflictIsHardStop -> 1
                else -> -1
            }
        }).reversed()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeopleViewHolder {
        return PeopleViewHolder(parent.inflateView(R.layout.list_item_appointment_conflict_user))
    }

    override fun getItemCount() = users.size

    override fun onBindViewHolder(holder: PeopleViewHolder, position: Int) {
        holder.bind(users[position])
    }

    inner class PeopleViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val userNameView: TextView = itemView.findViewById(R.id.user_name)
        private val nameFieldView: TextView = itemView.findViewById(R.id.name_field)
        private val dayFieldView: TextView = itemView.findViewById(R.id.day_field)
        private val timeFieldView: TextView = itemView.findViewById(R.id.time_field)
        val expandableContainer: ViewGroup = itemView.findViewById(R.id.container_expandable)

        fun bind(item: ConflictUserModel) {
            val userCalendar = item.userCalendar
            val context = itemView.context

            // Hard-stop conflicts get scarlet, every other conflict gets squash, and users without
            // conflicts get pine_two.
            val color = ContextCompat.getColor(context, when {
                userCalendar.conflictsAvailable && userCalendar.conflictIsHardStop -> R.color.scarlet
                userCalendar.conflictsAvailable && userCalendar.conflictIsHardStop.not() -> R.color.squash
                userCalendar.conflictsAvailable && userCalendar.conflictIsExchange -> R.color.ocean_boat_blue
                else -> R.color.pine_two
            })

            userNameView.setTextColor(color)

            userNameView.text = item.fullName

            // Only users with conflicts and at least one calendar item get an expandable row. The
            // else branch clears the listener and hides the panel because a recycled holder may
            // carry state from a previous user.
            if (userCalendar.conflictsAvailable && !userCalendar.userCalendarItems.isNullOrEmpty()) {
                userNameView.setOnClickListener {
                    // Animates the panel's visibility change inside the container.
                    TransitionManager.beginDelayedTransition(expandableContainer)
                    if (expandableContainer.isVisible()) {
                        expandableContainer.gone()
                    } else {
                        expandableContainer.show()
                    }
                }
                // hide the day, time if its exchange
                if (userCalendar.conflictIsExchange) {
                    nameFieldView.text = context.getString(R.string.new_appointment_conflict_outlook)
                    dayFieldView.gone()
                    timeFieldView.gone()
                } else {

                    // grab first
                    val lastConflict = userCalendar.userCalendarItems!!
                        .sortedWith(Comparator {a, b ->
                            compareValues(a.startDateTime, b.startDateTime)
                        }).first()
                    // The earliest item by start time is shown. Start and end are rendered in UTC
                    // with AM/PM lowercased, so 9:05AM becomes 9:05am, giving text such as 9:05am
                    // - 10:30am.
                    val startTime = DateTime(lastConflict.startDateTime, DateTimeZone.UTC).toString("h:mma").replace("AM", "am").replace("PM", "pm")
                    val endTime = DateTime(lastConflict.endDateTime, DateTimeZone.UTC).toString("h:mma").replace("AM", "am").replace("PM", "pm")
                    val timeConflict = "$startTime - $endTime"

                    nameFieldView.text = lastConflict.name
                    // The day label is built from startDateUTC rather than startDateTime,
                    // formatted as full weekday, full month name and day number.
                    dayFieldView.text = DateTime(lastConflict.startDateUTC, DateTimeZone.UTC).toString("EEEE, MMMM d")
                    timeFieldView.text = timeConflict
                    dayFieldView.show()
                    timeFieldView.show()
                    // The time range shares the name's conflict color.
                    timeFieldView.setTextColor(color)
                }
            } else {
                expandableContainer.gone()
                userNameView.setOnClickListener(null)
            }
        }
    }
}
