/*
 * Binds a list of user models into avatar, name and description rows for a RecyclerView. setData
 * swaps in the list and clears the avatar cache. For each row, onBindViewHolder sets the text,
 * builds or reuses an initials avatar, and has Glide load the avatar URL over it. Clicks report
 * the row's layout position to a listener set through setClickListener.
 */
package com.solviria.eventsthatflow.ui.common

import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.utils.extention.getContext
import com.solviria.eventsthatflow.utils.extention.inflateView

class UserAdapter : RecyclerView.Adapter<UserAdapter.UserViewHolder>() {

    /**
     * Replaced as a whole by setData and never changed in place. Positions passed to
     * onBindViewHolder index straight into it.
     */
    private var list = listOf<Model>()
    /**
     * Default avatars keyed by list position, not by user. Entries are cleared in setData, so a new
     * list builds fresh drawables.
     */
    private val avatarCash = SparseArray<Drawable>()
    /**
     * Read only when a default avatar is created. After setColor, cached avatars keep their old
     * color until setData clears the cache.
     */
    private var color = DefaultAppearance.Color.attendeesSectionColor;
    private var clickable = false
    private var clickListener: ((position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        return UserViewHolder(parent.inflateView(R.layout.list_item_seminar_user))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val data = list[position]
        holder.username.text = data.name
        holder.description.text = data.description
        // The default avatar is the placeholder while the URL loads and also the error image when
        // the load fails. So a row whose image can't be fetched still shows the user's initials.
        val defaultAvatar = getDefaultAvatar(data.name, position)
        GlideApp
                .with(holder.getContext())
                .load(data.avatarUrl)
                .placeholder(defaultAvatar)
                .error(defaultAvatar)
                .into(holder.avatar)
    }

    fun setData(data: List<Model>) {
        this.list = data
        // This must come before notifyDataSetChanged, or rebinding would reuse drawables built
        // from the previous list's names at the same positions.
        avatarCash.clear()
        notifyDataSetChanged()
    }

    fun setColor(color: Int) {
        this.color = color
    }

    fun setClickListener(listener: ((position: Int) -> Unit)) {
        // clickable is read only when a view holder is created. Holders built before this call are
        // not made clickable or focusable. They still invoke the listener, because it is looked up
        // at click time.
        clickable = true
        clickListener = listener
    }

    private fun getDefaultAvatar(name: String, position: Int): Drawable {
        // A hit returns the drawable built earlier for this position. Otherwise one is built from
        // the current color and the name's initials, then stored.
        var avatar: Drawable? = avatarCash[position]
        if (avatar == null) {
            avatar = DefaultAvatarDrawable(color, getInitials(name))
            avatarCash.put(position, avatar)
        }
        return avatar
    }

    // Initials of at most the first two words of the name
    private fun getInitials(name: String): String {
        // limit = 2 keeps the rest of the name in the second part, e.g. "ann lee ray" gives "AL".
        // An empty word, from an empty name or a leading space, is skipped.
        return name.split(" ", limit = 2).filter { it.isNotEmpty() }.map { it[0].toUpperCase() }.joinToString("");
    }

    data class Model(val avatarUrl: String?, val name: String, val description: String)

    inner class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar: ImageView = itemView.findViewById<ImageView>(R.id.avatar)
        val username: TextView = itemView.findViewById<TextView>(R.id.username)
        /**
         * The description text goes into the view with id position.
         */
        val description: TextView = itemView.findViewById<TextView>(R.id.position)

        init {
            itemView.isClickable = clickable
            itemView.isFocusable = clickable
            itemView.setOnClickListener {
                // layoutPosition is the position at click time, so it indexes the current list.
                // Nothing happens while no listener is set.
                clickListener?.invoke(layoutPosition)
            }
        }
    }
}
