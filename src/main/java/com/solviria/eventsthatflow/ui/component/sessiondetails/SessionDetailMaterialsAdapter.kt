/*
 * Shows seminar materials as rows in a RecyclerView, one per SeminarModality. setList replaces the
 * whole list and redraws every row. Each bind uses a bundled drawable named after the modality if
 * one exists, or else loads the modality's icon path with Glide. It shows an options button only
 * for the "DigitalPrint" open modality. Row clicks and options clicks go to one optional listener,
 * and they do nothing while no listener is set.
 */
package com.solviria.eventsthatflow.ui.component.sessiondetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.SeminarModality
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

import java.util.Locale

class SessionDetailMaterialsAdapter : RecyclerView.Adapter<SessionDetailMaterialsAdapter.MaterialViewHolder>() {

    private var mList : List<SeminarModality> = emptyList()

    private var mOnMaterialClickListener : OnMaterialClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaterialViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LAYOUT_RES, parent, false)
        return MaterialViewHolder(view)
    }

    override fun onBindViewHolder(holder: MaterialViewHolder, position: Int) {
        holder.bind(mList[position])
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun setList(list : List<SeminarModality>) {
        mList = list
        // Redraws all rows, since no diff between the old and new list is computed.
        notifyDataSetChanged()
    }

    fun setOnMaterialClickListener(onMaterialClickListener: OnMaterialClickListener) {
        mOnMaterialClickListener = onMaterialClickListener
    }

    /**
     * Only the exact string "DigitalPrint" enables the menu; null or any other value hides it.
     */
    private fun isOptionsAvailable(modality: String?) = when (modality) {
        "DigitalPrint" -> true
        else -> false
    }

    inner class MaterialViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        val title : TextView = itemView.findViewById(R.id.title)
        val options : ImageButton = itemView.findViewById(R.id.options)
        val typeIcon : ImageView = itemView.findViewById(R.id.type_icon)
        val type : TextView = itemView.findViewById(R.id.type)

        fun bind(material: SeminarModality) {
            title.text = material.name

            // Looks up a bundled drawable named after the modality type; 0 if none exists
            val typeRecognized = material.modality!!.name.let {
                // The label shows the raw modality name, while the drawable lookup below uses its
                // lowercased form.
                type.text = it

                // For example, the name "Video" gives "material_type_video"; getIdentifier returns
                // 0 when no drawable has that name.
                itemView.context.resources.getIdentifier(
                    "material_type_${it!!.lowercase(Locale.getDefault())}",
                    "drawable",
                    itemView.context.packageName
                )
            }

            if (typeRecognized != 0) {
                // Clearing cancels any Glide load still pending from this holder's earlier row, so
                // it cannot later replace the local drawable.
                Glide.with(itemView.context).clear(typeIcon)
                typeIcon.setImageResource(typeRecognized)
            } else {
                Glide.with(itemView.context)
                    .load(material.modality.activityTypeIconPath)
                    .into(typeIcon)
            }

            // The listener field is read at click time, so a listener set after binding still
            // receives clicks.
            itemView.setOnClickListener { v ->
                mOnMaterialClickListener?.onMaterialClick(v, material)
            }

            // Both branches are needed because holders are recycled and the visibility from a
            // previous row would otherwise remain.
            if(isOptionsAvailable(material.modality.openModality)){
                options.show()
            }
            else{
                options.gone()
            }

            options.setOnClickListener { v ->
                mOnMaterialClickListener?.onMenuClick(v, material)
            }
        }
    }

    interface OnMaterialClickListener {
        fun onMaterialClick(view: View, material : SeminarModality)

        fun onMenuClick(v: View, material: SeminarModality)
    }

    companion object {
        val LAYOUT_RES = R.layout.list_item_event_detail_material
    }
}
