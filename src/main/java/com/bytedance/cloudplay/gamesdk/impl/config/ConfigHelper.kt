/*
 * loadConfig fetches /highlight/rules on another thread and stores the data only when code is 0;
 * any failure keeps the previous rules.
 */
package com.bytedance.cloudplay.gamesdk.impl.config

import com.bytedance.cloudplay.gamesdk.impl.extension.HighlightRulesTypeToken
import com.bytedance.cloudplay.gamesdk.impl.utils.NetworkClient

object ConfigHelper {
    var highlightRules: HighlightRulesData? = null

    fun loadConfig() {
        NetworkClient.inst().get("/highlight/rules", HighlightRulesTypeToken()) {
            if (it?.code == 0) highlightRules = it.data
        }
    }
}
