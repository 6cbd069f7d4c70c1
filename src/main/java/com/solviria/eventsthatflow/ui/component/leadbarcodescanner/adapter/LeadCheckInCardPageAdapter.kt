/*
 * Builds one LeadCheckInCardFragment page per scanned string, passing the string in the fragment's
 * arguments under that fragment's key; the items list is the only state.
 */
package com.solviria.eventsthatflow.ui.component.leadbarcodescanner.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.solviria.eventsthatflow.ui.component.leadbarcodescanner.LeadCheckInCardFragment

class LeadCheckInCardPageAdapter(
    fm: FragmentManager,
    private var items: MutableList<String> = mutableListOf()
) :
    FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Fragment {
        val fragment = LeadCheckInCardFragment()
        val bundle = Bundle()
        bundle.putString(
            "com.solviria.eventsthatflow.ui.component.leadbarcodescanner.LeadCheckInCardFragment##EXTRA_SCANNED_DATA",
            items[position]
        )
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Appends and notifies; getItemPosition keeps its default POSITION_UNCHANGED, so existing
     * pages stay in place and only a new last page appears.
     */
    fun setNewItem(item: String) {
        items.add(item)
        notifyDataSetChanged()
    }

    /**
     * Returns -1 when the text was never added.
     */
    fun getCardPositionOf(text: String): Int = items.indexOf(text)

}
