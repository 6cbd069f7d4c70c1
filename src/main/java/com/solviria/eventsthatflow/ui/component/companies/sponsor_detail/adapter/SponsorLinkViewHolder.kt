/*
 * Renders one sponsor contact link row with a name, a preview text and an icon. The adapter
 * creates each holder with a shared appearance, which is applied once at construction. It then
 * calls bind every time the holder is reused for an item, and bind only sets the texts and starts
 * an icon load.
 */
package com.solviria.eventsthatflow.ui.component.companies.sponsor_detail.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.transition.Transition
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.SimpleTarget
import com.solviria.eventsthatflow.ui.component.companies.sponsor_detail.model.SponsorLinkModel
import com.solviria.eventsthatflow.utils.extention.setDrawableColor

class SponsorLinkViewHolder(view: View, appearance: Appearance) : RecyclerView.ViewHolder(view) {

    private val linkName: TextView = view.findViewById(R.id.contact_link_name)
    private val linkUrl: TextView = view.findViewById(R.id.contact_link_url)
    private val linkIcon: ImageView = view.findViewById(R.id.contact_link_image)

    /**
     * Tinting happens once per holder rather than in bind, because the appearance is fixed for the
     * holder's whole lifetime.
     */
    init {
        linkName.setTextColor(appearance.mainColor)
        linkIcon.setDrawableColor(appearance.mainColor)
    }

    fun bind(linkModel: SponsorLinkModel) {
        linkName.text = linkModel.linkName
        linkUrl.text = linkModel.linkPreview
        // The icon resource is loaded through Glide, scoped to itemView, and is put on linkIcon
        // only when onResourceReady fires.
        GlideApp
            .with(itemView)
            .asDrawable()
            .load(linkModel.linkIconRes)
            .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        linkIcon.setImageDrawable(resource)
                    }
                }
            )
    }



    companion object {
        const val LAYOUT_RES_ID = R.layout.list_item_sponsor_contact_link
    }

}
