/*
 * Shows customers as rows in a RecyclerView, each bound from a Customer and reporting taps to a
 * listener. setNewData is the only way rows change: it rebuilds the whole list, reorders it by
 * first letter and redraws every row. onCreateViewHolder always inflates the customer row, and
 * onBindViewHolder hands that row's customer and the listener reference to ItemViewHolder.bind.
 * Bind fills the avatar, text fields and click handler. The listener is held through a
 * WeakReference, so the adapter never keeps it alive.
 */
package com.solviria.eventsthatflow.ui.component.selectors.instence_selector.customer

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.widget.BezelImageView
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.joinChar
import com.solviria.eventsthatflow.utils.extention.setTextOrHide

import java.lang.ref.WeakReference

class CustomerInstancesAdapter(adapterActionsListener: ActionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Once the listener has been garbage-collected, get() returns null and taps on rows are
     * quietly ignored.
     */
    private val actionListenerWeek: WeakReference<ActionListener> = WeakReference(adapterActionsListener)
    /**
     * Rows in display order, in the order setNewData leaves them.
     */
    private val items = mutableListOf<ListItem>()

    override fun getItemCount() = items.size

    /**
     * viewType is ignored: every position gets the same customer row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            parent.inflateView(
                R.layout.list_item_instance_selector_customer
            )
        )
    }

    /**
     * Every holder created here is an ItemViewHolder, so the else branch is never taken. The !!
     * holds because setNewData builds each ListItem from a non-null Customer.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is ItemViewHolder -> holder.bind(items[position].item!!, actionListenerWeek)
        else -> Unit
    }

    /**
     * The rows are rebuilt wholesale, and notifyDataSetChanged redraws all of them because no diff
     * is computed. An empty list leaves the adapter with no rows.
     */
    fun setNewData(newItems: List<Customer>) {
        items.clear()
        // Empty fullNames share one group. Groups keep first-appearance order, so customers sharing an
        // initial become adjacent at their first member's place: "Bo", "Al", "Ben" becomes "Bo",
        // "Ben", "Al".
        val groups = newItems.groupBy { it.fullName.firstOrNull() }
        for (character in groups.keys) {
            groups[character]?.let { items.addAll(it.map { customer -> ListItem(customer) }) }
        }
        notifyDataSetChanged()
    }

    /**
     * Wraps one customer per row.
     */
    private class ListItem(item: Customer) {
        var item: Customer? = item
    }

    /**
     * Looks up the child views once, when the holder is created, and reuses them for every
     * customer bound to it.
     */
    class ItemViewHolder(_view: View) : RecyclerView.ViewHolder(_view) {

        val avatar: BezelImageView = itemView.findViewById(R.id.iv_avatar)

        val userName: TextView = itemView.findViewById(R.id.tv_username)
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val affiliation: TextView = itemView.findViewById(R.id.tv_affiliation)
        val email: TextView = itemView.findViewById(R.id.tv_email)
        val add: ImageView = itemView.findViewById(R.id.iv_add)

        fun bind(item: Customer, actionListenerWeek: WeakReference<ActionListener>) {
            // Picks the avatar letters: the first letter of firstName, or of fullName when
            // firstName is empty, then the first letter of lastName. Either letter is null when
            // its source string is empty. For example, firstName "", fullName "Dana Ray" and
            // lastName "Ray" give D and R.
            val text = joinChar(
                "",
                item.firstName.takeUnless(String::isEmpty)?.get(0) ?: item.fullName.takeUnless(String::isEmpty)?.get(
                    0
                ),
                item.lastName.takeUnless(String::isEmpty)?.get(0)
            )

            // The same initials drawable is shown while the image loads and stays if iconPath
            // fails to load.
            val emptyAvatar = DefaultAvatarDrawable(DefaultAppearance.Color.customersSectionColor, text)

            GlideApp.with(itemView.context)
                .load(item.iconPath)
                .error(emptyAvatar)
                .placeholder(emptyAvatar)
                .fitCenter()
                .into(avatar)

            userName.text = item.fullName

            title.setTextOrHide(item.title)
            affiliation.setTextOrHide(item.affiliation)
            email.setTextOrHide(item.email)

            // A new listener replaces the old one on every bind, so a recycled row reports the
            // customer it now shows.
            itemView.setOnClickListener { actionListenerWeek.get()?.onCustomerItemSelected(item) }

            add.imageTintList = ColorStateList.valueOf(DefaultAppearance.Color.customersSectionColor)
        }

        companion object {
            /**
             * Names the same layout that onCreateViewHolder inflates.
             */
            const val LAYOUT_RES_ID = R.layout.list_item_instance_selector_customer
        }
    }


    /**
     * Implemented by the screen that owns the adapter; it receives the customer whose row was
     * tapped.
     */
    interface ActionListener {
        fun onCustomerItemSelected(item: Customer)
    }
}
