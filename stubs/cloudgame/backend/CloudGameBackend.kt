// Stand-in for the cloud game backend: the highlight rules and the host channel.
package cloudgame.backend

import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject

class CloudGameBackend(rules: String) {
    val server = MockWebServer()
    val host: String

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/highlight/rules" -> MockResponse().setBody(rules)
                "/channel" -> MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                    var online = false

                    override fun onMessage(webSocket: WebSocket, text: String) {
                        val type = JSONObject(text).optString("type")
                        if (type == "connect") online = true
                        if (type == "query_host_online") webSocket.send(JSONObject().put("type", type).put("online", online).toString())
                    }
                })
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        host = "http://${server.hostName}:${server.port}"
    }
}
