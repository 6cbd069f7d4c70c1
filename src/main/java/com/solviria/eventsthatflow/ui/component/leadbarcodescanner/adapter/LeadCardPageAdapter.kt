/*
 * Turns a list of scanned strings into pager pages, one LeadCardFragment per string, with the
 * string passed in the fragment's arguments under a fixed key. The list is the only state:
 * setNewItem and removeItem change it and call notifyDataSetChanged, and POSITION_NONE then makes
 * the pager rebuild every page.
 */
package com.solviria.eventsthatflow.ui.component.leadbarcodescanner.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.solviria.eventsthatflow.ui.component.leadbarcodescanner.LeadCardFragment

class LeadCardPageAdapter(
    fm: FragmentManager,
    private var items: MutableList<String> = mutableListOf()
) :
    FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Fragment {
        val fragment = LeadCardFragment()
        val bundle = Bundle()
        bundle.putString(
            "com.solviria.eventsthatflow.ui.component.leadbarcodescanner#scanned_data",
            items[position]
        )
        fragment.arguments = bundle
        return fragment
    }

    // Forces the pager to recreate pages after items are added or removed
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    fun setNewItem(item: String) {
        items.add(item)
        notifyDataSetChanged()
    }

    fun removeItem(item: String) {
        items.remove(item)
        notifyDataSetChanged()
    }

    /**
     * Gives the index of the first equal string, or -1 if it is absent, so a duplicate scan
     * resolves to the earliest card.
     */
    fun getCardPositionOf(text: String): Int = items.indexOf(text)

}
