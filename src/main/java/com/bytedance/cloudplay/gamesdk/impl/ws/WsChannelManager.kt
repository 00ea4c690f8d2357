/*
 * Keeps one shared WebSocket and a table of pending replies keyed by message type. send registers
 * a reply under the outgoing type, and the first incoming message of that type removes the reply
 * and runs it once. A later send of the same type replaces a reply that is still waiting.
 */
package com.bytedance.cloudplay.gamesdk.impl.ws

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

object WsChannelManager {
    private val client = OkHttpClient()
    private val replies = ConcurrentHashMap<String, (JSONObject) -> Unit>()
    private var ws: WebSocket? = null

    fun inst() = this

    fun connect(url: String) {
        // Closes any earlier socket with normal closure code 1000 first.
        ws?.close(1000, null)
        ws = client.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                val message = JSONObject(text)
                replies.remove(message.optString("type"))?.invoke(message)
            }
        })
    }

    fun send(message: JSONObject, reply: ((JSONObject) -> Unit)? = null) {
        reply?.let { replies[message.optString("type")] = it }
        ws?.send(message.toString())
    }
}
