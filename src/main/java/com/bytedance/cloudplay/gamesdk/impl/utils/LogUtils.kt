/*
 * Wrappers over android.util.Log: only d is gated, checking DebugTool's flag on every call, while
 * i, w and e always log.
 */
package com.bytedance.cloudplay.gamesdk.impl.utils

import android.util.Log
import com.bytedance.cloudplay.gamesdk.debug.DebugTool

object LogUtils {
    fun d(tag: String, msg: String) { if (DebugTool.inst().flag == 1) Log.d(tag, msg) }

    fun i(tag: String, msg: String) = Log.i(tag, msg)

    fun w(tag: String, msg: String) = Log.w(tag, msg)

    fun e(tag: String, msg: String, tr: Throwable) = Log.e(tag, msg, tr)
}
