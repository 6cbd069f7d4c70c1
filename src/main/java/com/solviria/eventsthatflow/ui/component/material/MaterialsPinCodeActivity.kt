/*
 * Pop-up screen that asks for a material's passcode and tells the caller whether it was entered
 * correctly. The caller builds the launch intent with getIntent, passing a material item or a
 * seminar modality. onCreate takes the pin from the item first, else from the modality, and hands
 * it to MaterialsPinCodeFragment with the color. actOnResult maps the view's codes to an Activity
 * result, and finishWithResult returns the passed object, which the caller reads with getResult.
 */
package com.solviria.eventsthatflow.ui.component.material

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityMaterialsPinCodeBinding
import com.solviria.eventsthatflow.domain.model.SeminarModality
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.material.view.MaterialsPinCodeView
import com.solviria.eventsthatflow.ui.main.PopUpActivity
import com.solviria.eventsthatflow.utils.extention.Internal
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.fixInsets
import com.solviria.eventsthatflow.utils.global.extrasKey

class MaterialsPinCodeActivity : PopUpActivity(), MaterialsPinCodeView {

    companion object {
        val EXTRA_MATERIAL_ITEM by extrasKey()
        val EXTRA_SEMINAR_MODALITY by extrasKey()
        val EXTRA_APPEARANCE_COLOR by extrasKey()
        /**
         * These are action codes for actOnResult, not Activity result codes: INCORRECT becomes
         * RESULT_CANCELED and CORRECT becomes RESULT_OK.
         */
        const val RESULT_CODE_PIN_INCORRECT = 1
        const val RESULT_CODE_PIN_CORRECT = 2
        fun getIntent(activity: Activity, materialItem: MaterialItemViewModel? = null, seminarModality: SeminarModality? = null, appearanceColor: Int? = null): Intent =
                Internal.createIntent(
                        activity,
                        MaterialsPinCodeActivity::class.java,
                        arrayOf(EXTRA_MATERIAL_ITEM to materialItem,
                        EXTRA_SEMINAR_MODALITY to seminarModality,
                        EXTRA_APPEARANCE_COLOR to appearanceColor)
                )

        /**
         * Returns null when the result intent is null; it reads the same key that finishWithResult
         * writes.
         */
        fun getResult(data: Intent?) = data?.getParcelableExtra<SeminarModality?>(EXTRA_MATERIAL_ITEM)
    }

    /**
     * Lazy so the intent is read only once the activity has one; with no color extra, the main
     * color of the appearance under "MATERIALS_IPHONE" is used.
     */
    private val appearanceColor: Int by lazy {
        intent.getIntExtra(EXTRA_APPEARANCE_COLOR, AppearanceHandler.getAppearance("MATERIALS_IPHONE").mainColor)
    }
    private lateinit var binding: ActivityMaterialsPinCodeBinding

    private var fragment: MaterialsPinCodeFragment? = null
    var itemViewModel: MaterialItemViewModel? = null
    var seminarModality: SeminarModality? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_materials_pin_code)
        binding.includeAppBar.appBar.setBackgroundColor(appearanceColor)
        binding.includeAppBar.toolbar.setTitle(R.string.materials_enter_passcode)
        binding.includeAppBar.toolbar.setTitleUpperCase(true)
        binding.includeAppBar.toolbar.setCancelButton(getString(R.string.cancel)) { cancelButtonClicked() }

        itemViewModel = intent.getParcelableExtra(EXTRA_MATERIAL_ITEM)
        seminarModality = intent.getParcelableExtra(EXTRA_SEMINAR_MODALITY)
        // If neither object was passed, or neither has a pin, the fragment receives null as its
        // pin.
        fragment = MaterialsPinCodeFragment.newInstance(itemViewModel?.pin ?: seminarModality?.pin, appearanceColor)
        supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, fragment!!)
                .commit()

        binding.includeAppBar.appBar.setBackgroundColor(appearanceColor)
        binding.fragmentContainer.fixInsets()

        changeStatusBarIconToLight()
    }

    /**
     * Back counts as a failed entry, so the caller gets RESULT_CANCELED along with the passed
     * object.
     */
    override fun onBackPressed() {
        actOnResult(RESULT_CODE_PIN_INCORRECT)
    }

    /**
     * Finishes without setResult, so the caller gets Android's default RESULT_CANCELED with no
     * data intent, unlike back.
     */
    override fun cancelButtonClicked() {
        finish()
    }

    override fun actOnResult(action: Int) {
        // Any other action value is ignored and the activity stays open.
        when (action) {
            RESULT_CODE_PIN_INCORRECT -> finishWithResult(Activity.RESULT_CANCELED)
            RESULT_CODE_PIN_CORRECT -> finishWithResult(Activity.RESULT_OK)
        }
    }

    override fun finishWithResult(result: Int) {
        val intent = Intent()
        // The item wins when both were passed; if neither was, the extra is null.
        intent.putExtra(EXTRA_MATERIAL_ITEM, (itemViewModel ?: seminarModality) as Parcelable?)
        setResult(result, intent)
        finish()
    }

}
