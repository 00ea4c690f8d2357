/*
 * Receives the init config string, parses it as JSON into impl.mExtra and impl.mSdkConfig, and
 * applies the settings carried in its cloud_game_open_info entry: environment flags, monitoring,
 * open-platform connection and attribution info. Whatever happens, the finally block sets the
 * debug flag and decides how the caller's InitCallBack hears back. A successful parse with network
 * detection on goes through queryHostOnline, which reports success once the host query answers;
 * anything else is reported at once. Parse or setup errors are caught and turned into
 * DATA_PARSE_FAIL.
 */
package com.bytedance.cloudplay.gamesdk.impl.extension

import android.content.Context

import com.bytedance.cloudplay.gamesdk.api.base.InitCallBack
import com.bytedance.cloudplay.gamesdk.api.base.Result
import com.bytedance.cloudplay.gamesdk.api.scene.Scene
import com.bytedance.cloudplay.gamesdk.debug.DebugTool
import com.bytedance.cloudplay.gamesdk.impl.ByteCloudGameSdkImpl
import com.bytedance.cloudplay.gamesdk.impl.base.Api
import com.bytedance.cloudplay.gamesdk.impl.config.ConfigHelper
import com.bytedance.cloudplay.gamesdk.impl.model.OpenCloudGameInfo
import com.bytedance.cloudplay.gamesdk.impl.scene.SceneCommon
import com.bytedance.cloudplay.gamesdk.impl.scene.SceneUtils
import com.bytedance.cloudplay.gamesdk.impl.utils.LogUtils
import com.bytedance.cloudplay.gamesdk.impl.utils.NetworkClient
import com.google.gson.JsonObject
import com.volcengine.zeus.transform.ZeusTransformUtils

import jaldalix.optional.cloudgame.abll
import jaldalix.optional.cloudgame.acan

import org.json.JSONObject

class InitCloudCallback<T>(private val impl: ByteCloudGameSdkImpl, back: InitCallBack?) : acan.ab<String> {

    /**
     * If this ends up null, receive still applies the config but no result is delivered to anyone.
     */
    private val callBack =
        ZeusTransformUtils.wrapperContextForParams(back, InitCallBack::class.java, "jaldalix.plugin.cloudgame") as InitCallBack?

    // 获取Init info
    override fun receive(result: String) {

        LogUtils.i("ByteCloudGameSdk", "config info: $result")
        SceneUtils.setType(impl.mSdkConfig, 0)
        // The defaults describe the failure path: if JSONObject throws, the catch keeps
        // DATA_PARSE_FAIL, so finally reports it directly even though shouldQuery is still true.
        var shouldQuery = true
        var callbackResult = Result.DATA_PARSE_FAIL.deepCopy()
        var debugFlag = 0
        try {
            impl.mExtra = JSONObject(result)
            SceneUtils.setOrientation(impl.mSdkConfig, impl.mExtra?.optInt("orientation") ?: 0)

            // parse open info
            val openInfo = impl.mExtra!!.remove("cloud_game_open_info")
            LogUtils.i("ByteCloudGameSdk", "openInfo info: $openInfo")
            val wrapperCloudGameInfo = openInfo?.let { abll.fromJson(it as String, OpenCloudGameInfo::class.java) }

            // Missing or unparsable open info still lets loadConfig run, but the result is a
            // failure with debug flag 1.
            if (wrapperCloudGameInfo == null) {
                LogUtils.w("ByteCloudGameSdk", "parse config info fail")
                callbackResult = Result.DATA_PARSE_FAIL.deepCopy()
                shouldQuery = true
                debugFlag = 1
            } else {
                // detect switch
                shouldQuery = wrapperCloudGameInfo.networkDetectSwitch

                // A BOE setup always forces debug flag 1; otherwise the flag sent in the open info
                // is used.
                debugFlag = if (wrapperCloudGameInfo.isBoe) 1 else wrapperCloudGameInfo.debugFlag

                Api.setBoe(wrapperCloudGameInfo.isBoe)

                SceneUtils.setOpenInfo(impl.mSdkConfig, wrapperCloudGameInfo)
                SceneUtils.setExtra(impl.mSdkConfig, impl.mExtra)

                NetworkClient.inst().setSandBox(wrapperCloudGameInfo.isSandBox)

                NetworkClient.inst().setPpe(impl.mExtra!!.optBoolean("ppe", false))

                // A null wrapped context throws at the non-null assertion and is reported as
                // DATA_PARSE_FAIL by the catch.
                val context = ZeusTransformUtils.wrapperContext(impl.mAppCtx, "jaldalix.plugin.cloudgame") as Context?
                impl.initMonitor(context!!, impl.mSdkConfig, wrapperCloudGameInfo)

                CloudExtension.connectToOpenPlatformInCloud(
                    com.bytedance.cloudplay.gamesdk.impl.ws.WsChannelManager.inst(),
                    impl.mSdkConfig
                )

                // optString yields an empty string when device_info is missing; if deviceInfo
                // comes back null, both click ids are null and become empty strings in
                // setHostDeviceInfo.
                val deviceInfo = impl.mSdkConfig.extra?.optString("device_info").let {
                    abll.fromJson(it, JsonObject::class.java)
                }
                val clickId = deviceInfo?.get("click_id")?.asString
                val clickIdNature = deviceInfo?.get("click_id_nature")?.asString
                setHostDeviceInfo(clickId, clickIdNature)

                callbackResult = Result.SUCCESS.deepCopy()
            }
            ConfigHelper.loadConfig()
        } catch (e: Exception) {
            e.printStackTrace()
            debugFlag = 1
            LogUtils.e("ByteCloudGameSdk", "extra is not json string", e)
            callbackResult = Result.DATA_PARSE_FAIL.deepCopy()
        } finally {
            // Example: the parse succeeds and networkDetectSwitch is false, so SUCCESS is
            // delivered now; with the switch true, SUCCESS waits for queryHostOnline.
            DebugTool.inst().setDebugFlag(debugFlag)
            callBack?.let {
                if (callbackResult.isSuccess && shouldQuery) {
                    queryHostOnline()
                } else {
                    it.onResult(callbackResult)
                }
            }
        }
    }

