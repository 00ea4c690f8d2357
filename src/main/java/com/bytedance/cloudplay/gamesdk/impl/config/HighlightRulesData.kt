/*
 * Holds highlight settings that Gson maps from snake_case JSON keys: an on/off switch, a count
 * cap, optional picture and video rules, and storage settings.
 */
package com.bytedance.cloudplay.gamesdk.impl.config

import com.bytedance.cloudplay.gamesdk.impl.utils.UploaderUtils
import com.google.gson.annotations.SerializedName

class HighlightRulesData {
    @SerializedName("max_times")
    var maxTimes: Int = 3
    @SerializedName("switch")
    var switch: Boolean = false
    @SerializedName("picture_rules")
    var pictureRules: RuleData? = null
    @SerializedName("video_rules")
    var videoRules: RuleData? = null
    @SerializedName("storage")
    var storage: UploaderUtils.Storage? = null
}

class RuleData
