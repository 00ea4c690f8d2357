/*
 * Global debug flag that LogUtils reads on every call; inst returns this object.
 */
package com.bytedance.cloudplay.gamesdk.debug

object DebugTool {
    // While it is 1, LogUtils.d prints.
    var flag = 0
        private set

    fun inst() = this

    fun setDebugFlag(flag: Int) { this.flag = flag }
}
