/*
 * Records pointer positions for a view and forwards each down, move and up to abstract hooks.
 * onTouchEvent first recomputes the view centre, then stores the new pointer's start points on a
 * down, or every pointer's current points on a move, keyed by pointer id. Only then does it call
 * onPointerDown, onMove or onUp, so the hooks read maps already updated for that event. Mapped
 * points come from mapPoint, which applies the view's own matrix and then adds its left/top.
 */
package app.touch.gesture

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View

abstract class BaseGestureHandler : TouchHandler {
    protected val extras: MutableMap<String, Any> = mutableMapOf()

    /**
     * 记录 Pointer ID 到初始 RawPoint 的映射
     */
    protected val downRawPoints = mutableMapOf<Int, PointF>()
    protected val downPoints = mutableMapOf<Int, PointF>()

    /**
     * 记录 Pointer ID 到实时 RawPoint 的映射
     */
    protected val rawPoints = mutableMapOf<Int, PointF>()
    /**
     * Mapped counterpart of rawPoints under the same pointer ids; onTouchEvent clears none of
     * these maps on up.
     */
    protected val points = mutableMapOf<Int, PointF>()

    /**
     * 主中心点
     */
    protected val center = PointF()
    protected val mappedCenter = PointF()
    protected val matrixBuffer = FloatArray(2)
    private val inverseMatrix = Matrix()

    /**
     * 存储 extra
     */
    protected fun putExtra(
        key: String,
        value: Any
    ) {
        extras[key] = value
    }

    /**
     * 读取 extra
     */
    protected fun <T> getExtra(
        key: String,
        defaultValue: T
    ): T {
        return try {
            // extras holds no nulls, so defaultValue is returned when the key is absent; since T
            // is erased, this cast does not check the stored type.
            @Suppress("UNCHECKED_CAST") extras[key] as? T ?: defaultValue
        } catch (_: Exception) {
            defaultValue
        }
    }

    /**
     * 获取初始点（按 pointerId 记录）
     * 使用 getOrPut 保证若不存在则存入并返回默认点 (0,0)
     */
    protected fun getDownPoint(index: Int = 0): PointF {
        return downPoints.getOrPut(index) { PointF(0f, 0f) }
    }

    /**
     * 获取实时点（按 pointerId 记录）
     */
    protected fun getPoint(index: Int = 0): PointF {
        // Only MOVE writes points, so before a pointer's first move this returns (0,0) or that
        // id's value from an earlier gesture.
        return points.getOrPut(index) { PointF(0f, 0f) }
    }

    /** The view centre in parent coordinates. */
    @JvmName("mappedCenterPoint")
    protected fun getMappedCenter(): PointF = mappedCenter

    /** Where the first finger went down, in parent coordinates. */
    protected fun getDownCenter(): PointF = getDownPoint(0)

    /** Where the first finger is now, in parent coordinates. */
    protected fun getCurrentCenter(): PointF = getPoint(0)

    /**
     * 统一的坐标映射函数，将View坐标系映射到父容器坐标系
     * 考虑View自身变换矩阵（缩放、旋转、平移）的综合影响
     */
    protected fun mapPoint(
        view: View,
        x: Float,
        y: Float,
        output: PointF
    ) {
        matrixBuffer[0] = x
        matrixBuffer[1] = y
        // The matrix applies the view's scale, rotation and translation; adding left/top moves the
        // point into the parent's frame. E.g. identity matrix, left 100, top 50: (10,20) becomes
        // (110,70).
        view.matrix.mapPoints(matrixBuffer)
        output.set(matrixBuffer[0] + view.left, matrixBuffer[1] + view.top)
    }

    /**
     * 更新中心值
     */
    private fun updateCenter(view: View) {
        val width = view.width.toFloat()
        val height = view.height.toFloat()
        // A 200x100 view gives center (100,50) in its own coordinates; mappedCenter then holds
        // that spot in the parent.
        center.set(width / 2f, height / 2f)
        mapPoint(view, center.x, center.y, mappedCenter)
    }


    override fun onTouchEvent(
        view: View,
        event: MotionEvent
    ): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                updateCenter(view)
                val idx = event.actionIndex
                val pid = event.getPointerId(idx)
                val rawX = event.getX(idx)
                val rawY = event.getY(idx)
                // getOrPut reuses the PointF already held for this id, so a point returned earlier
                // by getDownPoint reflects later downs of that id.
                downRawPoints.getOrPut(pid) { PointF() }.set(rawX, rawY)
                val downPoint = downPoints.getOrPut(pid) { PointF() }
                mapPoint(view, rawX, rawY, downPoint)
                onPointerDown(view, event)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                updateCenter(view)
                val pc = event.pointerCount
                // Every pointer is refreshed, not only one, since a MOVE carries all active
                // pointers.
                for (i in 0 until pc) {
                    val pid = event.getPointerId(i)
                    val rx = event.getX(i)
                    val ry = event.getY(i)
                    rawPoints.getOrPut(pid) { PointF() }.set(rx, ry)
                    val point = points.getOrPut(pid) { PointF() }
                    mapPoint(view, rx, ry, point)
                }
                onMove(view, event)
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                updateCenter(view)
                onUp(view, event)
                return true
            }

            else -> return false
        }
    }

    /**
     * Down事件处理
     */
    protected abstract fun onPointerDown(
        view: View,
        event: MotionEvent
    )

    /**
     * Move事件处理
     */
    protected abstract fun onMove(
        view: View,
        event: MotionEvent
    )

    /**
     * Up事件处理
     */
    protected abstract fun onUp(
        view: View,
        event: MotionEvent
    )

    /**
     * The drawing calls do nothing here; a subclass paints by overriding the one it needs.
     */
    override fun draw(
        view: View,
        canvas: Canvas
    ) {

    }

    override fun drawUnderlay(
        view: View,
        canvas: Canvas
    ) {

    }

    override fun drawOverlay(
        view: View,
        canvas: Canvas
    ) {

    }
}
