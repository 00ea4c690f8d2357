/*
 * Gson model of the open info, mapped from snake_case keys; keys absent from the JSON keep the
 * defaults false and 0.
 */
package com.bytedance.cloudplay.gamesdk.impl.model

import com.google.gson.annotations.SerializedName

class OpenCloudGameInfo {
    @SerializedName("network_detect_switch")
    var networkDetectSwitch = false
    @SerializedName("is_boe")
    var isBoe = false
    @SerializedName("debug_flag")
    var debugFlag = 0
    @SerializedName("is_sandbox")
    var isSandBox = false
}
