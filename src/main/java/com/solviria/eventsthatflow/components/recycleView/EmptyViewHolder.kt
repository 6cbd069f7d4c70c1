/*
 * A ViewHolder that adds nothing to the base class.
 */
package com.solviria.eventsthatflow.components.recycleView

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