    // 调用端设备信息，用于归因设备匹配
    private fun setHostDeviceInfo(clickId: String?, clickIdNature: String?) {
        // Classes are resolved by name through the plugin, and each later step uses ?., so a
        // missing class, method or field silently skips the call; thrown reflection errors are
        // only logged and never change the init result.
        try {
            val attributionHelper =
                ZeusTransformUtils.forName("com.bytedance.cloudplay.gamesdk.api.attribution.AttributionHelper", "jaldalix.plugin.cloudgame")
            val instanceField = attributionHelper?.getDeclaredField("INSTANCE")
            val hostAttributionInfo = ZeusTransformUtils.forName("com.bytedance.cloudplay.gamesdk.api.attribution.HostAttributionInfo", "jaldalix.plugin.cloudgame")
            val setHostDeviceInfo = attributionHelper?.getMethod("setHostDeviceInfo", hostAttributionInfo)
            val hostAttributionInfoConstructor = hostAttributionInfo?.getDeclaredConstructor(
                Int::class.java,
                String::class.java,
                String::class.java
            )
            LogUtils.d(
                "ByteCloudGameSdk",
                "attributionHelper:$attributionHelper,hostAttributionInfo:$hostAttributionInfo,setHostDeviceInfo:$setHostDeviceInfo,hostAttributionInfoConstructor:$hostAttributionInfoConstructor,attributionHelperInstance:$instanceField"
            )
            // INSTANCE is read as a static field, hence the null receiver.
            val helperInstance = instanceField?.get(null)
            val hostInfo = hostAttributionInfoConstructor?.newInstance(1, clickId ?: "", clickIdNature ?: "")
            setHostDeviceInfo?.invoke(helperInstance, hostInfo)

        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.w(
                "ByteCloudGameSdk",
                "setHostDeviceInfo fail: $e"
            )
        }
    }

    // 查询宿主在线状态，返回后回调初始化成功
    private fun queryHostOnline() {
        // SceneCommon must already be registered on impl, because the lookup is asserted non-null
        // inside receive's finally block.
        impl.getScene(SceneCommon::class.java)!!
            .queryHostOnline(object : Scene.CallBack<Boolean> {
                override fun onResult(b: Boolean?) {
                    // The answer is ignored, so SUCCESS is delivered for true, false or null
                    // alike.
                    callBack?.onResult(Result.SUCCESS.deepCopy())
                }
            })
    }

}
