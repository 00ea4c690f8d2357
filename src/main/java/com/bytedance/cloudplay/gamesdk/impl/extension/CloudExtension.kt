/*
 * Opens the channel socket at the host's /channel path, then sends a connect message carrying
 * config.extra; OkHttp queues that message until the socket opens.
 */
package com.bytedance.cloudplay.gamesdk.impl.extension

import com.bytedance.cloudplay.gamesdk.impl.base.Api
import com.bytedance.cloudplay.gamesdk.impl.config.SdkConfig
import com.bytedance.cloudplay.gamesdk.impl.ws.WsChannelManager
import org.json.JSONObject

object CloudExtension {
    fun connectToOpenPlatformInCloud(ws: WsChannelManager, config: SdkConfig) {
        ws.connect(Api.host + "/channel")
        ws.send(JSONObject().put("type", "connect").put("extra", config.extra))
    }
}
