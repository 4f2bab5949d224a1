/*
 * Wraps face counting, feature extraction and landmark reading behind a one-time SDK
 * initialisation gate. The constructor starts initialisation and then publishes itself as the
 * shared instance. Each detection method first calls isInitSuccess, which starts a new attempt if
 * none is running and blocks up to two seconds for the outcome. tryInitFaceApp and setInitResult
 * share initRunning, initSuccess and lock: the first marks an attempt as running, and the second
 * records the result, clears the flag and wakes any waiters. Exceptions from the detector are
 * caught and turned into -1 or null.
 */
package com.cs.bd.jaltanor.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Looper
import android.util.SizeF
import androidx.annotation.AnyThread
import app.face.FaceApi
import app.log.FaceInitTask
import app.logging.Logger2
import com.facesdk.bean.FaceFeatures
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.min

/**
 * face_api 使用工具
 */

class FaceAppUtil(mAppContext: Context) {

    companion object {

        /**
         * Holds the most recently constructed instance, which the constructor assigns only after
         * it has started initialisation.
         */
        @Volatile
        var instance: FaceAppUtil? = null

    }

    inner class FaceRect(val x: Float, val y: Float, val width: Float, val height: Float)

    @JvmField val context = mAppContext
    private val lock = Object()
    /**
     * True while an attempt is in progress; tryInitFaceApp sets it, and only setInitResult clears
     * it.
     */
    private val initRunning = AtomicBoolean(false)
    /**
     * Marks that the first attempt was made, so later attempts check engine readiness before
     * running the task again.
     */
    private val initStarted = AtomicBoolean(false)
    @Volatile
    private var initSuccess = false
    @Volatile
    private var executor : Executor? = null

    init {
      // Because init starts here, it runs synchronously inside the constructor when the object is
      // built off the main thread.
      tryInitFaceApp()
        instance = this
    }

