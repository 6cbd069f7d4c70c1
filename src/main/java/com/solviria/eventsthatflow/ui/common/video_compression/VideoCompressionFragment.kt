/*
 * Shows a full-screen, dimmed dialog that re-encodes the video at sourcePath into outputPath and
 * then copies the source's sound track into a second file. When the view is created, the source's
 * frame size is read. The view model's RESAMPLE event then carries a ResampleModel. resample turns
 * that model into output settings stored in fields, and on an IO coroutine compress runs
 * VideoResampler followed by mux. The resulting Uri goes to delegate on the main thread before the
 * dialog closes. The ABORT event cancels the fragment's coroutine scope and dismisses. Builder
 * writes its values onto this same instance.
 */
package com.solviria.eventsthatflow.ui.common.video_compression

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import com.airbnb.lottie.LottieAnimationView
import com.googlecode.mp4parser.authoring.Movie
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseDialogFragment
import com.solviria.eventsthatflow.ui.common.video_compression.videolibrary.BufferedWritableFileByteChannel
import com.solviria.eventsthatflow.ui.common.video_compression.videolibrary.SamplerClip
import com.solviria.eventsthatflow.ui.common.video_compression.videolibrary.VideoResampler
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlin.LazyThreadSafetyMode
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This is the main fragment for video compression.
 */
class VideoCompressionFragment : BaseDialogFragment() {

    private lateinit var tvConversionProgressLabel: TextView

    private lateinit var lavCancelVideoConversion: LottieAnimationView

    private lateinit var progress: MaterialProgressBar

    /**
     * Receives the final file path as a string, and only when both compress and mux return a Uri.
     */
    var delegate: VideoCompressionCommunicationInterface? = null

    /**
     * Parsed into a Uri to read frame size, converted with toUri for the resampler's clip, and
     * passed as a string to MovieCreator in mux.
     */
    var sourcePath: String? = null

    /**
     * The resampler writes the video-only result here, and mux writes its audio-restored copy to a
     * path derived from this one.
     */
    var outputPath: String? = null

    /**
     * Set to false when the user aborts through the view model.
     */
    var isResultNeeded: Boolean = true

