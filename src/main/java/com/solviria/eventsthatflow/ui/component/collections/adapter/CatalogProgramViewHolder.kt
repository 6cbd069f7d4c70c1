/*
 * Binds one CatalogProgram into a list row, showing its uppercased name, an image and an
 * item-count label. Taps on the row go to clickListener with the program id and a flag that is
 * true when the program has no items.
 */
package com.solviria.eventsthatflow.ui.component.collections.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.CatalogProgram
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.utils.extention.getResString

class CatalogProgramViewHolder(
    itemView: View,
    val clickListener: (Long, Boolean) -> Unit
) : RecyclerView.ViewHolder(itemView) {
    val image = itemView.findViewById<ImageView>(R.id.imageView_collection_list)
    val name = itemView.findViewById<TextView>(R.id.textView_collection_list_name)
    val count = itemView.findViewById<TextView>(R.id.textView_collection_item_counts)

    fun bind(program: CatalogProgram) {
        name.text = program.name?.toUpperCase()

        // A programId of -1 shows the bundled drawable. Any other id loads catalogImagePath
        // through Glide, with a placeholder shown meanwhile.
        if (program.programId == -1L) {
            image.setImageResource(R.drawable.bg_collection_all)
        } else {
            GlideApp.with(itemView.context)
                .load(program.catalogImagePath)
                .placeholder(R.drawable.ic_explore_no_photo)
                .into(image)
        }

        // The singular string is used only when the count is exactly 1, so 0 and 5 both use the
        // plural. A null count clears the text, so a recycled row never keeps the previous
        // program's label.
        program.itemsCount?.let { n ->
            count.text = if (n == 1) {
                getResString(R.string.n_item, n)
            } else {
                getResString(R.string.n_items, n)
            }
        } ?: run { count.text = "" }

        // A null programId makes the tap do nothing. The flag is true when itemsCount is null, 0
        // or negative.
        itemView.setOnClickListener {
            program.programId?.toLong()?.let {
                clickListener.invoke(it, (program.itemsCount ?: 0) <= 0)
            }
        }
    }
}
