/*
 * Gson type token for a NetworkClient.Body wrapping HighlightRulesData, so Gson keeps the generic
 * argument when parsing.
 */
package com.bytedance.cloudplay.gamesdk.impl.extension

import com.bytedance.cloudplay.gamesdk.impl.config.HighlightRulesData
import com.bytedance.cloudplay.gamesdk.impl.utils.NetworkClient
import com.google.gson.reflect.TypeToken

class HighlightRulesTypeToken : TypeToken<NetworkClient.Body<HighlightRulesData>>()
