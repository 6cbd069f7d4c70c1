/*
 * Hosts a camera scanner chosen at build time and passes its results up to a parent fragment or
 * activity. Builder stores the scanner type and an optional license key in the arguments. onAttach
 * finds the parent listener, and onViewCreated reads the arguments and picks the child scanner
 * fragment. That child is placed in the container only after the camera permission is granted.
 * Results and errors that reach this fragment are forwarded unchanged.
 */
package com.solviria.eventsthatflow.ui.scanner

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.data.util.disposeIfNeeded
import com.solviria.eventsthatflow.domain.model.CodeScanningFrontendLibrary
import com.solviria.eventsthatflow.ui.scanner.scanner_pdf417.ScannerPdf417Fragment
import com.solviria.eventsthatflow.ui.scanner.scanner_regular.ScannerCommonFragment
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.dip
import com.solviria.eventsthatflow.utils.extention.gone
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

/**
 * Renders proper scanner option, based on configuration, provided to Builder.
 *
 * Passes scanning results to the parent fragment (or activity) implementing ScannerDataProcessor.
 */
class ScannerFragment: Fragment(), ScannerDataProcessor {
    /**
     * Set in onAttach. A parent fragment that implements ScannerDataProcessor wins over the
     * activity.
     */
    private lateinit var resultListener: ScannerDataProcessor
    /**
     * Created in onCreate and disposed in onDestroy. It holds the camera permission subscription.
     */
    private lateinit var disposables: CompositeDisposable

    /**
     * Assigned in onViewCreated, but committed into R.id.scanner_instance_container only when the
     * camera permission is granted.
     */
    private lateinit var scannerInstanceFragment: Fragment

    //scanner layout components
    private val viewContainerView: ConstraintLayout by lazy { view!!.findViewById<ConstraintLayout>(R.id.container_root) }
    /**
     * Each lookup uses view!!, so reading these before onCreateView returns throws. After the
     * first access, lazy keeps the found reference.
     */
    private val closeButtonTopView: View by lazy { view!!.findViewById<View>(R.id.close_button_top) }
    private val closeButtonBottomView: View by lazy { view!!.findViewById<View>(R.id.close_button_bottom) }
    private val infoTextView: View by lazy { view!!.findViewById<View>(R.id.info_text) }
    private val scannerPortView: View by lazy { view!!.findViewById<View>(R.id.scanner_view_port) }

    companion object {
        /**
         * Argument keys shared by Builder.build and onViewCreated.
         */
        private const val EXTRA_SCANNER_TYPE = "ScannerFragment#EXTRA_SCANNER_TYPE"
        private const val EXTRA_SCANNER_KEY = "ScannerFragment#EXTRA_SCANNER_KEY"
    }


    /**
     * Defaults to REGULAR with no key. Choosing PDF417 without setPdf417ScannerLicenseKey makes
     * onViewCreated throw at licenseKey!!.
     */
    class Builder {
        private var scannerType: CodeScanningFrontendLibrary = CodeScanningFrontendLibrary.REGULAR
        private var licenseKey: String? = null

        /**
         * Sets scanning frontend library: regular scanner or pdf417 scanner.
         */
        fun setScanFormat(type: CodeScanningFrontendLibrary): Builder {
            this.scannerType = type
            return this
        }

        /**
         * Sets scanning license key for pdf417 scanner.
         */
        fun setPdf417ScannerLicenseKey(licenseKey: String): Builder {
            this.licenseKey = licenseKey
            return this
        }

        fun build(): ScannerFragment {
            val fragment = ScannerFragment()
            val bundle = Bundle().apply {
                // The enum is stored by name and parsed back with valueOf, so the names must match
                // the CodeScanningFrontendLibrary constants.
                putString(EXTRA_SCANNER_TYPE, scannerType.name)
                putString(EXTRA_SCANNER_KEY, licenseKey)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        /* sets parent fragment or activity as ScannerDataProcessor implementor.
        * If neither of them is implementor -> throws error */
        val processor = (parentFragment as? ScannerDataProcessor)
            ?: (requireActivity() as? ScannerDataProcessor)
        // Throws NotImplementedError when neither the parent fragment nor the activity implements
        // the interface, so attaching fails early rather than on the first result.
        processor?.apply {
            resultListener = this
        } ?: throw NotImplementedError("ScannerDataProcessor interface is not implemented by parent fragment or activity!")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        disposables = CompositeDisposable()
    }

    override fun onDestroy() {
        super.onDestroy()

        disposables.disposeIfNeeded()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_scanner, container, false)

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        //defines scanner instance for barcode scanning to recognize at runtime via builder class
        val scanningType = CodeScanningFrontendLibrary.valueOf(requireArguments().getString(EXTRA_SCANNER_TYPE)!!)
        //needs license key to scan as String to init pdf417 instance
        val licenseKey = requireArguments().getString(EXTRA_SCANNER_KEY)

        closeButtonTopView.setOnClickListener { resultListener.scanningClose()}
        closeButtonBottomView.setOnClickListener { resultListener.scanningClose()}

        // The when covers both enum constants, which makes it exhaustive with no else branch.
        scannerInstanceFragment = when (scanningType) {
            CodeScanningFrontendLibrary.REGULAR -> {
                ScannerCommonFragment.getInstance()
            }

            CodeScanningFrontendLibrary.PDF417 -> {
                ScannerPdf417Fragment.getInstance(licenseKey!!)
            }
        }

        // On denial or error, the result is only logged and no scanner is added. Only the close
        // buttons still reach resultListener.
        disposables += RxPermissions(this)
            .request(Manifest.permission.CAMERA)
            .subscribe ({ permissionResult ->
                if (permissionResult)
                    childFragmentManager.beginTransaction().replace(R.id.scanner_instance_container, scannerInstanceFragment).commit()
                else
                    L.e(Throwable("No camera permissions!"))
            }, {
                L.e(it)
            })

    }


        /**
         * Passes the decoded string straight through to resultListener.
         */
        override fun scanningResult(stringData: String) {
        resultListener.scanningResult(stringData)
    }

    override fun scanningError(error: Throwable?) {
        resultListener.scanningError(error)
    }

    /**
     * Intentionally empty, so a close reported to this fragment is not forwarded. Only the two
     * close buttons call resultListener.scanningClose.
     */
    override fun scanningClose() {}

    /**
     * Clones the current constraints so only the viewport changes. Ratio 2:1.3 is width to height,
     * so a 400 px wide port becomes 260 px tall. Vertical bias 0 pins it to its top anchor, 24 dp
     * below the top close button. The info text is hidden afterwards.
     */
    fun moveScannerRectViewToTop() {
        ConstraintSet().apply {
            clone(viewContainerView)
            setDimensionRatio(R.id.scanner_view_port, "2:1.3")
            setVerticalBias(R.id.scanner_view_port, 0.0F)
            connect(R.id.scanner_view_port, ConstraintSet.TOP, closeButtonTopView.id, ConstraintSet.BOTTOM, 24.dip)
            applyTo(viewContainerView)
        }

        infoTextView.gone()
    }
}