    /**
     * Created on first access through Koin; the lock is skipped because access comes only from
     * main-thread lifecycle and observer code.
     */
    private val viewModel: VideoCompressionViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<VideoCompressionViewModel>() }

    private lateinit var clRoot: ConstraintLayout

    /**
     * Filled from the source's first decoded frame by loadVideoUri, and stays 0 if that read
     * fails.
     */
    private var mInputWidth: Int = 0

    private var mInputHeight: Int = 0

    private var mOutputBitRate: Int = 0

    private var mOutputFrameRate: Int = 0

    private var mOutputIFrameInterval: Int = 0

    /**
     * Assigned only in resample, so compress must not run before resample has set it.
     */
    private lateinit var mOutputResolution: Resolution

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built from it in
        // onCreateDialog.
        setStyle(STYLE_NO_TITLE, R.style.VideoCompressionFullScreenStyle)
    }

    /**
     * Override stuff for full screen.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this.window?.attributes?.windowAnimations = R.style.VideoCompressionDialogAnimation
            // With a transparent background and MATCH_PARENT size the layout covers the whole
            // screen, while the 0.75 dim darkens the activity behind it.
            this.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            this.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            this.window?.setDimAmount(0.75f)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_video_compression, container, false)
        clRoot = view.findViewById(R.id.cl_root)
        lavCancelVideoConversion = view.findViewById(R.id.lav_cancel_video_conversion)
        tvConversionProgressLabel = view.findViewById(R.id.tv_conversion_progress_label)
        progress = view.findViewById(R.id.mp_video_conversion)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Input dimensions are read synchronously here, before observers are attached, so they are
        // set before any RESAMPLE event can be handled.
        sourcePath?.let { loadVideoUri(Uri.parse(it)) }
        lavCancelVideoConversion.setOnSingleClickListener {
            // Cancelling goes through the view model, which comes back as an ABORT event handled
            // in setupObservers.
            viewModel.abort()
        }
        setupObservers()
    }

    private fun setupObservers() {
        // When popContent returns null the event is ignored.
        viewModel.event.observe(viewLifecycleOwner) { event ->
            event.popContent()?.let { _event ->
                when (_event) {
                    VideoCompressionViewModel.Event.RESAMPLE -> {
                        // A RESAMPLE event whose payload is not a ResampleModel does nothing.
                        val resampleModel = _event.payload as? ResampleModel
                        resampleModel?.let {
                            resample(it)
                        }
                    }
                    VideoCompressionViewModel.Event.ABORT -> {
                        isResultNeeded = false
                        // Cancels this fragment's coroutine scope, the same scope resample
                        // launches its IO job in.
                        cancel()
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Gets the input file width and height
     */
    private fun loadVideoUri(videoUri: Uri?) {
        try {
            // The width and height come from a decoded frame bitmap. Any exception, including a
            // null frame, is logged and shows a non-cancelable alert whose action dismisses the
            // dialog.
            val videoMetaData = MediaMetadataRetriever()
            videoMetaData.setDataSource(requireContext(), videoUri)
            val frameAtTime = videoMetaData.frameAtTime // Bitmap
            mInputWidth = frameAtTime!!.width
            mInputHeight = frameAtTime!!.height
        } catch (e: Exception) {
            L.e(e)
            alert(
                messageRes = R.string.error_alert_unexpected_error,
                action = {
                    dismiss()
                },
                isCancelable = false
            )
        }
    }

    /**
     * Start resampling
     */
    private fun resample(resampleModel: ResampleModel) {
        // Downscales by halving until the shorter side fits the target; see downscaleResolution
        // for worked values.
        mOutputResolution = downscaleResolution(mInputWidth, mInputHeight, resampleModel.resolution)
        mOutputBitRate = resampleModel.bitRate.value
        mOutputFrameRate = resampleModel.frameRate.value
        mOutputIFrameInterval = resampleModel.iFrameInterval.value

        // A null result from compress skips both the delegate call and wrapUp; the callback is
        // made on Main because it reaches UI code.
        launch(Dispatchers.IO) {
            compress(sourcePath?.toUri(), outputPath?.toUri())?.let {
                withContext(Dispatchers.Main) {
                    delegate?.returnFilePath(it.toString())
                    wrapUp()
                }
            }
        }
    }

    /**
     * Refines the input resolution
     */
    private fun downscaleResolution(originalWidth: Int, originalHeight: Int, outputResolution: VideoCompressionViewModel.Resolution): Resolution {
        // The shorter side picks the divisor. With 1920x1080 and a target of 480, 1080 and 540
        // exceed it but 270 fits, giving 480x270. With a target of 720, 540 fits, giving 960x540.
        // A 640x360 input with a target of 480 is kept as is.
        val minDimension = min(originalWidth, originalHeight)
        return when {
            minDimension <= outputResolution.value -> Resolution(originalWidth, originalHeight)
            minDimension / 2 <= outputResolution.value -> Resolution(originalWidth / 2, originalHeight / 2)
            minDimension / 4 <= outputResolution.value -> Resolution(originalWidth / 4, originalHeight / 4)
            minDimension / 8 <= outputResolution.value -> Resolution(originalWidth / 8, originalHeight / 8)
            minDimension / 16 <= outputResolution.value -> Resolution(originalWidth / 16, originalHeight / 16)
            else -> Resolution(originalWidth / 4, originalHeight / 4)
        }
    }

    /**
     * Compression handler
     */
    internal fun compress(inputUri: Uri?, outputUri: Uri?): Uri? {
        val resampler = VideoResampler()
        // A null inputUri adds no clip, yet the resampler is still configured and started.
        inputUri?.let { resampler.addSamplerClip(SamplerClip(it)) }
        resampler.setOutput(outputUri)
        resampler.setOutputResolution(mOutputResolution.width, mOutputResolution.height)
        resampler.setOutputBitRate(mOutputBitRate)
        resampler.setOutputFrameRate(mOutputFrameRate)
        resampler.setOutputIFrameInterval(mOutputIFrameInterval)

        try {
            // Every throwable from start, including InterruptedException, is printed and turned
            // into a null result, so the caller sees only success or null.
            resampler.start()

        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } catch (ex: InterruptedException) {
            ex.printStackTrace()
            return null
        } catch (th: Throwable) {
            th.printStackTrace()
            return null
        }

        // Muxing runs only when resampling finished without throwing; any failure above returns
        // null.
        return mux(inputUri.toString(), outputUri.toString())
    }

    /**
     * Audio restoration handler
     */
    private fun mux(inputUri: String, outputUri: String): Uri? {
        // Every ".mp4" in the string is replaced, so "/v/clip.mp4" becomes
        // "/v/clip_with_audio.mp4"; the video-only file at outputPath is not removed here.
        val destinationFile = outputUri.replace(".mp4", "_with_audio.mp4").toUri()
        val mainVideo: Movie
        try {
            // The resampled output is reopened as a Movie, which becomes the container the audio
            // track is added to.
            mainVideo = MovieCreator.build(outputUri)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            return null
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }

        // source file
        val sourceVideo: Movie
        try {
            // The original file is opened only as the source of the audio track.
            sourceVideo = MovieCreator.build(inputUri)
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } catch (e: NullPointerException) {
            e.printStackTrace()
            return null
        }

        try {
            // The first sound track of the source is taken as the audio; a source without one
            // throws here and the movie is written with video only.
            mainVideo.addTrack(sourceVideo.tracks.first { it.handler == "soun" }) // audio track
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The Movie, with or without the added sound track, is laid out as an MP4 container that
        // is written to the destination below.
        val out = DefaultMp4Builder().build(mainVideo)
        val fos: FileOutputStream
        try {
            fos = FileOutputStream(destinationFile.toString())
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        }

        var fco0: BufferedWritableFileByteChannel? = null
        try {
            // The channel is closed before the FileOutputStream it wraps. An IOException during
            // the write or either close makes mux return null.
            fco0 = BufferedWritableFileByteChannel(fos)
            out.writeContainer(fco0)
            fco0.close()
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }

        // Returned as the final result; compress passes it up to resample, which hands it to
        // delegate.
        return destinationFile
    }

    /**
     * Close the dialog fragment
     */
    internal fun wrapUp() {
        // Posting to the root view's queue defers dismiss until after the current main-thread work
        // has finished.
        clRoot.post {
            dismiss()
        }
    }

    /**
     * Builder for [VideoCompressionFragment]
     */
    inner class Builder {

        /**
         * Each setter writes straight into the enclosing fragment's public fields and returns the
         * Builder for chaining.
         */
        fun setActionDelegate(delegate: VideoCompressionCommunicationInterface): Builder {
            this@VideoCompressionFragment.delegate = delegate
            return this
        }

        fun setSource(sourcePath: String): Builder {
            this@VideoCompressionFragment.sourcePath = sourcePath
            return this
        }

        fun setOutput(outputPath: String): Builder {
            this@VideoCompressionFragment.outputPath = outputPath
            return this
        }

        /**
         * No copy is made: the result is the same fragment the Builder was created from, so a
         * fragment must exist before its Builder.
         */
        fun build(): VideoCompressionFragment {
            return this@VideoCompressionFragment
        }
    }
}
