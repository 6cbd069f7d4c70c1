/*
 * Backs the signature step of attendee sign-in. init shows the user and builds the PNG path from
 * the app's files directory and FILE_SUFFIX. submitButtonClicked writes the drawn bitmap to that
 * path, then sends a PARTICIPATED status update carrying the file and optInOutState. init must run
 * first, because signatureFileName is lateinit and reading it earlier throws. The same path is
 * reused on every submit, so any earlier file is deleted before writing, and the file is deleted
 * again once the request succeeds or fails.
 */
package com.solviria.eventsthatflow.ui.component.attendees_signin.presenter

import android.content.Context
import android.graphics.Bitmap
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.AttendeeUser
import com.solviria.eventsthatflow.domain.model.RoomReservationUpdateParticipationStatusArgs
import com.solviria.eventsthatflow.domain.model.type.RoomReservationParticipationStatus
import com.solviria.eventsthatflow.domain.repository.UpdateRoomReservationParticipationStatusRepository
import com.solviria.eventsthatflow.ui.component.attendees_signin.view.SignInSignatureView
import com.solviria.eventsthatflow.utils.L
import org.koin.core.inject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class SignInSignaturePresenter(
    view: SignInSignatureView,
    private val attendeeUser: AttendeeUser,
    private val roomReservationUserId: Long
) : BasePresenter<SignInSignatureView>(view) {

    private lateinit var signatureFileName: String
    /**
     * Stays null unless a caller assigns it before submit; it is sent unchanged in the update
     * arguments.
     */
    var optInOutState: Int? = null

    private val updateRoomReservationParticipationStatusRepository: UpdateRoomReservationParticipationStatusRepository by inject()

    private val appExecutors: AppExecutors by inject()

    fun init(context: Context) {
        view?.setUpUserData(attendeeUser)
        signatureFileName = context.filesDir.toString() + FILE_SUFFIX
    }

    fun submitButtonClicked(signatureBitmap: Bitmap) {
        // If writing fails, file is null, but the update is still sent, just without a signature.
        val file = convertBitmapToPngFile(signatureBitmap)
        signInAttendee(roomReservationUserId, attendeeUser, file)
    }

    /**
     * PNG compression is lossless, so the quality of 100 has no effect on the output.
     */
    private fun convertBitmapToPngFile(signatureBitmap: Bitmap): File? {
        val file = File(signatureFileName)
        if (file.exists()) {
            file.delete()
        }
        val newFile = File(signatureFileName)
        var out: FileOutputStream? = null
        try {
            out = FileOutputStream(newFile)
            signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        } catch (error: Exception) {
            L.e(error)
            // Any failure while opening or compressing yields null instead of a partial file.
            return null
        } finally {
            try {
                out?.close()
            } catch (closeError: IOException) {
                L.e(closeError)
                // A return inside finally replaces the pending newFile result, so a failed close
                // also yields null.
                return null
            }
        }
        return newFile
    }

    private fun signInAttendee(roomReservationUserId: Long, attendeeUser: AttendeeUser, signatureFile: File?) {
        disposables.add(
            updateRoomReservationParticipationStatusRepository.updateRoomReservationParticipationStatus(
                RoomReservationUpdateParticipationStatusArgs(
                    roomReservationUserId,
                    attendeeUser.userId!!,
                    RoomReservationParticipationStatus.PARTICIPATED.ordinal,
                    signatureFile,
                    optInOutState
                )
            )
                .addSchedulers(appExecutors)
                .doOnSubscribe { view?.showProgress() }
                .subscribe({
                    // The file is deleted on both outcomes so the signature does not remain on
                    // disk; delete errors are logged and do not stop the screen from finishing.
                    try {
                        signatureFile?.delete()
                    } catch (error: Exception) {
                        L.e(error)
                    }
                    view?.hideProgress()
                    view?.finishActivityWithSuccessResult(attendeeUser.userId)
                }, { error ->
                    try {
                        signatureFile?.delete()
                    } catch (fileError: Exception) {
                        L.e(fileError)
                    }
                    view?.hideProgress()
                    // On failure the screen stays open and only the error is logged, so the user
                    // can submit again, which writes a fresh file.
                    L.e(error)
                })
        )
    }

    companion object {
        private const val FILE_SUFFIX = "signature_file.png"
    }
}
