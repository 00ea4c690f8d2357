/*
 * Setters for a given SdkConfig; each writes one field as passed, with no checks, and the extra
 * JSONObject is stored by reference, not copied.
 */
package com.bytedance.cloudplay.gamesdk.impl.scene

import com.bytedance.cloudplay.gamesdk.impl.config.SdkConfig
import com.bytedance.cloudplay.gamesdk.impl.model.OpenCloudGameInfo
import org.json.JSONObject

object SceneUtils {
    fun setType(config: SdkConfig, type: Int) { config.type = type }

    fun setOrientation(config: SdkConfig, orientation: Int) { config.orientation = orientation }

    fun setOpenInfo(config: SdkConfig, openInfo: OpenCloudGameInfo) { config.openInfo = openInfo }

    fun setExtra(config: SdkConfig, extra: JSONObject?) { config.extra = extra }
}
