/*
 * Mutable per-instance settings, filled through SceneUtils and read when connecting and logging.
 */
package com.bytedance.cloudplay.gamesdk.impl.config

import com.bytedance.cloudplay.gamesdk.impl.model.OpenCloudGameInfo
import org.json.JSONObject

class SdkConfig {
    var type = 0
    var orientation = 0
    var openInfo: OpenCloudGameInfo? = null
    var extra: JSONObject? = null
}
