/*
 * Shows a list of permission toggles in a RecyclerView, each row with a title, a subtitle and a
 * SwitchButton. The constructor and setData wrap each PermissionItem in a ListItem, and
 * getItemViewType picks the row layout from the item's isItem flag; non-item entries are drawn as
 * labels from their subTitle. On bind, each switch is checked from a stored preference or the
 * current permission state, and clicks go to the SwitcherClickListener with the row position.
 * Bound item holders are kept in a list so changeAppearance can recolor switches before rebinding.
 */
package com.solviria.eventsthatflow.ui.component.settings.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kyleduo.switchbutton.SwitchButton
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.settings.SupportPermissionsFragment
import com.solviria.eventsthatflow.ui.component.settings.util.PermissionUtils
import com.solviria.eventsthatflow.utils.extention.createDrawable
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.sharedpreference.AppPrefUtils

class PermissionsAdapter(
    items: List<SupportPermissionsFragment.PermissionItem>,
    val listener: SwitcherClickListener,
    val context: Context,
    var appearanceColor: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        private const val LABEL = 0
        private const val ITEM = 1
    }

    private var items: MutableList<ListItem> = mutableListOf()
    /**
     * Holds every item holder passed to onBindViewItemHolder, so changeAppearance can reach
     * switches already on screen.
     */
    private var listOfViewHolders: MutableList<ViewHolder> = mutableListOf()

    init {
        createItems(items)
    }

    override fun getItemViewType(position: Int): Int {
        // The !! makes a null isItem throw instead of falling back to LABEL.
        return if (items[position].item?.isItem!!) { ITEM } else { LABEL }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LABEL -> SectionViewHolder(
                parent.inflateView(
                    R.layout.list_item_support_permissions_label
                )
            )
            ITEM -> ViewHolder(parent.inflateView(R.layout.list_item_support_permissions_item))
            else -> throw RuntimeException("Unknown type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == ITEM) {
            onBindViewItemHolder(holder as ViewHolder, position)
        } else {
            onBindViewSectionHolder(holder as SectionViewHolder, position)
        }
    }

    override fun getItemCount(): Int = items.size

    private fun onBindViewSectionHolder(holder: SectionViewHolder, position: Int) {
        holder.label.text = items[position].item?.subTitle
    }

    /**
     * Returns the PermissionItem wrapped at position; the index must be below getItemCount.
     */
    fun getItem(position: Int): SupportPermissionsFragment.PermissionItem? {
        return items[position].item
    }

    fun setData(list: List<SupportPermissionsFragment.PermissionItem>) {
        createItems(list)
        notifyDataSetChanged()
    }

    fun changeAppearance(appearanceColor: Int) {
        // The field is set first so the rebind triggered below also draws switches in the new
        // color.
        this.appearanceColor = appearanceColor
        listOfViewHolders.forEach { vh ->
            vh.switch.setBackDrawable(vh.switch.createDrawable(appearanceColor))
        }
        notifyDataSetChanged()
    }

    private fun onBindViewItemHolder(holder: ViewHolder, position: Int) {
        val item = items[position].item as SupportPermissionsFragment.PermissionItem
        holder.title.setText(item.title)
        holder.subTitle.setText(item.subTitle)
        // The lambda captures the position at bind time, and that is the index the listener
        // receives.
        holder.switch.setOnClickListener {
            listener.onSwitchItemClick(it as SwitchButton, position)
        }
        // The "notification" entry reads the app's stored preference; any other entry asks
        // PermissionUtils about its permission code, and a null code is passed as an empty string.
        if (item.permission == "notification") {
            holder.switch.isChecked = AppPrefUtils.isNotificationAllow(context)
        } else {
            holder.switch.isChecked = PermissionUtils.checkForPermission(
                context,
                code = item.permission ?: ""
            )
        }
        // Rows marked last in their section show the closing divider instead of the regular one.
        if (items[position].lastInSection) {
            holder.lastLine.show()
            holder.line.gone()
        } else {
            holder.lastLine.gone()
            holder.line.show()
        }
        holder.switch.setBackDrawable(holder.switch.createDrawable(appearanceColor))
        // Appending on each bind keeps recycled holders reachable for changeAppearance.
        listOfViewHolders.add(holder)
    }

    private fun createItems(items: List<SupportPermissionsFragment.PermissionItem>) {
        // Clearing first means setData replaces the list rather than appending to it.
        this.items.clear()
        items.forEach {
            this.items.add(ListItem(it))
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val subTitle: TextView = itemView.findViewById(R.id.tv_sub_text)
        val line: View = itemView.findViewById(R.id.divider)
        val lastLine: View = itemView.findViewById(R.id.divider_last)
        val switch: SwitchButton = itemView.findViewById(R.id.permission_switch)
    }

    inner class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById(R.id.tv_label)
    }

    interface SwitcherClickListener {
        fun onSwitchItemClick(view: SwitchButton, position: Int)
    }

    /**
     * Wraps one PermissionItem with the lastInSection flag that chooses which divider its row
     * shows.
     */
    class ListItem(item: SupportPermissionsFragment.PermissionItem) {
        private var isLabel = false
        var item: SupportPermissionsFragment.PermissionItem? = item
        var lastInSection: Boolean = false
    }

}
