/*
 * Process-wide holder of the last host attribution info; null until set.
 */
package com.bytedance.cloudplay.gamesdk.api.attribution

object AttributionHelper {
    var hostInfo: HostAttributionInfo? = null
        private set

    fun setHostDeviceInfo(info: HostAttributionInfo) { hostInfo = info }
}
