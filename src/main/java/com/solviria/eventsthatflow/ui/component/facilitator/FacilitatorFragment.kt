/*
 * Shows one facilitator's profile. newInstance stores the id in the arguments, the presenter reads
 * that id, and onViewCreated starts the load. The presenter then calls setFacilitator, which fills
 * the avatar, name, email, biography and toolbar title. Because binding is only assigned in
 * onCreateView, these view callbacks must not arrive before it. onDestroy hands cleanup to the
 * presenter before the superclass tears down.
 */
package com.solviria.eventsthatflow.ui.component.facilitator

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.databinding.ActivityFacilitatorBinding
import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.DensityUtils
import com.solviria.eventsthatflow.utils.HtmlUtils

class FacilitatorFragment : MainNavigationFragment(), FacilitatorView {

    private val presenter: FacilitatorPresenter by lazy {
        // Created on first access, which is the load call in onViewCreated, so arguments must
        // already be set by then; a missing id or absent arguments yields -1.
        FacilitatorPresenter(this, arguments?.getLong(EXTRA_FACILITATOR_ID, -1) ?: -1)
    }

    /**
     * Reading this before onCreateView has run throws, since lateinit has no default.
     */
    private lateinit var binding: ActivityFacilitatorBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_facilitator, container, false)

        binding.includeAppBar.toolbar.showArrow(false)

        binding.includeAppBar.appBar.setBackgroundColor(DefaultAppearance.Color.speakersSectionColor)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs each time a view is created, so a view rebuilt from the back stack triggers a fresh
        // load.
        presenter.loadFacilitator()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        presenter.onDestroy()

        super.onDestroy()
    }


    override fun setFacilitator(facilitator: Facilitator) {
        // Placeholder drawn from the facilitator's names; 2dp and 18sp are converted to pixels for
        // the current screen density.
        val placeholder = DefaultAvatarDrawable.create(
                DensityUtils.dpToPx(resources, 2f),
                DensityUtils.spToPx(resources, 18f),
                DefaultAppearance.Color.speakersSectionColor,
                facilitator.firstName,
                facilitator.lastName
        )

        loadAvatar(facilitator.iconPath, placeholder)

        binding.fullName.text = facilitator.fullName

        binding.email.text = facilitator.email

        // The biography is HTML markup, so it is parsed into styled text instead of shown raw.
        binding.biography.text = HtmlUtils.fromHtml(facilitator.biography)

        binding.includeAppBar.toolbar.title = facilitator.fullName
    }


    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showError(error: String) {

    }

    /**
     * avatarPath may be null, in which case Glide has no image to load and the placeholder stays
     * visible; DATA caches the original downloaded bytes, and IMMEDIATE puts this request ahead of
     * lower-priority loads.
     */
    private fun loadAvatar(avatarPath: String?, placeholder: Drawable) {
        GlideApp.with(this)
                .load(avatarPath)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .priority(Priority.IMMEDIATE)
                .placeholder(placeholder)
                .into(binding.avatar)
    }


    companion object {
        /**
         * Same key is written by newInstance and read when the presenter is built, so both sides
         * must use this constant.
         */
        val EXTRA_FACILITATOR_ID = "com.solviria.eventsthatflow.FACILITATOR_ID"

        @JvmStatic
        fun newInstance(facilitatorId: Long): FacilitatorFragment {
            val fragment = FacilitatorFragment()

            fragment.arguments = Bundle().apply {
                putLong(EXTRA_FACILITATOR_ID, facilitatorId)
            }

            return fragment
        }
    }
}
