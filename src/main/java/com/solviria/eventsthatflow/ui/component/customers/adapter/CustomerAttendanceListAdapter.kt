/*
 * Shows a list of customers, each row with an avatar, name, optional title and affiliation, and an
 * attendance badge. The rows are sorted once when the list is built: by first name, or otherwise
 * by last name, according to the current filter. They are then wrapped in ListItem objects held in
 * one mutable list. updateItems swaps in a new filter and list and redraws every row. Each bind
 * fills a recycled LeadViewHolder from scratch and wires the three click callbacks to that row's
 * customer.
 */
package com.solviria.eventsthatflow.ui.component.customers.adapter

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.customers.model.CustomersRefineParams
import com.solviria.eventsthatflow.ui.widget.BezelImageView
import com.solviria.eventsthatflow.utils.DensityUtils
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.context
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.setDrawableColor
import com.solviria.eventsthatflow.utils.extention.show

class CustomerAttendanceListAdapter(list: List<Customer> = emptyList(),
                                    @ColorInt private val appearanceColor: Int?,
                                    private val attendanceClickListener: (Customer) -> Unit,
                                    private val menuClickListener: (Customer) -> Unit,
                                    private val onCustomerClickListener: (Customer) -> Unit,
                                    private var filter: CustomersRefineParams):
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Built from the constructor list with the constructor filter, which is already set because it
     * is a constructor property; later changes are made in place by updateItems, so this list
     * object lives as long as the adapter.
     */
    private val listItems = createListItems(list)
    private var customerCount = 0

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeadViewHolder {
        // Only one row layout and holder type exist, which is what lets onBindViewHolder cast
        // without checking the view type.
        return LeadViewHolder(parent.inflateView(R.layout.list_item_customer_attendance))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindLeadViewHolder(holder as LeadViewHolder, position)
    }

    /**
     * The filter is stored before rebuilding because createListItems reads it to choose the sort
     * key; swapping the two steps would sort the new items by the old arrangement.
     */
    fun updateItems(newItems: List<Customer>, filter: CustomersRefineParams) {
        customerCount = newItems.size
        this.filter = filter
        listItems.clear()
        listItems.addAll(createListItems(newItems))
        notifyDataSetChanged()
    }

    private fun onBindLeadViewHolder(holder: LeadViewHolder, position: Int) {
        // ListItem.item is nullable, but createListItems wraps only non-null customers, so the
        // assertion holds for every position.
        val item = listItems[position].item!!
        holder.bind(item, appearanceColor, attendanceClickListener, menuClickListener,
                onCustomerClickListener)
    }

    private fun createListItems(itemsList: List<Customer>): ArrayList<ListItem> {
        val list = ArrayList<ListItem>()
        // FIRST_NAME sorts by first name and any other arrange type falls back to last name; for
        // example Ann Zane and Bob Adams come out Ann, Bob by first name and Bob, Ann otherwise.
        val sortedItems = when (filter.arrangeType) {
            CustomersRefineParams.CustomersArrangeType.FIRST_NAME -> itemsList.sortedBy { it.firstName }
            else -> itemsList.sortedBy { it.lastName }
        }
        for (item in sortedItems) {
            list.add(ListItem(item))
        }
        return list
    }

    inner class LeadViewHolder(view: View): RecyclerView.ViewHolder(view) {

        private val customerIcon: BezelImageView = view.findViewById(R.id.customer_icon)
        private val customerName: TextView = view.findViewById(R.id.customer_name)
        private val customerTitle: TextView = view.findViewById(R.id.customer_title)
        private val customerAffiliation: TextView = view.findViewById(R.id.customer_affiliation)
        private val attendance: TextView = view.findViewById(R.id.tv_attendance)
        private val attendanceStatus: TextView = view.findViewById(R.id.attendance_status)
        private val menu: ImageView = view.findViewById(R.id.item_more_menu)
        private val rootView: ConstraintLayout = view.findViewById(R.id.cl_root)

        fun bind(item: Customer, @ColorInt appearanceColor: Int?,
                 attendanceClickListener: (Customer) -> Unit, menuClickListener: (Customer) -> Unit,
                 onCustomerClickListener: (Customer) -> Unit) {
            // Icon
            val iconSize = DensityUtils.dpToPx(itemView.resources, 2f)
            // The avatar is drawn from the first and last name; with no adapter color it takes the
            // main color of the appearance registered as CUSTOMERS, and both sizes are converted
            // to pixels for the screen density.
            val iconBackground = DefaultAvatarDrawable.create(iconSize,
                    DensityUtils.spToPx(itemView.resources, 18f),
                        appearanceColor ?: AppearanceHandler.getAppearance("CUSTOMERS").mainColor,
                        item.firstName, item.lastName)
            val imageFile = item.iconPath
            // With no icon path the default avatar is shown instead of a loaded image.
            imageFile?.let {
                // The avatar serves as placeholder while loading and as fallback when the load
                // fails, so the icon is never left blank.
                GlideApp.with(context)
                        .load(imageFile)
                        .placeholder(iconBackground)
                        .error(iconBackground)
                        .into(customerIcon)
            } ?: run {
                // Clearing cancels any Glide request left on this recycled view, so an image
                // started for an earlier row cannot later replace this avatar.
                GlideApp.with(context).clear(customerIcon)
                customerIcon.setImageDrawable(iconBackground)
            }

            // Name
            val name = item.fullName
            customerName.text = name
            appearanceColor?.let { customerName.setTextColor(it) }

            // Sub-title
            item.title?.let { title ->
                if (title.isNotBlank()) {
                    // show is needed on every bind because a recycled row may have hidden the view
                    // earlier; null and blank titles both hide it.
                    customerTitle.show()
                    customerTitle.text = title
                } else customerTitle.gone()
            } ?: customerTitle.gone()

            item.affiliation?.let { affiliation ->
                if (affiliation.isNotBlank()) {
                    customerAffiliation.show()
                    customerAffiliation.text = affiliation
                } else customerAffiliation.gone()
            } ?: customerAffiliation.gone()

            // Attendance
            item.attendanceStatus?.let { status ->
                attendance.show()
                attendanceStatus.show()
                // mutate gives this view its own drawable state, so changing stroke and fill does
                // not recolour other rows sharing the same background resource; the background
                // must be a GradientDrawable or the cast fails.
                val attendingBackground = attendance.background.mutate() as GradientDrawable
                when {
                    // Matching is case-insensitive on the substring not: a status such as Not
                    // attending takes the red branch, while any other non-null value, empty
                    // included, takes the green one.
                    status.toLowerCase().contains("not") -> {
                        attendance.setText(R.string.not_attending)
                        attendanceStatus.setText(R.string.declined_invitation)
                        attendance.setTextColor(getResColor(R.color.harvard_crimson))
                        attendance.compoundDrawableTintList = ColorStateList
                                .valueOf(getResColor(R.color.harvard_crimson))
                        attendingBackground.setStroke(3, getResColor(R.color.harvard_crimson))
                        attendingBackground.setColor(getResColor(R.color.harvard_crimson_a10))
                    }

                    else -> {
                        attendance.setText(R.string.attending)
                        attendanceStatus.setText(R.string.event_speaker)
                        attendance.setTextColor(getResColor(R.color.msu_green))
                        attendance.compoundDrawableTintList = ColorStateList
                                .valueOf(getResColor(R.color.msu_green))
                        attendingBackground.setStroke(3, getResColor(R.color.msu_green))
                        attendingBackground.setColor(getResColor(R.color.msu_green_a10))
                    }
                }
            } ?: hideAttendance()
            // Runs after the attendance branch; the status line is hidden only when there is no
            // attendance status.
            if (item.attendanceStatus == null) attendanceStatus.gone()
            // The listener captures this bind's customer and rebinding replaces it, so a tap
            // reports the customer currently shown; it is set even when the badge is hidden.
            attendance.setOnClickListener {
                attendanceClickListener(item)
            }

            // Menu
            menu.setOnClickListener {
                menuClickListener(item)
            }
            // Shown on every bind and tinted only when an adapter color is given.
            menu.show()
            appearanceColor?.let { menu.setDrawableColor(it) }

            rootView.setOnClickListener {
                onCustomerClickListener(item)
            }
        }
        private fun hideAttendance() {
            attendance.gone()
            attendanceStatus.gone()
        }
    }

    /**
     * Holds one customer per row; the adapter only ever fills it from a non-null Customer.
     */
    inner class ListItem(item: Customer) {
        var item: Customer? = item
    }
}
