package com.solviria.eventsthatflow.ui.common.video_compression.videolibrary

import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel

/**
 * Collects what is written in a buffer and hands it to the stream in large blocks. [close]
 * writes what is left and flushes; the stream itself stays open for its owner to close.
 */
class BufferedWritableFileByteChannel(private val outputStream: OutputStream) : WritableByteChannel {

    private val buffer: ByteBuffer = ByteBuffer.allocate(BUFFER_CAPACITY)

    private var open = true

    @Throws(IOException::class)
    override fun write(src: ByteBuffer): Int {
        if (!open) throw IOException("channel is closed")
        val written = src.remaining()
        while (src.hasRemaining()) {
            if (!buffer.hasRemaining()) dumpToFile()
            val chunk = minOf(src.remaining(), buffer.remaining())
            val slice = src.duplicate()
            slice.limit(slice.position() + chunk)
            buffer.put(slice)
            src.position(src.position() + chunk)
        }
        return written
    }

    override fun isOpen(): Boolean = open

    @Throws(IOException::class)
    override fun close() {
        if (!open) return
        dumpToFile()
        outputStream.flush()
        open = false
    }

    private fun dumpToFile() {
        outputStream.write(buffer.array(), 0, buffer.position())
        buffer.clear()
    }

    private companion object {
        const val BUFFER_CAPACITY = 1_000_000
    }
}
