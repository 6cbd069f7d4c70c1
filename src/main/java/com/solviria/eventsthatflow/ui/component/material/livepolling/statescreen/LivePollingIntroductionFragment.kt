/*
 * Static introduction screen showing a waiting icon: onCreateView inflates the introduction layout
 * and binds its background and image views, then onViewCreated fills them with Glide. It takes no
 * arguments and offers no callbacks.
 */
package com.solviria.eventsthatflow.ui.component.material.livepolling.statescreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseFragment
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.utils.extention.inflateView

class LivePollingIntroductionFragment : BaseFragment() {
    private lateinit var image: ImageView
    private lateinit var background: ImageView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The !! throws when there is no parent container to inflate into.
        return container?.inflateView(R.layout.fragment_live_polling_introduction, false)!!.apply {
            image = findViewById(R.id.imageView_intro_waiting_image)
            // Qualified since inside apply on the View, a bare background would resolve to
            // View.background rather than this fragment's field.
            this@LivePollingIntroductionFragment.background = findViewById(R.id.imageView_intro_background)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the same background drawable as the ended and finish screens; only the icon differs
        // here.
        context?.let {
            GlideApp.with(it)
                .load(R.drawable.bg_live_polling_ended)
                .into(background)
        }
        context?.let {
            GlideApp.with(it)
                .load(R.drawable.ic_waiting_live_polling)
                .into(image)
        }
    }

    companion object {
        fun newInstance() = LivePollingIntroductionFragment()
    }
}
