/*
 * Binds one company sponsor to a list row: the name and motto fill the two text views, and Glide
 * loads the logo into the main image view. A sponsor without an image URL also gets a second image
 * view, shown with a tinted no-image drawable.
 */
package com.solviria.eventsthatflow.ui.component.companies.sponsors.adapter

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsor
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.setTextOrHide
import com.solviria.eventsthatflow.utils.extention.show

class CompanySponsorViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        const val ITEM_LAYOUT_RES = R.layout.list_item_company_sponsor
    }

    private val image: ImageView = view.findViewById(R.id.company_sponsor_image)
    private val imageEmpty: ImageView = view.findViewById(R.id.company_sponsor_image_empty)
    private val title: TextView = view.findViewById(R.id.company_sponsor_title)
    private val subtitle: TextView = view.findViewById(R.id.company_sponsor_subtitle)

    fun bind(sponsorModel: CompanySponsor) {
        title.setTextOrHide(sponsorModel.name)
        subtitle.setTextOrHide(sponsorModel.motto)

        // Null and empty URLs both count as missing. The else branch hides the placeholder because
        // holders are reused, so a row that last showed a sponsor without an image would otherwise
        // keep it.
        if (sponsorModel.imageUrl.isNullOrEmpty()) {
            // show placeholder image
            imageEmpty.show()
            imageEmpty.setColorFilter(
                ContextCompat.getColor(itemView.context, R.color.white_a40),
                PorterDuff.Mode.SRC_IN
            )
            GlideApp.with(itemView).load(R.drawable.ic_companies_no_image).into(imageEmpty)
        } else {
            // hide placeholder image
            imageEmpty.gone()
        }
        // This runs in both branches, so a reused row always gets a new load for the current URL;
        // a failed load shows the white_four color.
        GlideApp.with(itemView)
            .load(sponsorModel.imageUrl)
            .error(R.color.white_four)
            .into(image)
    }
}
