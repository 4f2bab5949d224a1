/*
 * Holds the current editor entrance in a shared mutable field that setCurrentEntrance must update
 * before the log calls read it. Each log call sends the entrance and the given function as strings
 * in the entrance and tab fields, and the two name helpers wrap a Chinese label in a tagged
 * string.
 */
package app.editor.share

import app.stats.StatsLogger
import com.cs.bd.jaltanor.statistics.Keys104

object EntranceStats {
    @JvmField
    var currentEntrance = 0

    fun setCurrentEntrance(entranceType: Int) {
        currentEntrance = entranceType
    }

    fun logEditClick(targetFunction: Int) {
        StatsLogger.logEvent(Keys104.PicEdit.edit_new_clcik.name, entrance = currentEntrance.toString(), tab = targetFunction.toString())
    }

    fun logEditView(functionType: Int) {
        StatsLogger.logEvent(Keys104.PicEdit.edit_new_view.name, entrance = currentEntrance.toString(), tab = functionType.toString())
    }

    fun getEntranceName(entranceType: Int): String {
        val name = when (entranceType) {
            1 -> "首页进入"
            2 -> "总编辑页进入"
            3 -> "效果页返回"
            4 -> "滤镜页返回"
            5 -> "发型页返回"
            6 -> "贴纸页返回"
            7 -> "卡通页返回"
            else -> "未知位置"
        }
        // Input 3 gives "Entrance[效果页返回]"; values outside 1 to 7 use the unknown label.
        return "Entrance[$name]"
    }

    fun getFunctionName(functionType: Int): String {
        val name = when (functionType) {
            0 -> "总编辑页"
            1 -> "效果页"
            2 -> "滤镜页"
            3 -> "发型页"
            4 -> "贴纸页"
            5 -> "卡通页"
            else -> "未知功能"
        }
        return "Function[$name]"
    }
}
