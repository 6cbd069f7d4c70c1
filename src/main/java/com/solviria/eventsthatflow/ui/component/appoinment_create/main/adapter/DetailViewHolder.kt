/*
 * Binds the detail row of the new-appointment list. A null detail changes no views. Otherwise the
 * empty placeholder is hidden and the data row shows the name plus the objective and topic lists.
 * The footer follows the ask-customer setting: when it is checked, ask-customer labels replace the
 * date, time and duration; otherwise these show the scheduled date, the start-to-end range with
 * the app's time-zone text, and the duration label.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.AskCustomerConfig
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.setAlphaColor
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.getAppDisplayTimeZoneText

import java.util.Locale

class DetailViewHolder internal constructor(itemView: View, delegate: NewAppointmentAdapterDelegate) :
    NewAppointmentAdapter.NewAppointmentViewHolder(itemView, delegate) {

    private val name: TextView = itemView.findViewById(R.id.name)
    private val objectives: TextView = itemView.findViewById(R.id.objectives)
    private val topics: TextView = itemView.findViewById(R.id.topics)
    private val date: TextView = itemView.findViewById(R.id.date)
    private val time: TextView = itemView.findViewById(R.id.time)
    private val duration: TextView = itemView.findViewById(R.id.duration)
    private val emptyRow: ViewGroup = itemView.findViewById(R.id.empty_row)
    private val dataRow: ViewGroup = itemView.findViewById(R.id.data_row)
    private val edit: TextView = itemView.findViewById(R.id.details_edit)
    private val arrow: ImageView = itemView.findViewById(R.id.arrow)
    private val labelImage: ImageView = itemView.findViewById(R.id.iv_label_icon)
    private val askCustomerTitle: View = itemView.findViewById(R.id.label_ask_customer_enable_title)
    private val askCustomerSubtitle: View =
        itemView.findViewById(R.id.label_ask_customer_enable_subtitle)
    private val subtitle: TextView = itemView.findViewById(R.id.subtitle)

    /**
     * Listeners and tints are set once per holder and reused by every bind; only the empty-row tap
     * and the edit link reach the delegate.
     */
    init {
        emptyRow.setOnClickListener { delegate.onDetailRowClick() }
        edit.setOnClickListener { delegate.onDetailEdit() }
        name.setTextColor(delegate.themeColor)
        date.setTextColor(delegate.themeColor)
        time.setTextColor(delegate.themeColor)
        arrow.setColorFilter(delegate.themeColor)
        labelImage.setColorFilter(delegate.themeColor)
        // The subtitle colour comes from the BOOK_ROOM_IPHONE appearance's main colour via
        // setAlphaColor(0.9f), not from the delegate's theme colour.
        subtitle.setTextColor(AppearanceHandler.getAppearance("BOOK_ROOM_IPHONE").mainColor.setAlphaColor(0.9f))
    }

    /**
     * The ask-customer footer is used only when a config is present and checked; a null config
     * falls back to the date footer.
     */
    fun onBind(detail: Detail?, askCustomerConfig: AskCustomerConfig?) {
        when {
            detail != null -> {
                emptyRow.gone()
                dataRow.show()
                bindHeader(detail)
                when {
                    askCustomerConfig != null && askCustomerConfig.isAskCustomerChecked ->
                        bindAskCustomerFooter(detail)
                    else ->
                        bindDateFooter(detail)
                }
            }
            else ->
                //no-op
                onBind()
        }
    }

    private fun bindHeader(detail: Detail) {
        name.text = detail.name
        when {
            // The empty check also guards the substring below, which would get an end index of -1
            // on an empty string; objectives A and B yield A, a line break, then B.
            detail.objectives.isEmpty() ->
                objectives.gone()
            else -> {
                // one name per line, trailing line break dropped
                objectives.text = detail.objectives.fold("") { acc, objective ->
                    acc + objective.name + "\n"
                }.let { it.substring(0, it.length - 1) }
                objectives.show()
            }

        }
        when {
            detail.topics.isEmpty() ->
                topics.gone()
            else -> {
                // one name per line, trailing line break dropped
                topics.text = detail.topics.fold("") { acc, topic ->
                    acc + topic.name + "\n"
                }.let { it.substring(0, it.length - 1) }
                topics.show()
            }
        }
    }

    private fun bindAskCustomerFooter(detail: Detail) {
        askCustomerTitle.show()
        askCustomerSubtitle.show()
        duration.gone()
        time.gone()
        date.gone()
    }

    /**
     * With no time set, all three date views are hidden even though the detail itself is shown.
     */
    private fun bindDateFooter(detail: Detail) {
        askCustomerTitle.gone()
        askCustomerSubtitle.gone()
        when {
            detail.time != null -> {
                duration.show()
                duration.text = detail.duration.label
                date.show()
                // Full weekday and month names in the device locale, e.g. Monday, March, 4 in
                // English.
                date.text = detail.time!!.toString("EEEE, MMMMM, d", Locale.getDefault())
                // When isNoTime is true the time view is hidden.
                if (!detail.isNoTime) {
                    val timezone = getAppDisplayTimeZoneText() ?: ""
                    time.show()
                    // The end is the start plus duration.duration seconds, which must be non-null
                    // here; 09:30 with 1800 gives 09:30 AM - 10:00 AM, followed by the zone text
                    // or an empty string.
                    time.text = detail.time!!.toString("hh:mm a") +
                            " - " +
                            detail.time!!.plusSeconds(detail.duration.duration!!).toString("hh:mm a") + " " + timezone
                } else {
                    time.gone()
                }
            }
            else -> {
                duration.gone()
                time.gone()
                date.gone()
            }
        }
    }

    /**
     * The parameterless base hook does nothing; content binds through the two-argument onBind,
     * which also calls this for a null detail.
     */
    public override fun onBind() {
        /*no-op*/
    }

    companion object {
        @JvmField
        val LAYOUT_RES_ID = R.layout.new_appointment_detail_row
    }
}
