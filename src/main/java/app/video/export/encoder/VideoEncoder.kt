/*
 * Encodes GL-rendered frames to an H.264 MP4 at dstFile through a MediaCodec whose input is an EGL
 * window surface. prepareEncoder must run first: it tries progressively looser codec and
 * color-format choices, then creates the EGL objects and the muxer. Between frames a caller runs
 * drain(false) to move ready output into the muxer, and drain(true) flushes the rest before
 * release tears everything down. The muxer is started inside drain when the codec announces its
 * output format, which also sets trackIndex.
 */
package app.video.export.encoder

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.Build
import android.util.Range
import android.view.Surface
import d.m.a.h.k.render.GPUImageFilterGroup
import d.m.a.h.k.render.egl.TextureCoords
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

abstract class VideoEncoder internal constructor(
        dstPath: String, dstWidth: Int, dstHeight: Int, filterGroup: GPUImageFilterGroup,
        durationSecond: Float, callback: Callback) {

    /**
     * Direct, native-order buffer with 4 bytes per float, holding CUBE_VERTICES and rewound to
     * position 0 so readers start at the first vertex.
     */
    var cubeBuffer: FloatBuffer =
            ByteBuffer.allocateDirect(CUBE_VERTICES.size * 4).order(ByteOrder.nativeOrder())
                    .asFloatBuffer().apply {
                        put(CUBE_VERTICES).position(0);
                    };
    var textureBuffer: FloatBuffer =
            ByteBuffer.allocateDirect(TextureCoords.NORMAL_TEXTURE_VERTICES.size * 4).order(ByteOrder.nativeOrder())
                    .asFloatBuffer().apply { put(TextureCoords.NORMAL_TEXTURE_VERTICES).position(0) };
    var dstFile: File = File(dstPath);
    var filterGroup: GPUImageFilterGroup = filterGroup;
    var dstWidth: Int = dstWidth;
    var dstHeight: Int = dstHeight;
    var callback: Callback? = callback;

    /**
     * Codec, EGL objects and muxer stay null until prepareEncoder reaches them, and release sets
     * the two EGL fields back to null.
     */
    var encoder: MediaCodec? = null
    var eglCore: AnimalListener? = null
    var eglWindow: EglWindow? = null
    var muxer: MediaMuxer? = null
    var bufferInfo: MediaCodec.BufferInfo? = null
    /**
     * Set to -1 by prepareEncoder and replaced by the muxer's track index when drain sees the
     * output format.
     */
    var trackIndex: Int = 0;
    /**
     * Becomes true once drain has added the track and started the muxer; writing a sample before
     * that throws.
     */
    var muxerStarted: Boolean = false;

    /**
     * Progress, success and error notifications, invoked on whatever thread runs the encoding.
     */
    interface Callback {
        fun onSuccess(file: File)
        fun onProgress(progress: Float, time: Long)
        fun onError()
    }

    /**
     * Moves encoded output into the muxer. When endOfStream is false, it returns as soon as the
     * codec has nothing ready within 10 µs. When true, it signals end of input and loops until a
     * buffer with the end-of-stream flag appears; if the signal fails, it drains once and returns.
     * A codec that fails to dequeue ends the loop.
     */
    open fun drain(endOfStream: Boolean) {
        if (endOfStream) {
            try {
                encoder?.signalEndOfInputStream()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                // This nested pass returns at the first empty poll, because endOfStream is false
                // there.
                drain(false)
                return
            };
        }
        while (true) {
            // An IllegalStateException ends the loop, since the codec cannot produce more output.
            val status = try {
                bufferInfo?.let {
                    encoder?.dequeueOutputBuffer(it, 10) ?: 0
                } ?: 0;
            } catch (e: IllegalStateException) {
                e.printStackTrace();
                break;
            };

            when (status) {
                // With endOfStream set, an empty poll falls through to the flag check and polls
                // again.
                MediaCodec.INFO_TRY_AGAIN_LATER -> {
                    if (!endOfStream) {
                        break;
                    }
                }
                // MediaMuxer accepts tracks only before start, so the first format change adds the
                // track and starts the muxer; a second change cannot be honoured and throws.
                MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                    if (muxerStarted) {
                        throw RuntimeException("format changed twice")
                    };
                    val newFormat = encoder?.outputFormat;
                    trackIndex = newFormat?.let { muxer?.addTrack(it) } ?: 0;
                    muxer?.start();
                    muxerStarted = true;
                }
                else -> {
                    if (status < 0) {
                        "unexpected result from encoder.dequeueOutputBuffer: $status";
                        // ignore
                    } else {
                        val encoderOutputBuffer = encoder?.getOutputBuffer(status)
                                ?: throw RuntimeException("encoderOutputBuffer $status was null")
                        val bufferInfo = bufferInfo;
                        if (bufferInfo != null) {
                            if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
                                // The codec config data was pulled out and fed to the muxer when we got
                                // the INFO_OUTPUT_FORMAT_CHANGED status.  Ignore it.
                                bufferInfo.size = 0;
                            }
                            // Config buffers were zeroed above, so only real frames reach the
                            // muxer; every dequeued buffer is still handed back below.
                            if (bufferInfo.size != 0) {
                                if (!muxerStarted) {
                                    throw RuntimeException("muxer hasn't started")
                                };

                                // adjust the ByteBuffer values to match BufferInfo-->
                                encoderOutputBuffer.position(bufferInfo.offset)
                                // Example: offset 0 and size 4096 expose bytes 0 to 4095 to the
                                // muxer.
                                encoderOutputBuffer.limit(bufferInfo.offset + bufferInfo.size)
                                this.muxer?.writeSampleData(trackIndex, encoderOutputBuffer, bufferInfo);
                            }
                            // Returns the buffer to the codec without rendering; a buffer that is
                            // not returned stays unavailable to the codec.
                            encoder?.releaseOutputBuffer(status, false);
                        };
                    }
                }
            };
            // <-- encoderStatus
            if (bufferInfo!!.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                break;
            }
        }
        // <-- while (true)
    }

    /**
     * Requests 20,000,000 bit/s; if the current codec's AVC bitrate range excludes that, half the
     * range's upper bound is used, so a range capped at 12,000,000 yields 6,000,000. With no
     * encoder yet it returns 20,000,000.
     */
    fun calculateBitrate(): Int {
        encoder ?: return 20 * 1000000;
        val bitrate = 20 * 1000000;
        val validRange =
                encoder!!.codecInfo.getCapabilitiesForType("video/avc")?.videoCapabilities?.bitrateRange
                        ?: Range(0, 0)
        return if (!validRange.contains(bitrate)) validRange.upper / 2 else bitrate;
    }

    /**
     * Builds and starts an AVC encoder with surface input, then the EGL window on that surface and
     * the MP4 muxer. A first call uses the surface color format; retries pass isRetry with one of
     * the color formats the first codec reported, and a retry that fails returns false instead of
     * retrying further. True means the EGL surface is current and drain can run.
     */
    @Throws(IOException::class)
    open fun prepareEncoder(isRetry: Boolean, colorFormat: Int): Boolean {
        bufferInfo = MediaCodec.BufferInfo();
        val format = MediaFormat.createVideoFormat("video/avc", dstWidth, dstHeight);
        if (isRetry) {
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
        } else {
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        }
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        // Constant-quality mode is requested; the bit rate is still set below.
        format.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CQ);
        encoder = MediaCodec.createEncoderByType("video/avc");
        // Color formats are read from the codec created here, before any replacement, and drive
        // the retries after surface or start failures.
        val caps = encoder?.codecInfo?.getCapabilitiesForType("video/avc")?.colorFormats;
        val bitrate: Int;
        try {
            bitrate = calculateBitrate();
            format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
            try {
                // A configure failure releases this codec; on hardware whose name contains kirin a
                // replacement from createCompatibleEncoder is tried, otherwise control passes to
                // the outer handler.
                encoder?.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            } catch (e: Exception) {
                encoder?.release();
                if (Build.HARDWARE.contains("kirin")) {
                    encoder = createCompatibleEncoder(dstWidth, dstHeight, bitrate)
                    if (encoder == null) {
                        throw RuntimeException();
                    }
                } else {
                    throw RuntimeException();
                }
            }
        } catch (e: Exception) {
            try {
                encoder?.release();
            } catch (e2: Exception) {
                e.printStackTrace();
            }
            // A first attempt falls back to an encoder matched to a plain 30 fps, 20,000,000 bit/s
            // surface format, then to each listed encoder in turn; a retry gives up.
            if (!isRetry) {
                val encodeFormat = MediaFormat.createVideoFormat("video/avc", dstWidth, dstHeight);
                encodeFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
                encodeFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                        MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
                encodeFormat.setInteger(MediaFormat.KEY_BIT_RATE, 20 * 1000000);
                encodeFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
                val mediaCodecList = MediaCodecList(MediaCodecList.ALL_CODECS);

                try {
                    encoder = MediaCodec.createByCodecName(
                            mediaCodecList.findEncoderForFormat(encodeFormat));
                    // The bit rate is recomputed against the range of the encoder just chosen.
                    encodeFormat.setInteger(MediaFormat.KEY_BIT_RATE, calculateBitrate())
                    encoder?.configure(encodeFormat, null, null,
                            MediaCodec.CONFIGURE_FLAG_ENCODE)

                } catch (e2: Exception) {
                    e2.printStackTrace()
                    encoder?.release();
                    var infoCount = mediaCodecList.codecInfos.size
                    for (i in 0 until infoCount) {
                        var mediaCodecInfo = mediaCodecList.codecInfos.get(i);
                        if (mediaCodecInfo.isEncoder) {
                            // Stops at the first encoder that configures; isLast refers to the
                            // final entry of the whole codec list, not the final encoder.
                            if (tryEncoder(mediaCodecInfo, encodeFormat, i == infoCount - 1)) {
                                break;
                            }
                        }
                    }
                }
            } else {
                return false
            }
        };
        // createInputSurface must follow configure and precede start. If it fails on a first
        // attempt, prepareEncoder runs again with each reported color format until one returns
        // true.
        val surface: Surface? = try {
            encoder?.createInputSurface();
        } catch (e2: Exception) {
            e2.printStackTrace();
            encoder?.release();
            if (isRetry) {
                return false;
            } else {
                for (colorFormatTemp in caps!!) {
                    if (prepareEncoder(true, colorFormatTemp)) {
                        return true;
                    }
                }
            }
            return false;
        }
        // A start failure releases the surface and codec, then retries each reported color format
        // the same way; a retry, or a codec that reported no formats, returns false.
        try {
            encoder?.start();
        } catch (e2: Exception) {
            e2.printStackTrace();
            surface?.release();
            encoder?.release();
            if (isRetry || caps == null) {
                return false;
            }
            val formats = caps;
            val formatCount = formats.size;
            var index = 0;

            while (index < formatCount) {
                val colorFormatTemp = formats[index];
                if (prepareEncoder(true, colorFormatTemp)) {
                    return true;
                }
                ++index;
            }
            return false;
        }
        // EGL objects are built only once the codec runs, and the window surface is made current
        // so the GL drawing that follows lands in the codec's input.
        val core = AnimalListener(null, 3);
        eglCore = core;
        val window = EglWindow(core, surface);
        eglWindow = window;
        window.eglCore.makeCurrent(window.eglSurface)

        // The muxer is created but not started; drain starts it once the encoder reports its
        // format.
        muxer = MediaMuxer(this.dstFile.toString(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        muxer?.setOrientationHint(0);
        trackIndex = -1;
        muxerStarted = false;
        return true;
    }

    /**
     * Returns false when the codec lacks AVC support, since getCapabilitiesForType throws for
     * unsupported types, or when it rejects the format. Otherwise it creates and configures the
     * codec into encoder and returns true. A configure failure releases the codec and returns
     * false, except on the last entry, where the exception is rethrown; a rethrown
     * IllegalArgumentException still becomes false, while any other escapes to the caller.
     */
    private fun tryEncoder(mediaCodecInfo: MediaCodecInfo,
            encodeFormat: MediaFormat, isLast: Boolean): Boolean {
        try {
            val capabilities = mediaCodecInfo.getCapabilitiesForType("video/avc") ?: return false;
            if (!capabilities.isFormatSupported(encodeFormat)) {
                return false;
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            return false;
        }
        try {
            encoder = MediaCodec.createByCodecName(mediaCodecInfo.name);
            encodeFormat.setInteger(MediaFormat.KEY_BIT_RATE, calculateBitrate())
            encoder?.configure(encodeFormat, null, null,
                    MediaCodec.CONFIGURE_FLAG_ENCODE)
            return true;
        } catch (e3: Exception) {
            try {
                e3.printStackTrace();
                encoder?.release();
                if (!isLast) {
                    return false;
                }
                throw e3
            } catch (e: IllegalArgumentException) {
                e.printStackTrace();
                return false
            }
        }
    }

    /**
     * Tears down in order: codec, EGL window then its core, muxer, and finally the filter group.
     * Each IllegalStateException, such as stopping a muxer that never started, is printed and
     * teardown continues with the next stage.
     */
    open fun release() {
        try {
            encoder?.stop();
            encoder?.release();
        } catch (e: IllegalStateException) {
            e.printStackTrace();
        }
        eglWindow?.release()
        eglWindow = null;
        eglCore?.release()
        eglCore = null;
        try {
            // 释放视频
            muxer?.stop()
            // 释放视频
            muxer?.release()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        };
        // The filter group is destroyed here even when preparation failed.
        filterGroup.destroy();
    }

    /**
     * Builds an encoder from a fixed format with sizes rounded down to even, so 721×1281 becomes
     * 720×1280, and an I-frame interval of 0. It takes the codec name searched for below when the
     * list contains it, else the other named encoder. A configure failure releases the codec, and
     * any exception yields null.
     */
    fun createCompatibleEncoder(outWidth: Int, outHeight: Int, bitrate: Int): MediaCodec? {
        // encoder sizes must be even
        val encodeFormat = MediaFormat.createVideoFormat("video/avc",
                if (outWidth % 2 == 1) outWidth - 1 else outWidth,
                if (outHeight % 2 == 1) outHeight - 1 else outHeight);
        encodeFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        encodeFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        encodeFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrate)
        encodeFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 0);
        val mediaCodecList = MediaCodecList(MediaCodecList.ALL_CODECS);
        try {
            var existsHisiEncoder = false;
            var mediaCodecInfo: MediaCodecInfo;
            val codecInfos = mediaCodecList.codecInfos
            val codecCount = codecInfos.size;

            for (index in 0 until codecCount) {
                mediaCodecInfo = codecInfos[index]
                if (mediaCodecInfo.name == "OMX.hisi.video.encoder.avc") {
                    existsHisiEncoder = true;
                    break;
                }
            }

            val codec = MediaCodec.createByCodecName(
                    if (existsHisiEncoder) "OMX.hisi.video.encoder.avc" else "OMX.google.h264.encoder");
            try {
                codec.configure(encodeFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            } catch (e: Exception) {
                codec.release();
                throw e;
            }
            return codec;
        } catch (e: Exception) {
            e.printStackTrace()
            return null;
        };
    }

    companion object {
        /**
         * Four corners of the full clip-space square as x,y pairs: bottom-left, bottom-right,
         * top-left, top-right.
         */
        @JvmField
        val CUBE_VERTICES = floatArrayOf(
                -1.0f, -1.0f,
                1.0f, -1.0f,
                -1.0f, 1.0f,
                1.0f, 1.0f);
    }
}
