/*
 * Binds one material row: the title is coloured with appearanceColor once, when the holder is
 * created, and bind fills the rest each time. Bind sets the title, type and usedIn texts, loads
 * the type icon, wires the tap to the listener and reflects the selection. The listener arrives
 * through a WeakReference, so the holder never keeps it alive.
 */
package com.solviria.eventsthatflow.ui.component.selectors.instence_selector.material

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.material.MaterialItemViewModel
import com.solviria.eventsthatflow.utils.extention.show

import java.lang.ref.WeakReference

class MaterialInstanceViewHolder(
    val appearanceColor: Int,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val title = itemView.findViewById<TextView>(R.id.title).apply {
        setTextColor(appearanceColor)
    }
    private val type: TextView = itemView.findViewById(R.id.type)
    private val typeIcon: ImageView = itemView.findViewById(R.id.type_icon)
    private val usedIn: TextView = itemView.findViewById(R.id.used_in)
    private val add: ImageView = itemView.findViewById(R.id.imageView_materialInstance_add)
    private val selection: View = itemView.findViewById(R.id.view_selection)

    fun bind(
        item: MaterialItemViewModel,
        actionListenerWeek: WeakReference<MaterialInstancesAdapter.ActionListener>,
        isSelected: Boolean
    ) {
        title.text = item.title
        type.text = item.type
        usedIn.text = item.usedIn
        // Android never uses 0 as a resource id, so 0 means there is no bundled icon. In that case
        // Glide loads typeIconPath into the same ImageView.
        if (item.typeIconRes != 0)
            typeIcon.setImageResource(item.typeIconRes)
        else
            GlideApp.with(itemView)
                .load(item.typeIconPath)
                .into(typeIcon)

        // Replaced on each bind, so a recycled row reports its current item. The tap does nothing
        // if the listener has been collected.
        itemView.setOnClickListener { actionListenerWeek.get()?.onMaterialItemSelected(item) }
        // Both the add icon's selected state and the selection view follow isSelected, so a
        // recycled row drops any selection it showed before.
        add.isSelected = isSelected
        selection.show(isSelected)
    }
}
