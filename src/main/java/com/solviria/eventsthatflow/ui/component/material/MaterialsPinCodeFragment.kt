/*
 * Shows a four-box PIN entry screen and checks the typed digits against a PIN passed in through
 * the fragment arguments. newInstance packs the expected PIN and a text color into a Bundle, and
 * onViewCreated reads them back. It then colors the boxes, focuses the first one, and attaches one
 * GenericTextWatcher and one key listener to each box. Typing a character moves focus forward and
 * tints that box's underline; filling the fourth box joins all four texts and passes them to
 * checkPin. Results go to the host through a cast to MaterialsPinCodeActivity, so this fragment
 * must be hosted by that activity.
 */
package com.solviria.eventsthatflow.ui.component.material

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.FragmentMaterialsPinCodeBinding
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.utils.extention.getResDrawable
import com.solviria.eventsthatflow.utils.extention.hide
import com.solviria.eventsthatflow.utils.extention.show

class MaterialsPinCodeFragment: Fragment() {

    companion object {
        /**
         * Bundle keys shared by newInstance and the reads in this class; the item view model key
         * carries the expected PIN string.
         */
        private const val EXTRA_ITEM_VIEW_MODEL = "com.solviria.eventsthatflow.ui.component.material." +
                "MaterialsPinCodeActivity#itemViewModel"
        private const val EXTRA_APPEARANCE_COLOR = "com.solviria.eventsthatflow.ui.component.material." +
                "MaterialsPinCodeFragment#appearance_color"

        /**
         * The viewModel argument is the PIN the user must type; it must be non-null because
         * onViewCreated reads it back with !!.
         */
        fun newInstance(viewModel: String?, appearanceColor: Int): MaterialsPinCodeFragment {
            val fragment = MaterialsPinCodeFragment()
            val bundle = Bundle()
            bundle.putString(EXTRA_ITEM_VIEW_MODEL, viewModel)
            bundle.putInt(EXTRA_APPEARANCE_COLOR, appearanceColor)
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var binding: FragmentMaterialsPinCodeBinding
    private lateinit var pinFromBundle: String

    /**
     * Falls back to the MATERIALS_IPHONE appearance only when arguments is null; with arguments
     * present but no color key, Bundle.getInt returns 0.
     */
    private val appearanceColor by lazy {
        arguments?.getInt(EXTRA_APPEARANCE_COLOR) ?: AppearanceHandler.getAppearance("MATERIALS_IPHONE").mainColor
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sets the lateinit binding, which every later method and the watchers read, so it must
        // run before onViewCreated.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_materials_pin_code, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.etPinFirst.setTextColor(appearanceColor)
        binding.etPinSecond.setTextColor(appearanceColor)
        binding.etPinThird.setTextColor(appearanceColor)
        binding.etPinFourth.setTextColor(appearanceColor)

        // Throws if the fragment was created without the PIN argument; checkPin compares against
        // this value.
        pinFromBundle = arguments?.getString(EXTRA_ITEM_VIEW_MODEL)!!
        // Focus starts on the first box so the first typed digit lands there and the watchers
        // advance from it.
        binding.etPinFirst.requestFocus()
        addTextWatchers()

        setETKeyListeners()
    }

    //add listeners to text change on each edittext
    private fun addTextWatchers(){
        // Each watcher is told which box it watches and branches on that box's id in
        // afterTextChanged.
        binding.etPinFirst.addTextChangedListener(GenericTextWatcher(binding.etPinFirst))
        binding.etPinSecond.addTextChangedListener(GenericTextWatcher(binding.etPinSecond))
        binding.etPinThird.addTextChangedListener(GenericTextWatcher(binding.etPinThird))
        binding.etPinFourth.addTextChangedListener(GenericTextWatcher(binding.etPinFourth))
    }


    private fun setETKeyListeners() {
        // The first box has no box before it, so delete only keeps focus here, while the back key
        // reports result 1 to the activity; returning false still lets the EditText handle the key
        // itself.
        binding.etPinFirst.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK){
                (activity as MaterialsPinCodeActivity).actOnResult(1)
            }
            else if (keyCode == KeyEvent.KEYCODE_DEL) { binding.etPinFirst.requestFocus() }
            false
        }
        binding.etPinSecond.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                // The box is checked before the delete key is applied; the clear and refocus are
                // posted 150 ms later, after the delete key has been applied to this box.
                val wasEmpty = binding.etPinSecond.text.toString() == ""
                // The check is posted on the current thread's looper rather than run at once, so
                // the delete key has been applied before the boxes are changed.
                Handler().postDelayed({
                    // An empty box means delete had nothing to remove here, so the previous box is
                    // cleared and focused instead; with boxes "1", "", "", "" and focus on the
                    // second, delete leaves all four empty with focus on the first.
                    if (wasEmpty) {
                        binding.etPinFirst.requestFocus()
                        binding.etPinFirst.text.clear()
                    }
                    else {
                        // The box had a digit, which the delete key has removed; clearing again
                        // and keeping focus leaves the cursor in this box.
                        binding.etPinSecond.text.clear()
                        binding.etPinSecond.requestFocus()
                    }
                }, 150)
            }
            false
        }
        binding.etPinThird.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                // Same rule as the second box, one position later: an empty third box steps back
                // to clear and focus the second.
                val wasEmpty = binding.etPinThird.text.toString() == ""
                Handler().postDelayed( {
                    if (wasEmpty) {
                        binding.etPinSecond.text.clear()
                        binding.etPinSecond.requestFocus() }
                    else {
                        binding.etPinThird.text.clear()
                        binding.etPinThird.requestFocus()
                    }
                }, 150)

            }
            false
        }
        binding.etPinFourth.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                // Same rule for the last box: if it was already empty, the third box is cleared
                // and focused.
                val wasEmpty = binding.etPinFourth.text.toString() == ""
                Handler().postDelayed({
                    if (wasEmpty) {
                        binding.etPinThird.text.clear()
                        binding.etPinThird.requestFocus()
                    }
                    else {
                        binding.etPinFourth.text.clear()
                        binding.etPinFourth.requestFocus()
                    }
                }, 150)


            }
            false
        }
    }

    private fun checkPin(pin: String) {
        // Exact string equality, so "1234" matches only a stored PIN of "1234", with no trimming.
        if(pin == pinFromBundle) {
            binding.tvPinIcorrect.hide()
            (activity as MaterialsPinCodeActivity).actOnResult(2)
        }
        else {
            // On a mismatch the error text is shown, and the clear is delayed 500 ms so the fourth
            // digit stays visible briefly; each clear fires the watchers with empty text, which
            // restores the plain underlines.
            binding.tvPinIcorrect.show()
            Handler().postDelayed({
                binding.etPinFirst.text.clear()
                binding.etPinSecond.text.clear()
                binding.etPinThird.text.clear()
                binding.etPinFourth.text.clear()
                // Focus returns to the first box so the next attempt starts from the beginning.
                binding.etPinFirst.requestFocus()
            }, 500)
        }
    }

    /**
     * Inner class so it can reach binding, appearanceColor and checkPin of the enclosing fragment.
     */
    inner class GenericTextWatcher(private val editTextView: EditText): TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            val text = editable.toString()
            when(editTextView.id){
                binding.etPinFirst.id -> {
                    // Only a length of exactly 1 counts as filled; any other length, including 0
                    // after a clear, gets the plain underline.
                    if (text.length == 1){
                        //handle color changing for the additional underline
                        val etFirstDrawable = this@MaterialsPinCodeFragment.getResDrawable(
                            R.drawable.et_pin_underline_filled
                        )
                        // A single-color tint list paints the filled underline in the appearance
                        // color in every state.
                        etFirstDrawable?.setTintList(ColorStateList.valueOf(appearanceColor))
                        binding.etPinFirst.background = etFirstDrawable
                        // Advancing focus here is what moves the user from box to box without
                        // tapping.
                        binding.etPinSecond.requestFocus()
                    }
                    else {
                        binding.etPinFirst.background = this@MaterialsPinCodeFragment.getResDrawable(
                            R.drawable.et_pin_underline
                        )
                    }
                }
                binding.etPinSecond.id -> {
                    if (text.length == 1) {
                        //handle color changing for the additional underline
                        val etSecondDrawable = this@MaterialsPinCodeFragment.getResDrawable(
                            R.drawable.et_pin_underline_filled
                        )
                        etSecondDrawable?.setTintList(ColorStateList.valueOf(appearanceColor))

                        binding.etPinSecond.background = etSecondDrawable
                        binding.etPinThird.requestFocus()
                    }
                    else {
                        binding.etPinSecond.background = this@MaterialsPinCodeFragment.getResDrawable(
                            R.drawable.et_pin_underline
                        )
                    }
                }
                binding.etPinThird.id -> {
                    if (text.length == 1) {
                        //handle color changing for the additional underline
                        val etThirdDrawable = this@MaterialsPinCodeFragment.getResDrawable(
                            R.drawable.et_pin_underline_filled
                        )
                        etThirdDrawable?.setTintList(ColorStateList.valueOf(appearanceColor))
                        binding.etPinThird.background = etThirdDrawable
                        binding.etPinFourth.requestFocus()
                    }
                    else {
                        binding.etPinThird.background = this@MaterialsPinCodeFragment.getResDrawable(
                            R.drawable.et_pin_underline
                        )
                    }
                }
                binding.etPinFourth.id -> {
                    // The fourth box does not move focus; filling it triggers the PIN check
                    // instead.
                    if (text.length == 1) {
                        //handle color changing for the additional underline
                        val etFourthDrawable = this@MaterialsPinCodeFragment.getResDrawable(
                            R.drawable.et_pin_underline_filled
                        )
                        etFourthDrawable?.setTintList(ColorStateList.valueOf(appearanceColor))

                        binding.etPinFourth.background = etFourthDrawable
                        // Joins the box texts in order, for example "1", "2", "3" and "4" give
                        // "1234".
                        val pinCode: String = binding.etPinFirst.text.toString() +
                                binding.etPinSecond.text.toString() +
                                binding.etPinThird.text.toString() +
                                binding.etPinFourth.text.toString()
                        // Runs on every change that leaves the fourth box with one character, so
                        // retyping only that digit re-checks the PIN.
                        checkPin(pinCode)
                    }
                    else {
                        binding.etPinFourth.background = this@MaterialsPinCodeFragment.getResDrawable(
                            R.drawable.et_pin_underline
                        )
                    }
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }
}
