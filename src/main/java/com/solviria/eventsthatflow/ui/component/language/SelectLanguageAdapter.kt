/*
 * Lists languages with flag and name in a RecyclerView and tracks one selected row by position.
 * setData chooses the initial selection by matching the default language's code
 * case-insensitively. A click moves the selection and rebinds the old and new rows.
 * getSelectedLanguage reads the code at the selected position.
 */
package com.solviria.eventsthatflow.ui.component.language

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.Language
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.getResourceDrawable
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.show

import java.util.Locale

class SelectLanguageAdapter(val list: MutableList<Language> = mutableListOf()) : RecyclerView.Adapter<SelectLanguageAdapter.LanguageViewHolder>() {

    /**
     * -1 equals RecyclerView.NO_POSITION and means no row is selected.
     */
    var selectedPosition = -1
    private var defaultLanguage: Language = Language(Locale.ENGLISH.language, Locale.ENGLISH.displayName)

    override fun getItemCount() = list.size

    fun setDefaultLanguage(defaultLanguage: Language){
        // A language without a code is ignored, keeping the previous default.
        defaultLanguage.code?.let {
            this.defaultLanguage = defaultLanguage
        }
    }

    fun setData(languages: MutableList<Language>, language: Language? = null){
        language?.let { lang -> setDefaultLanguage(lang) }
        // Case-insensitive match on the code; for example, default "EN" with [fr, en] selects 1,
        // and no match leaves -1.
        this.selectedPosition = languages
            .indexOfFirst { language -> language.code?.toLowerCase() == defaultLanguage.code?.toLowerCase() }
        list.clear()
        list.addAll(languages)
        notifyDataSetChanged()
    }

    fun getSelectedLanguage() : String{
        val position = this.selectedPosition
        if(position == RecyclerView.NO_POSITION)
            return ""
        // Returns "" when nothing is selected; a selected row with a null code yields the current
        // default locale's language.
        return this.list[position].code ?: Locale.getDefault().language
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        return LanguageViewHolder(parent.inflateView(R.layout.list_item_select_language, false))
    }

    override fun onBindViewHolder(binding: LanguageViewHolder, position: Int) {
        binding.bind(list[position])
    }

    inner class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.language_name)
        val flag: ImageView = itemView.findViewById(R.id.flag)
        val select: ImageView = itemView.findViewById(R.id.select)
        init {
            itemView.setOnClickListener {
                // Tapping the already selected row, or tapping with no selection, yields
                // NO_POSITION, so only the tapped row is rebound; for example, with row 2
                // selected, tapping row 0 rebinds rows 0 and 2.
                val oldPosition = if (layoutPosition == selectedPosition || selectedPosition == RecyclerView.NO_POSITION) RecyclerView.NO_POSITION else selectedPosition
                selectedPosition = layoutPosition
                notifyItemChanged(selectedPosition)
                if (oldPosition != RecyclerView.NO_POSITION)
                    notifyItemChanged(oldPosition)

            }
        }
        fun bind(languageModelApi: Language) {
            name.text = languageModelApi.name
            flag.setImageResource(getResourceDrawable(languageModelApi.code?.toLowerCase() ?: ""))
            // Selection is compared with layoutPosition, so the rebinds after a click restyle both
            // the new and the old row.
            if(selectedPosition == layoutPosition) {
                select.show()
                name.setTextColor(getResColor(R.color.black_two))
            }
            else {
                select.gone()
                name.setTextColor(getResColor(R.color.black_two40))
            }
        }
    }
}
