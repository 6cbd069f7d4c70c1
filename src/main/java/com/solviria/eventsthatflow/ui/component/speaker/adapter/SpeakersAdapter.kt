/*
 * Shows a fixed list of Facilitator entries in a RecyclerView, one speaker row each, with the name
 * tinted in the theme color. Each holder looks up its views once when it is created and refills
 * them for a new item on each bind. Bind saves the avatar path as a tag on the avatar view. The
 * avatar tap handler, set once per holder, reads that tag back to open the current speaker's image
 * full screen. Row taps are reported through the optional SpeakerItemClickListener.
 */
package com.solviria.eventsthatflow.ui.component.speaker.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.ui.common.FullScreenImageNavigator
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.utils.extention.getAppContext
import com.solviria.eventsthatflow.utils.extention.context
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.show

/**
 * The themColor value tints both the name text and the fallback avatar drawable.
 */
class SpeakersAdapter(
    private val list:List<Facilitator>,
    private val themColor:Int,
    val itemClickListener: SpeakerItemClickListener? = null
    ): RecyclerView.Adapter<SpeakersAdapter.SpeakerViewHolder>() {

    companion object{
        private const val URL_TAG = 1
    }

    override fun getItemCount(): Int =list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeakerViewHolder {
        val v = parent.inflateView(R.layout.list_item_speaker)
        return SpeakerViewHolder(v)
    }

    override fun onBindViewHolder(holder: SpeakerViewHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class SpeakerViewHolder(
        val view: View
    ): RecyclerView.ViewHolder(view) {
        private val avatar: ImageView = view.findViewById(R.id.avatar)
        private val username: TextView = view.findViewById(R.id.username)
        private val title: TextView = view.findViewById(R.id.title)
        private val company: TextView = view.findViewById(R.id.company)

        var fullScreenImageNavigator: FullScreenImageNavigator? =null

        init {
            // This is a safe cast: if the context does not implement FullScreenImageNavigator, the
            // field stays null and avatar taps do nothing.
            fullScreenImageNavigator = context as? FullScreenImageNavigator

            avatar.setOnClickListener {
                // The tap handler reads the tag at tap time rather than capturing a facilitator,
                // so a recycled holder opens the path of the item it is showing now.
                fullScreenImageNavigator?.openFullScreen(avatar.getTag(avatar.id) as? String, avatar)
            }
        }

        fun bind(facilitator: Facilitator) {
            username.text = facilitator.fullname
            username.setTextColor(themColor)
            // Both branches set visibility because a recycled row keeps whatever state it had for
            // the previous item.
            if (facilitator.title.isNullOrBlank()) {
                title.gone()
            } else {
                title.show()
                title.text = facilitator.title
            }
            if (facilitator.company.isNullOrBlank()) {
                company.gone()
            } else {
                company.show()
                company.text = facilitator.company
            }

            // The error drawable draws the facilitator's initials on the theme color when the icon
            // fails to load.
            GlideApp.with(getAppContext).load(facilitator.iconPath)
                .error(DefaultAvatarDrawable(themColor, facilitator.initials))
                .fitCenter().into(avatar)
            avatar.setTag(avatar.id, facilitator.iconPath)
            // The listener is set again on every bind so that it captures the facilitator
            // currently bound.
            view.setOnClickListener {
                itemClickListener?.onSpeakerItemClicked(facilitator)
            }
        }
    }
}
