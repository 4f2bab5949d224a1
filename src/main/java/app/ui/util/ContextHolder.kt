package app.ui.util

import android.content.Context

/**
 * 持有Context的抽象类
 *
 */
abstract class ContextHolder(val context: Context)
