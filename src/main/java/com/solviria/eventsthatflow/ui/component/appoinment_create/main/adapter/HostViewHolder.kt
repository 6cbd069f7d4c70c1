/*
 * Binds the host section of the new-appointment list. The holder looks up its child views once and
 * tints them with the delegate's theme colour. It then fills them from either a SeminarUser or a
 * UserProfile. The parameterless onBind does nothing, so the adapter has to call one of the typed
 * overloads with the host and a section label. Clicks are passed on to the delegate.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.UserProfile
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.utils.extention.setAlphaColor
import com.solviria.eventsthatflow.utils.extention.loadAvatar
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.gone

import java.util.Locale

class HostViewHolder(itemView: View, delegate: NewAppointmentAdapterDelegate)
    : NewAppointmentAdapter.NewAppointmentViewHolder(itemView, delegate) {

    private val hostAvatar: ImageView = itemView.findViewById(R.id.host_avatar)
    private val hostName: TextView = itemView.findViewById(R.id.host_username)
    private val hostPosition: TextView = itemView.findViewById(R.id.host_position)
    private val hostCompany: TextView = itemView.findViewById(R.id.host_company)
    private val hostEdit: TextView = itemView.findViewById(R.id.host_edit)
    private val sectionTitle: TextView = itemView.findViewById(R.id.host_title)
    private val viewAvailability: TextView = itemView.findViewById(R.id.availability_text)
    private val dataRow: ViewGroup = itemView.findViewById(R.id.data_row)
    private val emptyRow: ViewGroup = itemView.findViewById(R.id.empty_row)
    private val arrow: ImageView = itemView.findViewById(R.id.organizer_arrow)
    private val subtitle: TextView = itemView.findViewById(R.id.subtitle)
    private val labelIcon: ImageView = itemView.findViewById(R.id.iv_label_icon)

    /**
     * Tinting runs once per holder, not on every bind, so these views keep the themeColor the
     * delegate had when the holder was created.
     */
    init {
        viewAvailability.setTextColor(delegate.themeColor)
        arrow.setColorFilter(delegate.themeColor)
        labelIcon.setColorFilter(delegate.themeColor)
        subtitle.setTextColor(AppearanceHandler.getAppearance("BOOK_ROOM_IPHONE").mainColor.setAlphaColor(0.9f))
    }

    override fun onBind() {
    }

    /**
     * A null host shows only the empty row, and clicking it starts host editing. Otherwise the
     * data row is filled and its edit and availability controls are wired. Missing name, position
     * or company become empty strings, so text left by an earlier bind is overwritten.
     */
    fun onBind(hostUser: SeminarUser?, hostSectionLabel: String) {
        sectionTitle.text = hostSectionLabel.uppercase(Locale.getDefault())
        if (hostUser == null) {
            emptyRow.show()
            dataRow.gone()
            emptyRow.setOnClickListener { delegate.onHostEditClick() }
        } else {
            emptyRow.gone()
            dataRow.show()
            hostEdit.setOnClickListener { delegate.onHostEditClick() }
            viewAvailability.setOnClickListener { delegate.onHostViewAvailability() }
            hostAvatar.loadAvatar(hostUser, delegate.themeColor)
            hostName.text = hostUser.fullName ?: ""
            hostPosition.text = hostUser.position ?: ""
            hostCompany.text = hostUser.company ?: ""
        }
    }

    /**
     * Unlike the SeminarUser overload, this one never changes which row is visible and never sets
     * click listeners. For a null profile only the title changes, and the other fields keep what
     * was bound before.
     */
    fun onBind(hostUser: UserProfile?, hostSectionLabel: String) {
        sectionTitle.text = hostSectionLabel.uppercase(Locale.getDefault())
        hostUser?.let {
            hostAvatar.loadAvatar(hostUser, delegate.themeColor)
            hostName.text = it.fullName()
            hostPosition.text = it.position
            hostCompany.text = it.company
        }
    }

    /**
     * Appends the first name with a trailing space, then the last name, each only if non-empty.
     * First "Ann" and last "Lee" give "Ann Lee", first "Ann" with a null last name gives "Ann ",
     * and both missing give "".
     */
    private fun UserProfile.fullName(): String {
        val fullName = StringBuilder()

        if (firstName?.isNotEmpty() == true) {
            fullName.append(firstName)
            fullName.append(" ")
        }
        if (lastName?.isNotEmpty() == true) {
            fullName.append(lastName)
        }

        return fullName.toString()
    }

    companion object {

        val LAYOUT_RES_ID = R.layout.new_appointment_host_row
    }
}