    /**
     * 识别Bitmap中的人脸
     *
     * @param bmp 待识别的图片
     * @return 识别到的人脸数量
     */
    fun detectFaces(bmp: Bitmap?): Int {
        try {
            if (isInitSuccess()) {
                Logger2.debug("FaceAppUtil") { "detectFaces : start" }
                val faceCount: Int = FaceApi.detectState(bmp)
                Logger2.debug("FaceAppUtil") { "detectFaces : face count = $faceCount" }
                return faceCount
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Logger2.debug("FaceAppUtil") { "detectFaces : init failed" }
        // The same -1 is returned whether the SDK is not ready or the detector threw.
        return -1
    }

    /**
     * 识别Bitmap中的人脸特征
     *
     * @param bmp 待识别的图像
     * @return 人脸特征数组
     */
    fun getFaceFeatures(bmp: Bitmap?): Array<FaceFeatures>? {
        try {
            // Returns null for a null bitmap, an SDK that is not ready, an empty feature array or
            // an exception.
            if (isInitSuccess() && bmp != null) {
                Logger2.debug("FaceAppUtil") { "detectFeatures : start" }
                val width = bmp.width
                val height = bmp.height
                val readBmpBuffer = ByteBuffer.allocate(bmp.byteCount)
                bmp.copyPixelsToBuffer(readBmpBuffer)
                val bytes = readBmpBuffer.array()

                // BitmapToRgb
                val rgb = ByteArray(bytes.size / 4 * 3)
                // Treats the pixel buffer as four bytes per pixel and keeps the first three of
                // each group, so a 2x1 bitmap's 8 bytes become 6.
                for (x in 0 until bytes.size / 4) {
                    rgb[x * 3] = bytes[x * 4]
                    rgb[x * 3 + 1] = bytes[x * 4 + 1]
                    rgb[x * 3 + 2] = bytes[x * 4 + 2]
                }

                val data = FaceApi.extractFeatures(rgb, width, height)
                if (data.size > 0) {
                    return data
                }
                Logger2.debug("FaceAppUtil") {
                    StringBuilder("detectFaces : ")
                        .append(data)
                        .append(' ').toString()
                }
                return null
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
        Logger2.debug("FaceAppUtil") { "detectFaces : init failed" }
        return null
    }

    /**
     * 识别Bitmap中的人脸位置信息
     * @param originBmp 待识别的图像
     * @return 人脸位置信息
     */
    fun getFaceRects(originBmp: Bitmap?): List<FaceRect>? {
        try {
            if (!isInitSuccess()) {
                return null
            }

            val faces = FaceApi.detectFaces(originBmp)
            if (faces.isEmpty()) {
                return null
            }

            val rects = arrayListOf<FaceRect>()
            for (item in faces) {

                val points = item.points
                // Points are flat x,y pairs, so landmark n sits at indices 2n and 2n+1, and 102
                // floats are enough to reach landmark 44's pair. A single short face discards the
                // whole list.
                if (points.size < 102) {
                    return null
                }


                val leLeft = PointF(points[0 * 2], points[(0 * 2 + 1)])

                val reLeft = PointF(points[32 * 2], points[(32 * 2 + 1)])

                val leTop = PointF(points[16 * 2], points[(16 * 2 + 1)])

                val nLeft = PointF(points[36 * 2], points[(36 * 2 + 1)])

                val nBottom = PointF(points[44 * 2], points[(44 * 2 + 1)])

                // With landmark 0 at (10,50), 32 at (90,52), 16 at (50,20), 36 at (48,70) and 44
                // at (50,80), this gives origin (10,70), width 80 and height |20-70| = 50.
                val origin = PointF(min(leLeft.x, reLeft.x), min(nLeft.y, nBottom.y))
                val size = SizeF(abs(leLeft.x - reLeft.x), abs(leTop.y - origin.y))

                rects.add(FaceRect(origin.x, origin.y, size.width, size.height))
            }
            return rects.toList()

        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            return null
        }
    }

    /**
     * 识别原始的人脸特征点
     */
    fun getFacePoints(originBmp: Bitmap?): Array<PointF>? {
        try {
            if (!isInitSuccess()) {
                return null
            }

            val faces = FaceApi.detectFaces(originBmp)
            if (faces.isEmpty()) {
                return null
            }

            // Only the first detected face is converted.
            val points = faces[0].points

            var facePoints = arrayOf<PointF>()

            for ((i, item) in points.withIndex()) {

                // Each odd index closes a pair, so [1,2,3,4,5] yields (1,2) and (3,4), and a
                // trailing unpaired float is dropped.
                if (i % 2 != 0){

                    val point = PointF(points[i-1], points[i])

                    val newList = Array(facePoints.size + 1) {
                        if (it < facePoints.size) {
                            facePoints[it]
                        } else {
                            point
                        }
                    }

                    facePoints = newList
                }


            }

            return facePoints

        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            return null
        }
    }

    /**
     * 判断初始化是否成功，会阻塞当前线程，不能从UI线程调用
     */
    fun isInitSuccess(): Boolean {
        // 初始化成功后不再阻塞
        if (initSuccess) {
            return true
        }
        // Starts a fresh attempt when the previous one failed, so the wait below has a running
        // attempt to wait on.
        if (!initRunning.get()) {
            // 尝试重新初始化
            tryInitFaceApp()
        }
        synchronized(lock) {
            if (initRunning.get()) {
                try {
                    Logger2.info("FaceAppUtil") { "wait for SDK init, timeout : 2s" }
                    // Returns on setInitResult's notifyAll or after 2000 ms, whichever comes
                    // first; after a timeout the current initSuccess is returned, which may still
                    // be false.
                    lock.wait(2000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
            return initSuccess
        }
    }

    private fun runInitFaceAppAsync() {

        val task = FaceInitTask(this)

        // 如果当前线程非主线程，直接同步执行
        if (Looper.myLooper() != Looper.getMainLooper()) {
            task.run()
            return
        }

        if (executor == null) {
            // Double-checked creation of one single-thread executor, which is reused for all later
            // attempts made from the main thread.
            synchronized(this@FaceAppUtil) {
                if (executor == null) {
                    executor = Executors.newSingleThreadExecutor()
                }
            }
        }
        executor!!.execute(task)
    }

    /**
     * 初始化SDK
     */
    @AnyThread
  fun tryInitFaceApp() {
      // Only one attempt runs at a time; a concurrent caller returns at once and relies on the
      // attempt already running.
      if (!initRunning.compareAndSet(false, true)) {
          Logger2.debug("FaceAppUtil") { "tryInitFaceApp : init process running" }
          return
      }

      if (initStarted.compareAndSet(false, true)) {
          runInitFaceAppAsync()
      } else {
          // On later attempts, an engine that is already ready is accepted without running the
          // task again.
          FaceApi.checkInit()
          if (FaceApi.engine.isReady()) {
              Logger2.debug("FaceAppUtil") { "tryInitFaceApp : init isLoadSuccess!" }
              setInitResult(true)
          } else {
              runInitFaceAppAsync()
          }
      }
  }

    /**
     * If no call arrives for a started attempt, initRunning stays true and tryInitFaceApp rejects
     * every further attempt.
     */
    fun setInitResult(result: Boolean) {
        synchronized(lock) {
            initSuccess = result
            initRunning.set(false)
            lock.notifyAll()
        }
    }

}
