/*
 * Lets the user pick one local image for a new event from the camera, gallery or files, and
 * reports the file's absolute path to the host. onCreate binds the host context as the listener,
 * and onCreateView inflates the layout and keeps the upload button. onViewCreated wires that
 * button to a bottom sheet menu. Each menu entry pairs a label with an action that starts an
 * RxPaparazzo single-image request, and a successful request sends the path to the listener.
 */
package com.solviria.eventsthatflow.ui.component.event_create.images.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment

class CreateEventSelectImageUploadFragment : Fragment(){

    interface ResultListener{
        fun onLocalImageResult(imagePath: String)
    }

    private var resultListener: ResultListener? = null

    private lateinit var uploadBtn: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host context must implement ResultListener, or creation fails with
        // NotImplementedError before any view exists.
        resultListener = context as? ResultListener
            ?: throw NotImplementedError("Activity must implement CreateEventSelectImageUploadFragment.ResultListener")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return layoutInflater.inflate(R.layout.fragment_create_event_image_upload, container, false).apply {
            // uploadBtn is lateinit and assigned only here, so it must not be used before the view
            // is inflated.
            uploadBtn = findViewById(R.id.textView_uploadImage_uploadBtn)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        uploadBtn.setOnClickListener { showMenu() }
    }

    private fun showMenu(){
        // Labels and actions share one list so the sheet's clicked index maps back to its action;
        // for example, index 1 opens the gallery.
        val optionsList = listOf(
            Pair(getString(R.string.create_event_images_take_photo)){ getImageFromCamera() },
            Pair(getString(R.string.create_event_images_gallery)){ getImageFromGallery() },
            Pair(getString(R.string.create_event_images_file)){ getImageFromFiles() }
        )

        AppBottomSheetDialogFragment()
            .Builder()
            .setItems(
                optionsList.map{
                    AppBottomSheetDialogFragment.Item(itemName = it.first)
                }
            )
            .setClickListener{
                // it is the tapped item's position in the list mapped from optionsList, so both
                // lists must keep the same order.
                optionsList[it].second.invoke()
            }
            .build().show(childFragmentManager, "menu")
    }

    private fun getImageFromGallery(){
        // requireActivity throws if the fragment is not attached to an activity.
        RxPaparazzo.single(requireActivity())
            .usingGallery()
            .subscribe(
                { global -> resultListener?.onLocalImageResult(global.data().file.absolutePath) },
                { }
            )
    }

    private fun getImageFromCamera(){
        RxPaparazzo.single(requireActivity())
            .usingCamera()
            .subscribe(
                { global -> resultListener?.onLocalImageResult(global.data().file.absolutePath) },
                { }
            )
    }

    private fun getImageFromFiles(){
        RxPaparazzo.single(requireActivity())
            .usingFiles()
            .subscribe(
                { global -> resultListener?.onLocalImageResult(global.data().file.absolutePath) },
                { }
            )
    }

    companion object {
        fun getInstance() = CreateEventSelectImageUploadFragment()
    }
}
