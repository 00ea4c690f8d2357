/*
 * Entry point that starts the SDK. init keeps the context, then passes acan.getInitInfo an
 * InitCloudCallback built from this instance and the caller's callback, and the init info comes
 * back through that callback. Each instance owns its own SdkConfig, extra JSON and a single
 * SceneCommon.
 */
package com.bytedance.cloudplay.gamesdk.impl

import android.content.Context
import com.bytedance.cloudplay.gamesdk.api.base.InitCallBack
import com.bytedance.cloudplay.gamesdk.impl.config.SdkConfig
import com.bytedance.cloudplay.gamesdk.impl.extension.InitCloudCallback
import com.bytedance.cloudplay.gamesdk.impl.model.OpenCloudGameInfo
import com.bytedance.cloudplay.gamesdk.impl.scene.SceneCommon
import com.bytedance.cloudplay.gamesdk.impl.utils.LogUtils
import com.google.gson.Gson
import jaldalix.optional.cloudgame.acan
import org.json.JSONObject

class ByteCloudGameSdkImpl {
    var mAppCtx: Context? = null
    val mSdkConfig = SdkConfig()
    var mExtra: JSONObject? = null
    private val sceneCommon = SceneCommon()

    fun init(context: Context, callBack: InitCallBack?) {
        mAppCtx = context
        acan.getInitInfo(InitCloudCallback<String>(this, callBack))
    }

    /**
     * The class must match exactly, so a subclass or any other class gives null; SceneCommon's
     * class always gives the same instance.
     */
    fun getScene(cls: Class<*>) = if (cls == SceneCommon::class.java) sceneCommon else null

    // The monitor is the SDK's log.
    fun initMonitor(context: Context, config: SdkConfig, info: OpenCloudGameInfo) = LogUtils.i(
        "ByteCloudGameSdk",
        "monitor init: ${Gson().toJson(info)} orientation=${config.orientation}"
    )
}
