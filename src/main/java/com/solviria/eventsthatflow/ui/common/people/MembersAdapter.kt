/*
 * Shows seminar users in a RecyclerView, one row per user with avatar, name, position and company,
 * and passes a tapped row's user to the click callback. Lists arrive through
 * ListAdapter.submitList, and DiffCallback matches rows by userId and then compares whole objects
 * to decide what to rebind. On each bind the avatar is loaded with Glide, with an initials
 * drawable as the error fallback, the text views are filled, and the name is then re-anchored
 * inside the row's ConstraintLayout.
 */
package com.solviria.eventsthatflow.ui.common.people

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.utils.extention.setTextOrHide

/**
 * click receives the user of the tapped row; what a tap does is left to the caller.
 */
class MembersAdapter(private val click: (SeminarUser) -> Unit) : ListAdapter<SeminarUser, MembersAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.list_item_user_new_with_connect, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = getItem(position)
        // If loading user.icon fails, Glide shows the initials drawable built by
        // getDefaultDrawable in the avatar view.
        GlideApp
                .with(holder.itemView.context)
                .load(user.icon)
                .fitCenter()
                .error(getDefaultDrawable(user, holder.itemView.context))
                .into(holder.avatar)
        holder.name.text = user.fullName
        holder.positionView.setTextOrHide(user.position)
        holder.companies.setTextOrHide(user.company)

        // Cloning copies the row's current constraints, and on a recycled row these include
        // whatever the previous bind applied.
        val constraintSet = ConstraintSet()
        constraintSet.clone(holder.root)
        // With neither title nor company the name is centered vertically on the avatar
        constraintSet.clear(holder.name.id, ConstraintSet.BOTTOM)
        // The clear above removes any bottom anchor left by an earlier bind, so only the else
        // branch adds it back; for example, a user with only a company gets a top anchor alone and
        // the name sits at the avatar's top.
        when {
            !user.title.isNullOrEmpty() -> constraintSet.connect(holder.name.id, ConstraintSet.TOP, holder.avatar.id, ConstraintSet.TOP)
            !user.company.isNullOrEmpty() -> constraintSet.connect(holder.name.id, ConstraintSet.TOP, holder.avatar.id, ConstraintSet.TOP)
            else -> {
                constraintSet.connect(holder.name.id, ConstraintSet.TOP, holder.avatar.id, ConstraintSet.TOP)
                constraintSet.connect(holder.name.id, ConstraintSet.BOTTOM, holder.avatar.id, ConstraintSet.BOTTOM)
            }
        }
        // The edited constraints are written back to the same root they were cloned from.
        constraintSet.applyTo(holder.root)
    }

    /**
     * A new initials drawable in the black_two colour is built on every bind, including binds
     * where Glide never uses it.
     */
    private fun getDefaultDrawable(user: SeminarUser, context: Context): Drawable {
        val color = ContextCompat.getColor(context, R.color.black_two)
        return DefaultAvatarDrawable(color, user.initials)
    }

    /**
     * It is inner so the click listener can reach the adapter's getItem.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The inflated layout's root must be a ConstraintLayout; the cast throws otherwise, and
         * binding relies on it for ConstraintSet.
         */
        val root: ConstraintLayout = itemView as ConstraintLayout
        val avatar: ImageView = itemView.findViewById(R.id.avatar)
        val name: TextView = itemView.findViewById(R.id.name)
        val positionView: TextView = itemView.findViewById(R.id.position)
        val companies: TextView = itemView.findViewById(R.id.companies)

        init {
            itemView.setOnClickListener {
                // layoutPosition is read when the tap happens, so a recycled holder reports the
                // user currently bound to it.
                click(getItem(layoutPosition))
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<SeminarUser>() {

        /**
         * Rows with the same userId count as one item, so an edited user is rebound in place
         * rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: SeminarUser, newItem: SeminarUser): Boolean = oldItem.userId == newItem.userId

        /**
         * Any difference under SeminarUser equality triggers a rebind of that row.
         */
        override fun areContentsTheSame(oldItem: SeminarUser, newItem: SeminarUser): Boolean = oldItem == newItem
    }
}
