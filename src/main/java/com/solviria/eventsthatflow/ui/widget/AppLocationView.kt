/*
 * Shows a location image with a name banner and loads the image with Glide. Styled attributes set
 * the first banner, icon and title colours. The Glide listener then changes these colours: on
 * failure it hides the image, divider and spinner and greys the text, and on success it shows the
 * image with light text and the banner in bgLocationColor or a default colour. load(url, helper,
 * area) parses the URL and waits for a measured image when a crop must be computed, then calls
 * load(uri, transform), which builds and starts the request.
 */
package com.solviria.eventsthatflow.ui.widget

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.LocationViweBinding
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.helper.RoomHighlightHelper

class AppLocationView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * This sentinel means the colour was never set. As an ARGB int, -1 is opaque white, so
         * assigning white is treated the same as leaving it unset.
         */
        private val COLOR_NOT_SET = -1

    }

    init {
        // The LayoutTransition animates the show and gone changes that the loading callbacks make
        // to the children.
        layoutTransition = LayoutTransition()
    }

    /**
     * Initializers run in the order they are declared, so the transition is in place before the
     * children are inflated.
     */
    internal val binding = DataBindingUtil.inflate<LocationViweBinding>(LayoutInflater.from(context), R.layout.location_viwe, this, true)

    /**
     * This colour is read only in onResourceReady, so it must be set before a load finishes to
     * take effect.
     */
    var bgLocationColor: Int = COLOR_NOT_SET

    init {
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.AppLocationView, defStyleAttr, 0)
            binding.bgLocationName.setBackgroundColor(a.getColor(R.styleable.AppLocationView_locid_bg_name, context.getResColor(R.color.dark_sky_blue_two)))
            val icColor = a.getColor(R.styleable.AppLocationView_locid_icon_color, context.getResColor(R.color.white))
            binding.locationIcon.setColorFilter(icColor, PorterDuff.Mode.MULTIPLY)
            val nameColor = a.getColor(2, context.getResColor(R.color.white))
            binding.locationTitle.setTextColor(nameColor)
            a.recycle();
        }
    }

    /**
     * Both callbacks return false, so Glide still places the resource or the error drawable into
     * the target itself.
     */
    private val glideRequestListener = object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            L.e(e)
            binding.locationImage.gone()
            binding.loadIndicator.gone()
            binding.divider.gone()
            val resColor = context.getResColor(R.color.greyish_brown)
            binding.locationIcon.setColorFilter(resColor)
            binding.bgLocationName.setBackgroundColor(Color.TRANSPARENT)
            binding.locationTitle.setTextColor(resColor)
            return false
        }

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            binding.locationImage.show()
            binding.divider.show()
            binding.loadIndicator.gone()
            val resColor = context.getResColor(R.color.white_four)
            binding.locationIcon.setColorFilter(resColor)
            binding.bgLocationName.setBackgroundColor(if (bgLocationColor != COLOR_NOT_SET)
                bgLocationColor
            else
                context.getResColor(R.color.dark_sky_blue_two))
            binding.locationTitle.setTextColor(resColor)
            return false
        }

    }

    /**
     * The listener goes to the image view only; the container itself never receives it.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        binding.locationImage.setOnClickListener(l)
    }

    fun load(url: String?, roomHighlightHelper: RoomHighlightHelper, area: RoomHighlightHelper.HighlightArea?) {
        // Any exception while parsing gives a null Uri, and that null is still passed on to the
        // loading overload.
        val uri: Uri? = try {
            Uri.parse(url)
        } catch (e: Exception) {
            null
        }
        // The crop transformation needs the view size, so wait for the first layout pass
        if (binding.locationImage.width == 0 || binding.locationImage.width == 0) {
            // The crop transform needs real view dimensions, so the load is deferred to a global
            // layout listener.
            val imgView = binding.locationImage
            imgView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {

                    // The listener fires on every layout pass. It waits until both measured sizes
                    // are positive, then removes itself so that the load runs only once.
                    if (imgView.measuredWidth > 0 && imgView.measuredHeight > 0) {
                        imgView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        load(uri, area?.let { roomHighlightHelper.getTransformWithCrop(it, binding.locationImage.width, binding.locationImage.height) })
                    }
                }
            })
            return
        }
        // With no area there is no transform, and the request falls back to center crop.
        load(uri, if (area != null) roomHighlightHelper.getTransformWithCrop(area, binding.locationImage.width, binding.locationImage.height) else null)
    }

    fun load(url: Uri?, transform: BitmapTransformation? = null) {
        binding.locationImage.show()
        binding.loadIndicator.show()

        val request = GlideApp.with(context)
                .load(url)
                .listener(glideRequestListener)
        if (transform != null) {
            // SIZE_ORIGINAL decodes the full image so that the crop transform works on the whole
            // bitmap. DATA caches only the source bytes on disk, not the transformed result.
            request.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .transform(transform) ?: request.centerCrop()
        } else {
            request.centerCrop()
        }
        // into() starts the request; from then on the listener controls the visibility and colours
        // of the image, divider and spinner.
        request.into(binding.locationImage)
    }

    fun setName(name: String?) {
        // A null name shows the generic location string instead.
        binding.locationTitle.text = name ?: context.getString(R.string.location)
    }

    fun showImage(isShow: Boolean) {
        binding.locationImage.show(isShow)
    }
}
