/*
 * Fills one leaderboard row in a RecyclerView with a place number or medal, a score, a title, a
 * subtitle and an icon loaded through GlideApp. The showPlace flag is fixed when the holder is
 * built and decides on every bind() whether the place area appears at all. bind() shows the
 * separator each time, so a caller that wants it hidden must call showSeparator(false) after
 * bind().
 */
package com.solviria.eventsthatflow.ui.component.compete.leaderboard

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.widget.BezelImageView
import com.solviria.eventsthatflow.utils.extention.formatForView
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

class RatingVH(itemView: View,
               private val showPlace: Boolean = true) : RecyclerView.ViewHolder(itemView) {

    private val placeContainer = itemView.findViewById<FrameLayout>(R.id.frameLayout_leaderboard_item_place_container)
    private val medalContainer = itemView.findViewById<FrameLayout>(R.id.frameLayout_leaderboard_medal_container)
    private val firstPlaceMedal = itemView.findViewById<View>(R.id.bpTextView_leaderboard_gold_medal)
    private val secondPlaceMedal = itemView.findViewById<View>(R.id.bpTextView_leaderboard_silver_medal)
    private val thirdPlaceMedal = itemView.findViewById<View>(R.id.bpTextView_leaderboard_bronze_medal)
    private val placeView = itemView.findViewById<TextView>(R.id.bpTextView_leaderboard_item_place)

    /**
     * These three views are public, unlike the rest, so code outside the holder can reach them
     * after binding.
     */
    val iconView = itemView.findViewById<BezelImageView>(R.id.bezelImageView_leaderboard_item_icon)
    val titleView = itemView.findViewById<TextView>(R.id.bpTextView_leaderboard_item_title)
    private val subtitleView = itemView.findViewById<TextView>(R.id.bpTextView_leaderboard_item_subtitle)
    private val scoreView = itemView.findViewById<TextView>(R.id.bpTextView_leaderboard_item_score)
    val separator = itemView.findViewById<View>(R.id.view_leaderboard_item_sep)

    fun bind(placeInLeaderBoard: Int,
             score: Int,
             iconPath: String?,
             title: String?,
             subtitle: String?,
             defaultIconDrawable: Drawable? = null) {
        //show place if needed
        if (showPlace) {
            placeContainer.show()
            showPlaceInLeaderboard(placeInLeaderBoard)
        } else {
            placeContainer.gone()
        }

        scoreView.text = score.formatForView()

        titleView.text = title
        // The title colour is read from the COMPETE_LEADERBOARD appearance on every bind rather
        // than cached in the holder.
        titleView.setTextColor(AppearanceHandler.getAppearance("COMPETE_LEADERBOARD").mainColor)

        subtitleView.text = subtitle

        // Resetting the separator here means a reused holder that was hidden earlier starts
        // visible again until showSeparator says otherwise.
        separator.show()

        // If the load fails, defaultIconDrawable is drawn instead when one was passed.
        GlideApp
                .with(itemView.context)
                .load(iconPath)
                .error(defaultIconDrawable)
                .into(iconView)
    }

    fun showSeparator(showIt: Boolean = true) {
        separator.show(showIt)
    }

    private fun showPlaceInLeaderboard(place: Int) {
        // Places outside 1..3, such as 0, 4 or 57, are shown as plain text; the medal container
        // becomes INVISIBLE rather than gone, so it keeps its space and the row layout does not
        // shift.
        if (place !in 1..3) {
            medalContainer.visibility = View.INVISIBLE

            placeView.show()
            placeView.text = place.toString()
            return
        }

        medalContainer.visibility = View.VISIBLE
        placeView.gone()
        // All three medals are cleared first because holders are reused: a row that last showed
        // place 1 would otherwise keep its gold medal beside a new place 2.
        firstPlaceMedal.gone()
        secondPlaceMedal.gone()
        thirdPlaceMedal.gone()
        when (place) {
            1 -> firstPlaceMedal.show()
            2 -> secondPlaceMedal.show()
            3 -> thirdPlaceMedal.show()
        }
    }

}
