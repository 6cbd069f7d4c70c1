package com.solviria.eventsthatflow.ui.common.video_compression.videolibrary

import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.channels.ClosedChannelException
import java.nio.channels.WritableByteChannel
import kotlin.math.min

/**
 * A channel over an output stream that writes in large blocks, so mp4parser's many small writes
 * reach the file together. Closing writes what is left; the stream itself stays open.
 */
class BufferedWritableFileByteChannel(private val outputStream: OutputStream) : WritableByteChannel {

    private val buffer: ByteBuffer = ByteBuffer.allocate(BUFFER_CAPACITY)
    private var open = true

    @Throws(IOException::class)
    override fun write(src: ByteBuffer): Int {
        if (!open) throw ClosedChannelException()
        val written = src.remaining()
        while (src.hasRemaining()) {
            if (!buffer.hasRemaining()) dumpToFile()
            val chunk = src.duplicate()
            chunk.limit(chunk.position() + min(src.remaining(), buffer.remaining()))
            src.position(chunk.limit())
            buffer.put(chunk)
        }
        return written
    }

    override fun isOpen(): Boolean = open

    @Throws(IOException::class)
    override fun close() {
        if (!open) return
        dumpToFile()
        open = false
    }

    private fun dumpToFile() {
        outputStream.write(buffer.array(), 0, buffer.position())
        buffer.clear()
    }

    private companion object {
        const val BUFFER_CAPACITY = 1 shl 20
    }
}
