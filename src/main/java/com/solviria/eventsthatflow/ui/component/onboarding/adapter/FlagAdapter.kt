/*
 * Shows country rows with a flag image and a "+code name" label, for example "+49 Germany". It
 * supplies the match test used by CountryAdapter's filtering. Clicks look up the row's CountryData
 * and hand it to the constructor's listener. Flags are found by a drawable name built from the
 * country code. A solid black drawable is used when that lookup throws.
 */
package com.solviria.eventsthatflow.ui.component.onboarding.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.cyletec.libcountrycodepicker.CountryAdapter
import app.cyletec.libcountrycodepicker.data.CountryData

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.getDrawable

import java.util.Locale

class FlagAdapter(private val listener: (CountryData) -> Unit) : CountryAdapter<FlagAdapter.CountryViewHolder>() {

    private val black = ColorDrawable(Color.BLACK)

    inner class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
                // layoutPosition is read when the click happens, so the item matches the current
                // filtered list and not the position at bind time.
                listener.invoke(getItem(layoutPosition))
            }
        }

        val flag = itemView.findViewById<ImageView>(R.id.flag)
        val label = itemView.findViewById<TextView>(R.id.label)

    }

    /**
     * The query is used as passed in, while the name and code are lowercased with the default
     * locale. Example: "ge" matches "Germany". "4" matches dial code 49 through "+49". "de"
     * matches only a code of exactly "DE".
     */
    override fun filterCode(data: CountryData, query: String): Boolean {
        return data.name.lowercase(Locale.getDefault()).startsWith(query) ||
                ("+${data.dialCode}").contains(query) ||
                data.code.lowercase(Locale.getDefault()) == query
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        return CountryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_phone_country_code, parent, false))
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val item = getItem(position)

        try {

            // A code of "DE" gives the name "ic_flag_de". If the lookup throws any exception, the
            // row gets the shared black drawable.
            holder.flag.setImageDrawable(holder.itemView.context.getDrawable("ic_flag_" + item.code.lowercase(Locale.getDefault())))
        } catch (e: Exception) {
            Log.e("[flag]", "${item.name} - ${item.code}")

            holder.flag.setImageDrawable(black)

        }

        holder.label.text = "+${item.dialCode} ${item.name}"

    }

}
