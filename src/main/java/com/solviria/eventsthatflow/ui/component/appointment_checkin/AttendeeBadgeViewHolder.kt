/*
 * Binds one check-in queue entry to a badge row. The attendee details fill the text fields, and
 * the entry's processing status decides whether the attendee group, the placeholder content or the
 * retry button is visible.
 */
package com.solviria.eventsthatflow.ui.component.appointment_checkin

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.setTextOrHide
import com.solviria.eventsthatflow.utils.extention.show

class AttendeeBadgeViewHolder(
    _view: View
) : RecyclerView.ViewHolder(_view) {

    private val rootContainerView: ViewGroup = _view.findViewById(R.id.root_container)
    private val attendeeGroupView: ViewGroup = _view.findViewById(R.id.group_attendee)
    private val attendeeFulNameView: TextView = _view.findViewById(R.id.text_fullname)
    private val attendeeTitleView: TextView = _view.findViewById(R.id.text_title)
    private val attendeeCompanyView: TextView = _view.findViewById(R.id.text_company)
    private val attendeeEmailView: TextView = _view.findViewById(R.id.text_email)
    private val retryView: TextView = _view.findViewById(R.id.retry_button)
    private val fakeContentView: ViewGroup = _view.findViewById(R.id.fake_content)

    fun bind(item: CheckInProcessModel) {
        // The attendee fields are written only when an attendee is present. Position, company and
        // email go through setTextOrHide, while the full name is set directly.
        item.attendee?.let { attendee ->
            attendeeFulNameView.text = attendee.fullName
            attendeeTitleView.setTextOrHide(attendee.position)
            attendeeCompanyView.setTextOrHide(attendee.company)
            attendeeEmailView.setTextOrHide(attendee.email)
        }
        retryView.setOnClickListener {
            // @TODO: implement retry
        }
        // Each status leaves exactly one of the three containers visible: ERROR shows only retry,
        // PROGRESS only the fake content, and SUCCESS only the attendee group. Hiding the other
        // two matters because a recycled holder may still show another row's state.
        when (item.processStatus) {
            CheckInProcessStatus.ERROR -> {
                attendeeGroupView.gone()
                fakeContentView.gone()
                retryView.show()
            }
            CheckInProcessStatus.PROGRESS -> {
                attendeeGroupView.gone()
                fakeContentView.show()
                retryView.gone()
            }
            CheckInProcessStatus.SUCCESS -> {
                fakeContentView.gone()
                attendeeGroupView.show()
                retryView.gone()
            }
        }
    }
}
