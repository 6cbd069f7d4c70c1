/*
 * Hosts the photo selector fragment, tints the app bar and toolbar with a colour chosen by the
 * caller, and returns the picked photo as an activity result. A caller launches it with start and
 * a request code, then reads the photo from the result intent with getResultImageData. The colour
 * travels as an intent extra and is handed on to the fragment. When onRemoteImageResult is called,
 * the activity sets RESULT_OK with the photo attached and finishes.
 */
package com.solviria.eventsthatflow.ui.component.selectors.image_selector

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivitySelectImageUnsplashBinding
import com.solviria.eventsthatflow.domain.model.unsplash.UnsplashPhotoItemModel
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight

class SelectImageUnsplashActivity : AdminActivity(), SelectImageUnsplashFragment.ResultListener {

    companion object {

        /**
         * Both extra keys carry the package as a prefix, and the same constant is used to write
         * and to read each one, so the two sides always match.
         */
        private const val EXTRA_MAIN_COLOR = "com.solviria.eventsthatflow.ui.component.selectors.image_selector#MAIN_COLOR"

        private const val EXTRA_RESULT_IMAGE_DATA = "com.solviria.eventsthatflow.ui.component.selectors.image_selector#EXTRA_RESULT_IMAGE_DATA"

        fun getIntent(context: Context, mainColor: Int): Intent {
            return Intent(context, SelectImageUnsplashActivity::class.java).apply {
                putExtra(EXTRA_MAIN_COLOR, mainColor)
            }
        }

        /**
         * The default colour is the same value onCreate falls back to, so leaving the argument out
         * or losing the extra gives the same tint. The request code comes back in the caller's
         * onActivityResult.
         */
        fun start(activity: Activity, requestCode: Int, mainColor: Int = DefaultAppearance.Color.defaultSectionColor) {
            activity.startActivityForResult(getIntent(activity, mainColor), requestCode)
        }

        /**
         * Returns null when data is null, or when the extra was never set, for example after the
         * user leaves with the back arrow.
         */
        fun getResultImageData(data: Intent?): UnsplashPhotoItemModel? {
            return data?.getParcelableExtra(EXTRA_RESULT_IMAGE_DATA)
        }

    }

    private lateinit var binding: ActivitySelectImageUnsplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is inflated with no parent and its root becomes the content view, so the
        // binding must exist before any view in it is touched below.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_select_image_unsplash, null, false)

        setContentView(binding.root)

        val mainColor = intent.getIntExtra(EXTRA_MAIN_COLOR, DefaultAppearance.Color.defaultSectionColor)

        binding.apply {
            root.applyEdgeToEdge()
            this@SelectImageUnsplashActivity.changeStatusBarIconToLight()
            includeAppBar.appBar.apply {
                // Top padding comes only from the system window inset
                setPadding(paddingLeft, 0, paddingRight, paddingBottom)
                applyOnlyPaddingSystemWindows(top = true)
                setBackgroundColor(mainColor)
            }
            includeAppBar.toolbar.apply {
                // The title is a fixed literal rather than a string resource.
                title = "unsplash"
                showArrow(true)
                setNavigationOnClickListener {
                    // Going back finishes without calling setResult, so the caller gets
                    // RESULT_CANCELED and no photo.
                    onBackPressed()
                }
                setBackgroundColor(mainColor)
            }
        }

        // replace leaves only this fragment in the container and passes it the same colour as the
        // bars.
        supportFragmentManager.beginTransaction().replace(
            R.id.frameLayout_imageSelect_fragmentContainer,
            SelectImageUnsplashFragment.getInstance(mainColor)
        ).commit()

    }

    override fun onRemoteImageResult(imageDataModel: UnsplashPhotoItemModel) {
        finishWithResult(imageDataModel)
    }

    /**
     * The result must be set before finish, or the caller would not receive it.
     */
    private fun finishWithResult(imageDataModel: UnsplashPhotoItemModel) {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(EXTRA_RESULT_IMAGE_DATA, imageDataModel)
        })
        finish()
    }


}
