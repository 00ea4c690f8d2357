/*
 * Immutable attribution record: an integer type, a click id and its nature.
 */
package com.bytedance.cloudplay.gamesdk.api.attribution

class HostAttributionInfo(val type: Int, val clickId: String, val clickIdNature: String)
