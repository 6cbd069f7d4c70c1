/*
 * Full-screen ended state for live polling. onCreateView inflates the layout and binds a
 * background image, a success icon and a go-home label. onViewCreated colours the label with the
 * MATERIALS_IPHONE main colour and loads both drawables through Glide. A tap only invokes
 * goHomeAction, which the host assigns; while it is null the tap does nothing.
 */
package com.solviria.eventsthatflow.ui.component.material.livepolling.statescreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseFragment
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.utils.extention.inflateView

class LivePollingEndedFragment : BaseFragment() {
    private lateinit var image: ImageView
    private lateinit var background: ImageView
    private lateinit var goHomeButton: TextView

    /**
     * Looked up on first use in onViewCreated and then cached for the life of this fragment
     * instance.
     */
    private val appearanceColor by lazy {
        AppearanceHandler.getAppearance("MATERIALS_IPHONE").mainColor
    }

    var goHomeAction: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The !! throws when there is no parent container, so this fragment has to be added into a
        // view container.
        return container?.inflateView(R.layout.fragment_live_polling_ended, false)!!.apply {
            image = findViewById(R.id.imageView_success_image)
            // Qualified because inside apply on the inflated View, a bare background would refer
            // to View.background instead of this fragment's ImageView field.
            this@LivePollingEndedFragment.background = findViewById(R.id.imageView_finish_background)
            goHomeButton = findViewById(R.id.textView_finish_goHomeBtn)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        goHomeButton.setTextColor(appearanceColor)
        // The lambda reads goHomeAction at tap time, so an action set after the view is created
        // still takes effect.
        goHomeButton.setOnClickListener { goHomeAction?.invoke() }
        context?.let {
            GlideApp.with(it)
                .load(R.drawable.bg_live_polling_ended)
                .into(background)
        }
        context?.let {
            GlideApp.with(it)
                .load(R.drawable.ic_success_live_polling)
                .into(image)
        }
    }

    companion object {
        fun newInstance() = LivePollingEndedFragment()
    }
}
