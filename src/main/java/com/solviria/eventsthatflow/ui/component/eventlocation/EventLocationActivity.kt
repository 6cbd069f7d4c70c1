/*
 * Full-screen zoomable viewer for an event map image, opened through start with a Parcelable Args.
 * onCreate inflates the layout, wires the back arrow, colors the app bar and loads the map URL
 * with Glide into a PhotoView. When Args holds a highlight area, the load is taken at original
 * size and passed through a RoomHighlightHelper transform scaled to the display size. The optional
 * title is set later, in onPostCreate.
 */
package com.solviria.eventsthatflow.ui.component.eventlocation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.DisplayMetrics
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.main.PopUpActivity
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.helper.RoomHighlightHelper
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import uk.co.senab.photoview.PhotoView

class EventLocationActivity : PopUpActivity() {

    companion object {
        private const val EXTRA_ARGS = "extra_location_args"

        /**
         * Sentinel equal to the Args.contentColor default of -1, meaning no color was passed.
         */
        private const val INVALID_COLOR_VALUE = -1

        /**
         * Puts args under EXTRA_ARGS, the same key extraArgs reads back.
         */
        fun start(context: Context, args: Args) {
            val intent = Intent(context, EventLocationActivity::class.java)
            intent.putExtra(EXTRA_ARGS, args)
            context.startActivity(intent)
        }
    }

    /**
     * Lazy lookups; they resolve correctly only once setContentView has run in onCreate.
     */
    private val image: PhotoView by lazy { findViewById<PhotoView>(R.id.content) }
    private val toolbar: AppToolbar by lazy { findViewById<AppToolbar>(R.id.toolbar) }
    private val appBar: AppBarLayout by lazy { findViewById<AppBarLayout>(R.id.app_bar) }

    private lateinit var roomHighlightHelper: RoomHighlightHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_location)
        roomHighlightHelper = RoomHighlightHelper(this)
        toolbar.showArrow()
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // A caller that leaves contentColor at -1 gets the default maps section color instead.
        val contentColor = extraArgs.contentColor
        if (contentColor != INVALID_COLOR_VALUE)
            appBar.setBackgroundColor(contentColor)
        else
            appBar.setBackgroundColor(DefaultAppearance.Color.mapsSectionColor)

        val request = GlideApp.with(this)
            .load(extraArgs.mapUrl)

        // With an area, the image loads at original size and the data is disk cached, then the
        // highlight transform gets the screen width and height in pixels.
        if (extraArgs.area != null) {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)

            request.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            request.diskCacheStrategy(DiskCacheStrategy.DATA)
            request.transform(
                roomHighlightHelper.getTransformWithScale(
                    extraArgs.area,
                    metrics.widthPixels,
                    metrics.heightPixels
                )
            )
        }
        request.into(image)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        extraArgs.title?.let { toolbar.setTitle(it) }
    }

    /**
     * Read back from the launch intent on every access; nothing is cached.
     */
    private val extraArgs: Args
        get() = intent.getParcelableExtra(EXTRA_ARGS)

    /**
     * Launch arguments; only mapUrl is required.
     */
    class Args(
        val mapUrl: String,
        val title: String? = null,
        val area: RoomHighlightHelper.HighlightArea? = null,
        val contentColor: Int = -1
    ) : Parcelable {

        // Reads fields in the same order writeToParcel writes them; a null mapUrl becomes an empty
        // string.
        constructor(source: Parcel) : this(
            source.readString() ?: "",
            source.readString(),
            source.readParcelable<RoomHighlightHelper.HighlightArea>(RoomHighlightHelper.HighlightArea::class.java.classLoader),
            source.readInt()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(mapUrl)
            dest.writeString(title)
            // A null area is written as a null marker, so readParcelable restores it as null.
            dest.writeParcelable(area, 0)
            dest.writeInt(contentColor)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Args> = object : Parcelable.Creator<Args> {
                override fun createFromParcel(source: Parcel): Args = Args(source)
                override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
            }
        }
    }
}
