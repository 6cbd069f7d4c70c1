/*
 * Shows a map image with an address and an optional name, inflated from map_location_viwe through
 * data binding and attached to this view. Styled attributes set at construction decide whether the
 * icon and name are visible and whether the address stays on one line. setLocation(Location) fills
 * a GoogleStaticMaps from the location's fields and passes its uri to load. load fetches the image
 * with Glide into locationImage, hiding the load view when it finishes and showing errorText if it
 * fails. Click and long-click listeners go to the image and the colored bar.
 */
package com.solviria.eventsthatflow.ui.widget

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.data.util.GoogleStaticMaps
import com.solviria.eventsthatflow.databinding.MapLocationViweBinding
import com.solviria.eventsthatflow.domain.model.Location
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.dip
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

class AppMapLocationView @JvmOverloads
constructor(context: Context, val attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {
    // Property initializers run before init, so the bound children already exist when the
    // attribute block reads and changes them.
    private val binding:MapLocationViweBinding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.map_location_viwe,this,true)
    private val defaultLocationHeight by lazy { dip(128) }
    private var matchConstraint:Boolean = false
    private var singleLine:Boolean = false

    init {
        attrs?.let {
            // The indexes are positions in the AppMapLocationView styleable. The icon and name
            // default to visible, and the two flags default to false when an attribute is missing.
            // recycle must come after the last read.
            val array = context.obtainStyledAttributes(it,R.styleable.AppMapLocationView,defStyleAttr,0)
            binding.locationIcon.show(array.getBoolean(0,true))
            binding.name.show(array.getBoolean(2,true))
            matchConstraint = array.getBoolean(1,false)
            singleLine = array.getBoolean(3,false)
            array.recycle()
        }
        // The icon is tinted white whatever the attributes say.
        binding.locationIcon.setColorFilter(android.graphics.Color.WHITE)
        // singleLine is only read here, so it cannot be changed after construction.
        if (singleLine){
            binding.address.setLines(1)
            binding.address.ellipsize = TextUtils.TruncateAt.END
        }
        // Animates layout changes when children appear or disappear, such as errorText, the load
        // view and the name.
        layoutTransition = LayoutTransition()
    }
    // Clicks are handled by the map image and the colored bar rather than the whole view
    override fun setOnClickListener(l: OnClickListener?) {
        binding.locationImage.setOnClickListener(l)
        binding.redView.setOnClickListener(l)
    }
    override fun setOnLongClickListener(l: OnLongClickListener?) {
        binding.locationImage.setOnLongClickListener(l)
        binding.redView.setOnLongClickListener(l)
    }
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params)
    }

    // Uses the url as given and leaves the name unchanged.
    fun setLocation(url:String,address:String){
        load(url)
        setAddress(address)
    }
    fun setLocation(location: Location){
        // A null address is shown as empty text.
        setAddress(location.address ?: "")
        val maps = GoogleStaticMaps().apply {
            latitude =location.latitude
            longitude =location.longitude
            city = location.city
            state = location.state
            zipCode = location.zipCode
            address = location.address
        }
        load(maps.uri)
        setName(location.name)
    }

    fun load(url:String){
        load(Uri.parse( url))
    }
    // errorText is hidden at the start so that a failure from an earlier load does not stay on
    // screen. SIZE_ORIGINAL asks Glide not to downsample, and fitCenter then scales the image into
    // the view. Both callbacks return false, so Glide still does its usual handling of the target.
    // Nothing here shows the load view again.
    fun load(url:Uri){
        binding.errorText.gone()
        binding.errorText.gone()
        GlideApp.with(context).load(url)
                .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
                .listener(object :RequestListener<Drawable>{
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        binding.load.gone()
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        L.e(e)
                        binding.errorText.show()
                        binding.load.gone()
                        return false
                    }

                }).fitCenter().into(binding.locationImage)
    }


    fun setAddress(address:String){
        binding.address.text = address
    }
    fun setName(name:String?){
        binding.name.text = name
        // Hides the name when it is null or empty, so a location without a name takes no space.
        binding.name.show(!name.isNullOrEmpty())
    }

    // Uses the same color for the bar background and the name text.
    fun setColor(color: Int) {
        binding.redView.setBackgroundColor(color)
        binding.name.setTextColor(color)
    }
}
