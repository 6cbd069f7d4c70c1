/*
 * Shows a list of SeminarModality materials, each row with a title, a type name, a type icon and
 * an optional options button. The title and options button are tinted with appearanceColor.
 * setList swaps in a whole new list and redraws every row. Row and options clicks go to the
 * listener set through setOnMaterialClickListener. Each holder reads that listener only when a
 * click happens, so it can be set after rows are bound.
 */
package com.solviria.eventsthatflow.ui.component.collections.adapter

import android.content.res.ColorStateList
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

class CollectionActivityDetailMaterialsAdapter(private val appearanceColor: Int) :
    RecyclerView.Adapter<CollectionActivityDetailMaterialsAdapter.MaterialViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until setList is called.
     */
    private var mList = emptyList<SeminarModality>()
    private var mOnMaterialClickListener: OnMaterialClickListener? = null

    companion object {
        val LAYOUT_RES = R.layout.list_item_event_detail_material
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaterialViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LAYOUT_RES, parent, false)
        return MaterialViewHolder(view)
    }

    override fun onBindViewHolder(holder: MaterialViewHolder, position: Int) =
        holder.bind(mList[position])

    override fun getItemCount(): Int = mList.size

    fun setList(list: List<SeminarModality>) {
        mList = list
        // There is no diffing here, so every visible row is rebound even when only one item
        // changed.
        notifyDataSetChanged()
    }

    fun setOnMaterialClickListener(onMaterialClickListener: OnMaterialClickListener) {
        mOnMaterialClickListener = onMaterialClickListener
    }

    inner class MaterialViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title = itemView.findViewById<TextView>(R.id.title)
        val options = itemView.findViewById<ImageButton>(R.id.options)
        val typeIcon = itemView.findViewById<ImageView>(R.id.type_icon)
        val type = itemView.findViewById<TextView>(R.id.type)

        /**
         * The tint does not depend on the item, so it is applied once when the holder is created
         * rather than on every bind.
         */
        init {
            title.setTextColor(appearanceColor)
            options.imageTintList = ColorStateList.valueOf(appearanceColor)
        }

        fun bind(material: SeminarModality) {
            title.text = material.name
            // Precondition: modality and its name must be non-null, or bind throws.
            val modality = material.modality!!
            val name = modality.name
            type.text = name
            val context = itemView.context

            // The name is turned into a drawable name, so a name of "Video" looks up
            // material_type_video. getIdentifier returns 0 when no such drawable exists, and the
            // icon then loads from activityTypeIconPath instead.
            val iconResourceId =
                context.resources.getIdentifier(
                    "material_type_${name!!.toLowerCase()}",
                    "drawable", context.packageName
                )
            if (iconResourceId != 0) {
                typeIcon.setImageResource(iconResourceId)
            } else {
                Glide.with(itemView.context)
                    .load(modality.activityTypeIconPath)
                    .into(typeIcon)
            }

            // If no listener has been set, the safe call makes both row clicks and options clicks
            // do nothing.
            itemView.setOnClickListener {
                mOnMaterialClickListener?.onMaterialClick(it, material)
            }

            // Only the three exact, case-sensitive openModality values show the options button. A
            // null value or any other string hides it.
            if (isOptionsAvailable(modality.openModality)) {
                options.show()
            } else {
                gone(options)
            }

            options.setOnClickListener {
                mOnMaterialClickListener?.onMenuClick(it, material)
            }
        }


    }


    private fun isOptionsAvailable(openModality: String?): Boolean {
        return when (openModality) {
            "InteractiveVideo", "Podcast", "DigitalPrint" -> true
            else -> false
        }
    }

    /**
     * Receives the clicked view and its material: onMaterialClick for the row itself and
     * onMenuClick for the options button.
     */
    interface OnMaterialClickListener {
        fun onMaterialClick(view: View, material: SeminarModality)

        fun onMenuClick(v: View, material: SeminarModality)
    }
}
