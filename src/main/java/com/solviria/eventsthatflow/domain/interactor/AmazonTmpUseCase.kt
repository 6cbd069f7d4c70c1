/*
 * Uploads local files to S3 using credentials and a bucket name fetched from the API on each call.
 * Both upload paths first assert that the settings response succeeded. They then build a client
 * pinned to the US_WEST_2 region inside a deferred create block, so the blocking putObject runs
 * only on subscription. The Single path emits the object key; the Observable path emits percentage
 * progress and then completes.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.amazonaws.auth.AWSCredentials
import com.amazonaws.event.ProgressEvent
import com.amazonaws.event.ProgressListener
import com.amazonaws.internal.StaticCredentialsProvider
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.PutObjectRequest
import com.solviria.eventsthatflow.data.api.assertSuccess
import com.solviria.eventsthatflow.data.api.service.IpadDataApiService

import io.reactivex.Observable
import io.reactivex.Single

import java.io.File
import java.util.UUID

class AmazonTmpUseCase(private val api: IpadDataApiService) {

    fun upload(file: File, uploadName: String): Single<String> {
        return api.getFileSettings()
            .map { it.assertSuccess(); it.returnValue!! }
            .flatMap { settings ->

                Single.defer {
                    Single.create<String> { emitter ->
                        val credentials = object : AWSCredentials {
                            override fun getAWSAccessKeyId(): String {
                                return settings.keyId
                            }

                            override fun getAWSSecretKey(): String {
                                return settings.key
                            }
                        }
                        val s3 = AmazonS3Client(
                            StaticCredentialsProvider(credentials),
                            Region.getRegion(Regions.US_WEST_2)
                        )
                        // putObject blocks until the upload ends; an exception it throws is handed
                        // to the emitter as an error by Single.create, so onSuccess is not
                        // reached.
                        s3.putObject(PutObjectRequest(settings.bucket, uploadName, file))
                        emitter.onSuccess(uploadName)
                    }
                }
            }
    }

    /**
     * Each call builds a fresh key from a random UUID string followed by the extension, so each
     * upload gets its own object name.
     */
    fun uploadImage(file: File): Single<String> = upload(file, UUID.randomUUID().toString() + ".jpg")
    fun uploadVideo(file: File): Single<String> = upload(file, UUID.randomUUID().toString() + ".mp4")
    fun uploadGif(file: File): Single<String> = upload(file, UUID.randomUUID().toString() + ".gif")

    fun uploadWithProgress(file: File, uploadName: String): Observable<Int> {
        return api.getFileSettings()
            .map { it.assertSuccess(); it.returnValue!! }
            .toObservable()
            .concatMap { settings ->

                Observable.defer {
                    Observable.create<Int> { emmit ->

                        val credentials = object : AWSCredentials {
                            override fun getAWSAccessKeyId(): String {
                                return settings.keyId
                            }

                            override fun getAWSSecretKey(): String {
                                return settings.key
                            }
                        }
                        val s3 = AmazonS3Client(
                            StaticCredentialsProvider(credentials),
                            Region.getRegion(Regions.US_WEST_2)
                        )

                        val putObjectRequest = PutObjectRequest(settings.bucket, uploadName, file)


                        val length = file.length()
                        // Reports upload progress as a percentage of the file size
                        putObjectRequest.generalProgressListener = object : ProgressListener {
                            private var transferred = 0L
                            override fun progressChanged(progressEvent: ProgressEvent?) {
                                // getBytesTransferred is the byte count of this event, so the
                                // counts are summed to get the total sent so far. An empty file
                                // counts as fully sent.
                                transferred += progressEvent!!.getBytesTransferred()
                                val percent = if (length == 0L) 100L else transferred * 100 / length
                                emmit.onNext(percent.toInt())
                            }

                        }

                        s3.putObject(putObjectRequest)

                        // Completion is signalled only after putObject returns, so subscribers
                        // receive the last percentage before onComplete.
                        emmit.onComplete()
                    }
                }

            }
    }
}
