/*
 * RecyclerView adapter that shows each challenge as a name over a parallax background image loaded
 * with Glide, and reports taps through an optional callback. The list is fixed when the adapter is
 * constructed. The context captured while creating a holder is reused by every bind.
 */
package com.solviria.eventsthatflow.ui.component.compete.challenges

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardInfo
import com.yayandroid.parallaxrecyclerview.ParallaxViewHolder

class ChallengesAdapter(
        private val challenges: List<ScoreboardInfo>,
        private var challengeClickListener: ((ScoreboardInfo) -> Unit)? = null
) : RecyclerView.Adapter<ChallengesAdapter.ChallengeViewHolder>() {

    /**
     * Set in onCreateViewHolder, which RecyclerView calls before any bind, so bind can use it for
     * Glide.
     */
    lateinit var ctx: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengeViewHolder {
        ctx = parent.context
        val view = LayoutInflater.from(ctx).inflate(LAYOUT_RES, parent, false)
        return ChallengeViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChallengeViewHolder, position: Int) = holder.bind(challenges[position])

    override fun getItemCount() = challenges.size

    fun setOnChallengeClickListener(listener: (ScoreboardInfo) -> Unit) {
        challengeClickListener = listener
    }

    inner class ChallengeViewHolder(itemView: View) : ParallaxViewHolder(itemView) {

        val title: TextView = itemView.findViewById(R.id.textView_item_challenge_name)
        val background: ImageView = itemView.findViewById(R.id.imageView_item_challenge_icon)

        fun bind(item: ScoreboardInfo) {
            title.text = item.name
            Glide.with(ctx).load(item.imageUrl).into(background)

            // The tap handler is attached only if a listener exists at bind time. It reads
            // layoutPosition when clicked, so the item matches the row's current place in the
            // list.
            challengeClickListener?.let { onClick ->
                itemView.setOnClickListener {
                    onClick(challenges[layoutPosition])
                }
            }

            backgroundImage.reuse()
        }

        /**
         * Points the parallax holder at the same ImageView that Glide fills.
         */
        override fun getParallaxImageId() = R.id.imageView_item_challenge_icon
    }

    companion object {
        const val LAYOUT_RES = R.layout.list_item_challenge
    }
}
