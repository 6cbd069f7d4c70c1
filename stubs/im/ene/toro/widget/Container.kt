// Stand-in for Toro (not served): the feed's list; the app uses it as a plain RecyclerView, so it is one.
package im.ene.toro.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * This plays nothing, unlike Toro's Container, which starts and stops the players of its visible
 * rows.
 */
class Container @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        RecyclerView(context, attrs, defStyleAttr)
