/*
 * Asks the channel whether the host is online; the reply's online field, false when absent,
 * reaches callBack on the socket's thread.
 */
package com.bytedance.cloudplay.gamesdk.impl.scene

import com.bytedance.cloudplay.gamesdk.api.scene.Scene
import com.bytedance.cloudplay.gamesdk.impl.ws.WsChannelManager
import org.json.JSONObject

class SceneCommon : Scene {
    fun queryHostOnline(callBack: Scene.CallBack<Boolean>) {
        WsChannelManager.inst().send(JSONObject().put("type", "query_host_online")) {
            callBack.onResult(it.optBoolean("online"))
        }
    }
}
