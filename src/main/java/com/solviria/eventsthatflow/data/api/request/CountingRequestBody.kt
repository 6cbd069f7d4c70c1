/*
 * Wraps an OkHttp request body to report upload progress: content type and length come straight
 * from the delegate, and writeTo sends the delegate's bytes through a counting sink.
 */
package com.solviria.eventsthatflow.data.api.request

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * Sends the wrapped body unchanged and reports to the listener the number of bytes written so far
 * after each chunk.
 */
class CountingRequestBody(
    private val delegate: RequestBody,
    private val listener: (Long) -> Unit
) : RequestBody() {

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun writeTo(sink: BufferedSink) {
        // The count is local to each writeTo call, so a repeated write starts again from 0.
        var written = 0L
        val countingSink = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                // The count grows only after the underlying write returns, so a failed write is
                // never reported as sent.
                super.write(source, byteCount)
                written += byteCount
                listener(written)
            }
        }.buffer()
        delegate.writeTo(countingSink)
        // Flushing pushes bytes still held in the buffer down to the real sink, which also fires
        // the final listener call.
        countingSink.flush()
    }
}
