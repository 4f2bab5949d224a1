/*
 * Encodes frames into an H.264 MP4 file through a MediaCodec that takes its input from a Surface.
 * prepareEncoder has to run and return true first: it creates and configures the encoder, falls
 * back through other encoders and color formats on failure, then builds windowSurface over the
 * codec's input surface with eglCore and creates the muxer at outputFile. drain is called
 * repeatedly while frames are produced; it adds the video track and starts the muxer when the
 * codec reports its output format, then writes each encoded sample. drain(true) finishes the
 * stream, and release afterwards tears down the window surface and the muxer.
 */
package com.cs.bd.jaltanor.core.encoder

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.Build
import android.util.Range
import android.view.Surface
import app.video.export.encoder.AnimalListener
import app.video.export.encoder.EglWindow
import app.logging.Logger2
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer

abstract class TextureVideoBaseMaker(
    val eglCore: AnimalListener,
    dstPath: String,
    var width: Int,
    var height: Int,
    var callback: Callback
) {
    @Suppress("DEPRECATION")
    var outputFile = File(dstPath)

    /**
     * Created and configured by prepareEncoder, which may replace it several times while it looks
     * for an encoder that accepts the format.
     */
    var codec: MediaCodec? = null
    var muxer: MediaMuxer? = null
    /**
     * Reused for every dequeue in drain; its flags decide when the end-of-stream loop stops.
     */
    var bufferInfo: MediaCodec.BufferInfo? = null
    /**
     * Set to -1 by prepareEncoder and replaced in drain by the index that muxer.addTrack returns;
     * every writeSampleData call uses it.
     */
    var trackIndex: Int = 0
    /**
     * Becomes true once the muxer has been started in drain; a second format change or a sample
     * arriving while it is still false throws.
     */
    var formatChanged: Boolean = false
    var windowSurface: EglWindow? = null

    /**
     * Moves encoded output from the codec into the muxer. With endOfStream false it returns as
     * soon as no output is ready, so it can be called after each frame; with true it keeps polling
     * until a buffer carries BUFFER_FLAG_END_OF_STREAM.
     */
    open fun drain(endOfStream: Boolean) {
        if (endOfStream) {
            try {
                // Throws IllegalStateException if the codec is not in a state to accept the
                // signal; that case is logged, ready output is drained and the method returns.
                codec?.signalEndOfInputStream()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                drain(false)
                return
            }
        }

        while (true) {
            val encoderStatus = try {
                // Waits at most 10 microseconds. A failed dequeue ends the drain.
                bufferInfo?.let { codec?.dequeueOutputBuffer(it, 10) ?: 0 } ?: 0
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                return
            }

            // When endOfStream is true a timed-out dequeue does not leave the loop; it retries
            // until the end-of-stream buffer arrives.
            if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // no output available yet
                if (!endOfStream) {
                    break      // out of while
                }
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // should happen before receiving buffers, and should only happen once
                if (formatChanged) {
                    throw RuntimeException("format changed twice")
                }

                // The track has to be added from the codec's own output format, and muxer.start
                // may only follow addTrack, which is why samples cannot be written before this
                // branch runs; a null muxer leaves trackIndex at 0.
                val newFormat = codec?.outputFormat
                trackIndex = newFormat?.let {
                    muxer?.addTrack(it) ?: 0
                } ?: 0
                muxer?.start()
                formatChanged = true

            } else if (encoderStatus < 0) {
                "unexpected result from encoder.dequeueOutputBuffer: $encoderStatus"
                // let's ignore it
            } else {
                // The index returned by the dequeue names the output buffer that holds this
                // sample; a null buffer aborts with a RuntimeException.
                val encodedData: ByteBuffer? = codec?.getOutputBuffer(encoderStatus)

                encodedData ?: throw RuntimeException("encoderOutputBuffer $encoderStatus was null")

                bufferInfo?.let {
                    if (it.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
                        // The codec config data was pulled out and fed to the muxer when we got
                        // the INFO_OUTPUT_FORMAT_CHANGED status.  Ignore it.
                        it.size = 0
                    }

                    if (it.size != 0) {
                        if (!formatChanged) {
                            throw RuntimeException("muxer hasn't started")
                        }

                        // Position and limit bound the bytes the muxer reads: with offset 16 and
                        // size 4000 it writes bytes 16 through 4015.
                        encodedData.position(it.offset)
                        encodedData.limit(it.offset + it.size)
                        muxer?.writeSampleData(trackIndex, encodedData, it)
                    }
                    // Each dequeued index is handed back to the codec, including config buffers
                    // whose size was zeroed; false means the buffer is not rendered to a surface.
                    codec?.releaseOutputBuffer(encoderStatus, false)
                }
            }

            // The flags tested are those from the most recent dequeue, so the loop ends right
            // after the buffer that carries the end-of-stream flag has been written.
            if (bufferInfo!!.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0)
                break      // out of while
        }
    }

    /**
     * Uses 20,000,000 bps when there is no codec yet or when the encoder's AVC bitrate range
     * includes that value, and otherwise half the range's upper bound; a range of 1 to 10,000,000
     * gives 5,000,000, and missing capabilities fall back to Range(0, 0), which gives 0.
     */
    fun calculateBitrate(): Int {
        val encoder = codec ?: return 20000000
        val colorRange = encoder.codecInfo.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC)?.videoCapabilities?.bitrateRange
            ?: Range(0, 0)
        return if (!colorRange.contains(20000000)) {
            colorRange.upper / 2
        } else {
            20000000
        }
    }

    /**
     * Returns true only after an encoder, its input surface, windowSurface and the muxer all
     * exist. A first call uses COLOR_FormatSurface; the retries it makes pass isRecreate true with
     * a specific color format, and those calls return false instead of searching other encoders.
     */
    @Throws(IOException::class)
    open fun prepareEncoder(isRecreate: Boolean, colorFormat: Int): Boolean {

        // A fresh BufferInfo is made on every attempt, including recursive retries, and drain
        // relies on it being non-null.
        bufferInfo = MediaCodec.BufferInfo()

        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height)
        if (isRecreate) {
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat)
        } else {
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
        }

        // 24 frames per second, a key frame every second, and constant-quality bitrate mode; the
        // fallback format built further down leaves out the bitrate mode.
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 24)
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
        format.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CQ)
        codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)
        // The color formats come from the first encoder created, before any fallback replaces
        // codec, and the input-surface and start retries below iterate over them.
        val colorFormats = codec?.codecInfo?.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC)?.colorFormats
        try {
            // The bitrate is computed after the codec exists, so calculateBitrate reads this
            // encoder's supported range rather than returning the no-codec default.
            val bitrate = calculateBitrate()
            format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate)
            try {
                codec?.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            } catch (e2: Exception) {
                codec?.release()
                // Only when Build.HARDWARE contains the matched substring is createFallbackEncoder
                // tried; otherwise the bare RuntimeException sends control to the outer catch.
                if (Build.HARDWARE.contains("kirin")) {
                    codec = createFallbackEncoder(width, height, bitrate)
                    if (codec == null) {
                        throw RuntimeException()
                    }
                } else {
                    throw RuntimeException()
                }
            }
        } catch (e2: Exception) {
            try {
                codec?.release()
            } catch (e: Exception) {
                e2.printStackTrace()
            }
            // A retry call gives up here, which lets the caller's loop move on to the next color
            // format.
            if (isRecreate) {
                return false
            }
            // The second format starts at 20,000,000 bps and has that value replaced by
            // calculateBitrate once an encoder has been created for it.
            val format2 = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height)
            format2.setInteger(MediaFormat.KEY_FRAME_RATE, 24)
            format2.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
            format2.setInteger(MediaFormat.KEY_BIT_RATE, 20000000)
            format2.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
            val codecList = MediaCodecList(MediaCodecList.ALL_CODECS)
            try {
                codec = MediaCodec.createByCodecName(codecList.findEncoderForFormat(format2))
                format2.setInteger(MediaFormat.KEY_BIT_RATE, calculateBitrate())
                codec?.configure(format2, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            } catch (e3: Exception) {
                e3.printStackTrace()
                codec?.release()
                // Scans every codec in the list, skipping decoders, codecs without AVC
                // capabilities and codecs that reject format2; the first one that configures ends
                // the search.
                for (i in 0 until codecList.codecInfos.size) {
                    val codecInfo = codecList.codecInfos[i]
                    if (codecInfo.isEncoder) {
                        try {
                            val capabilities = codecInfo.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC)
                            capabilities
                                ?: continue
                            if (!capabilities.isFormatSupported(format2)) {
                                continue
                            }
                            try {
                                codec = MediaCodec.createByCodecName(codecInfo.name)
                                format2.setInteger(MediaFormat.KEY_BIT_RATE, calculateBitrate())
                                if (codec == null) {
                                    break
                                }
                                codec?.configure(format2, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                                break
                            } catch (e4: Exception) {
                                e4.printStackTrace()
                                codec?.release()
                                // An exception from the last entry of the codec list is rethrown
                                // out of prepareEncoder, while failures at other entries move on
                                // to the next codec.
                                if (i == codecList.codecInfos.size - 1) {
                                    throw e4
                                }
                            }
                        } catch (e22: IllegalArgumentException) {
                            e22.printStackTrace()
                        }
                    }
                }
            }
        }
        // MediaCodec requires the input surface to be created after configure and before start.
        var inputSurface: Surface? = null
        try {
            codec?.createInputSurface()?.let { inputSurface = it }
        } catch (e: Exception) {
            e.printStackTrace()
            codec?.release()
            if (!isRecreate) {
                // Each reported color format triggers one full recreate attempt, returning at the
                // first success; recreate calls never recurse again, so the depth is at most one.
                for (format3 in colorFormats!!) {
                    if (prepareEncoder(true, format3)) {
                        return true
                    }
                }
            }
            return false
        }
        try {
            codec?.start()
        } catch (e6: Exception) {
            e6.printStackTrace()
            codec?.release()
            if (!isRecreate && colorFormats != null) {
                for (c in colorFormats) {
                    if (prepareEncoder(true, c)) {
                        return true
                    }
                }
            }
            return false
        }

        // Create a MediaMuxer.  We can't add the video track and muxer.start() yet,
        // because we don't have the format for the container yet.
        try {
            // The EglWindow is built over the codec's input surface with eglCore, so frames drawn
            // through windowSurface are what the encoder receives.
            windowSurface = EglWindow(eglCore, inputSurface)
            // MediaMuxer creates the file at outputFile and throws if it cannot be opened, which
            // this catch turns into a false result.
            muxer = MediaMuxer(outputFile.toString(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            // The hint of 0 degrees stores the video unrotated.
            muxer?.setOrientationHint(0)

            // Reset video track index.
            trackIndex = -1

            // Reset the muxer start flag.
            formatChanged = false

            return true
        } catch (e6: Exception) {
            e6.printStackTrace()
            Logger2.debug(tag = "PaintingEffect") { "尝试生成视频失败" }
            return false
        }

    }

    /**
     * windowSurface is released first. The muxer's release sits in a finally block so it runs even
     * when stop throws, for example when the muxer was never started, and that
     * IllegalStateException is only printed.
     */
    open fun release() {
        windowSurface?.release()
        windowSurface = null

        try {
            muxer?.apply {
                try {
                    stop()
                } finally {
                    release()
                }
            }
        } catch (e: java.lang.IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a 30 fps surface-input AVC encoder whose I-frame interval of 0 requests all key
     * frames. It prefers the first named encoder when the codec list contains it and otherwise
     * uses the second name, and it returns the configured codec or null if creating or configuring
     * it throws.
     */
    fun createFallbackEncoder(width: Int, height: Int, bitrate: Int): MediaCodec? {
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height)
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 30)
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate)
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 0)
        var codec: MediaCodec? = null
        val codecList = MediaCodecList(MediaCodecList.ALL_CODECS)
        try {
            var found = false
            val name = "OMX.hisi.video.encoder.avc"
            for (codecInfo in codecList.codecInfos) {
                if (codecInfo.name == name) {
                    found = true
                    break
                }
            }
            if (!found) {
                codec = MediaCodec.createByCodecName("OMX.google.h264.encoder")
            } else {
                codec = MediaCodec.createByCodecName(name)
            }
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            return codec
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * Declares the completion, error and progress notifications that the constructor stores in
     * callback.
     */
    interface Callback {
        fun onComplete(file: File)
        fun onError()
        fun onProgress(progress: Float, time: Long)
    }
}
