/*
 * Binds a list of lead notes to RecyclerView rows, each showing the answer text, a formatted
 * creation time and the author's name. Row taps and taps on the per-row "more" button are passed
 * to the two callbacks with the bound note. Whether the more button is visible depends on role
 * state held by the adapter. Both updateData and setUpUserRole trigger a full rebind, so
 * visibility and content stay in step with the latest values.
 */
package com.solviria.eventsthatflow.ui.component.leadprofile.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyNoteAnswer
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.getResString
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.show
import org.joda.time.DateTime
import java.util.Date

/**
 * Adapter to display lead notes.
 */
class LeadNotesAdapter(private var items: List<LeadSurveyNoteAnswer> = arrayListOf(),
                       internal val moreButtonClick: (LeadSurveyNoteAnswer) -> Unit,
                       internal val itemClicked: (LeadSurveyNoteAnswer) -> Unit
) : RecyclerView.Adapter<LeadNotesAdapter.NoteViewHolder>() {


    /**
     * These stay false and null until setUpUserRole runs, so until then every more button is
     * hidden.
     */
    private var isCurrentUserAdmin: Boolean= false
    private var currentUserId: Long? = null

    override fun onBindViewHolder(holder: LeadNotesAdapter.NoteViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeadNotesAdapter.NoteViewHolder {
        return NoteViewHolder(parent.inflateView(R.layout.list_item_lead_note))
    }

    override fun getItemCount() = items.size

    fun updateData(notes: List<LeadSurveyNoteAnswer>) {
        // Copying into a new list keeps later changes to the caller's list from reaching the
        // adapter without a notify.
        items = notes.toMutableList()
        notifyDataSetChanged()
    }

    fun setUpUserRole(isCurrentUserAdmin: Boolean,
                      currentUserId: Long?) {
        this.isCurrentUserAdmin = isCurrentUserAdmin
        this.currentUserId = currentUserId
        // A full rebind is needed because each row's more-button visibility is decided only in
        // bind.
        notifyDataSetChanged()
    }

    inner class NoteViewHolder(view: View): RecyclerView.ViewHolder(view) {

        private val buttonMore = view.findViewById<ImageView>(R.id.button_more)
        private val noteTitle = view.findViewById<TextView>(R.id.text_note_title)
        private val creationDateTime = view.findViewById<TextView>(R.id.text_note_creation_date_time)
        private val author = view.findViewById<TextView>(R.id.text_note_author)


        fun bind(item: LeadSurveyNoteAnswer) {
            // Listeners are set again on every bind because holders are recycled, and each lambda
            // must capture the note currently shown.
            itemView.setOnClickListener {
                itemClicked(item)
            }
            buttonMore.setOnClickListener {
                moreButtonClick(item)
            }
            buttonMore.setColorFilter(AppearanceHandler.getAppearance("LEAD_IPHONE").mainColor)
            // A null id never matches. For example, with currentUserId 5, a note whose user id is
            // 5 shows the button, while a note with no user shows it only for an admin.
            val isCurrentUser = currentUserId != null && currentUserId == item.user?.id
            if (isCurrentUserAdmin || isCurrentUser) {
                buttonMore.show()
            } else {
                buttonMore.gone()
            }
            noteTitle.text = item.answerValue
            creationDateTime.text = buildCreationTimeString(item.createdDate)
            // A missing user yields an empty name inside the formatted string instead of failing.
            author.text = getResString(R.string.engaged_by, item.user?.fullName ?: "")

        }

        /**
         * Getting time as MMMMM dd, yyyy - hh:mm aaa
         */
        private fun buildCreationTimeString(createdDate: Date?): CharSequence {
            // A null date gives an empty label instead of an exception.
            createdDate ?: return ""
            // Joda converts the Date in the default time zone. The pattern renders the full month
            // name, a 12-hour clock and an AM/PM marker.
            return DateTime(createdDate)
                    .toString("MMMMM dd, yyyy - hh:mm aaa")
        }

    }
}
