/*
 * Binds the online-meeting row of the new-appointment list. It switches between an empty row that
 * asks the user to add a meeting and a data row that shows the meeting's link and info text.
 * Colours and click listeners are set once in init, so each bind only switches rows and fills in
 * text. The two-argument onBind does the binding, and the no-argument override does nothing.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.OnlineMeetingData
import com.solviria.eventsthatflow.domain.model.type.TeleconferenceEntityTypes
import com.solviria.eventsthatflow.utils.extention.setAlphaColor
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.setTextOrHide
import com.solviria.eventsthatflow.utils.extention.show

class OnlineMeetingViewHolder(itemView: View, delegate: NewAppointmentAdapterDelegate) : NewAppointmentAdapter.NewAppointmentViewHolder(itemView, delegate) {

    companion object {
        @JvmField
        val LAYOUT_RES_ID = R.layout.new_appointment_online_meeting_row
    }

    //Empty row
    private val emptyRow: ViewGroup = itemView.findViewById(R.id.empty_row)
    private val emptyRowArrow: ImageView = itemView.findViewById(R.id.empty_row_arrow)
    private val emptyRowSubtitle: TextView = itemView.findViewById(R.id.empty_row_subtitle)

    //Data row
    private val dataRow: ViewGroup = itemView.findViewById(R.id.data_row)
    private val dataRowEdit: View = itemView.findViewById(R.id.data_row_edit)
    private val dataRowDoneImage: ImageView = itemView.findViewById(R.id.data_row_done_icon)
    private val dataRowLink: TextView = itemView.findViewById(R.id.data_row_link_text)
    private val dataRowInfo: TextView = itemView.findViewById(R.id.data_row_info_text)

    init {
        emptyRowArrow.setColorFilter(delegate.themeColor)
        // The subtitle uses the theme colour at 0.9 alpha, which gives it a slightly softer tone
        // than the arrow.
        emptyRowSubtitle.setTextColor(setAlphaColor(delegate.themeColor, 0.9f))

        dataRowDoneImage.setColorFilter(delegate.themeColor)
        dataRowLink.setTextColor(delegate.themeColor)
        dataRowInfo.setTextColor(delegate.themeColor)

        // Taps go back to the shared delegate: the empty row calls onOnlineMeetingClick, and the
        // edit control calls onOnlineMeetingEdit.
        emptyRow.setOnClickListener {
            delegate.onOnlineMeetingClick()
        }

        dataRowEdit.setOnClickListener {
            delegate.onOnlineMeetingEdit()
        }
    }

    override fun onBind() {

    }

    fun onBind(data: OnlineMeetingData?, askCustomer: Boolean) {

        // A null meeting means none is set yet, so only the empty row is displayed and the method
        // returns early.
        if (data == null) {
            emptyRow.show()
            dataRow.gone()
            return
        }

        emptyRow.gone()
        dataRow.show()

        when (data.type) {
            TeleconferenceEntityTypes.DEFAULT -> {
                dataRowLink.setTextOrHide(data.link)
                // In the default type, a link replaces the explanatory text once it is present.
                // While the link is empty, the info line explains what happens instead, and
                // askCustomer chooses which of the two wordings is used.
                if (data.link.isNotEmpty()) {
                    dataRowInfo.gone()
                } else {
                    dataRowInfo.show()
                    val infoRes = if (askCustomer) R.string.appointment_online_meeting_default_info_ask_customer else R.string.appointment_online_meeting_default_info
                    dataRowInfo.setText(infoRes)
                }
            }
            TeleconferenceEntityTypes.MANUAL -> {
                dataRowLink.setTextOrHide(data.link)
                dataRowInfo.setTextOrHide(data.info)
            }
            else -> {}
        }

    }

}
