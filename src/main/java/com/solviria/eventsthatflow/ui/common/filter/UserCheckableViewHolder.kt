/*
 * Caches lookups of one row's avatar, name, position, company, email, selection icon and selection
 * overlay, so an adapter can bind a user and its selection state into a recycled row.
 */
package com.solviria.eventsthatflow.ui.common.filter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R

class UserCheckableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

  /**
   * Each view is found once, on first access, and then reused on every later bind of this holder.
   */
  val avatar: ImageView by lazy {
    itemView.findViewById<ImageView>(R.id.avatar)
  }
  val userName: TextView by lazy {
    itemView.findViewById<TextView>(R.id.user_name)
  }
  val position: TextView by lazy {
    itemView.findViewById<TextView>(R.id.position)
  }
  val company: TextView by lazy {
    itemView.findViewById<TextView>(R.id.company)
  }
  val email: TextView by lazy {
    itemView.findViewById<TextView>(R.id.email)
  }
  val selectIcon: ImageView by lazy {
    itemView.findViewById<ImageView>(R.id.select_icon)
  }
  val foreground: View by lazy {
    itemView.findViewById<View>(R.id.select_foreground)
  }
}
